/*
 * Lists the members of one group page by page: pull-to-refresh reloads page 1 and load-more
 * appends the next page. The group id comes from the gopenid intent extra set by start, and the
 * user's own openid comes from preferences; both go into every request. The activity builds
 * GroupUserListReq objects, GroupMemberPresenter sends them and calls back showData or
 * showMoreData, and the EmptyLayout shows the loading, error and empty states. Tapping a row opens
 * that member's home page, and the title bar's right button opens member search for the same
 * group.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.group.GroupUserListRep;
import com.pelrelix.studyabroad.data.group.GroupUserListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.ui.talk.group.info.member.serarch.GroupMemberSerarchActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class GroupMemberActivity extends BaseActivity implements GroupMemberView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rv_note)
    RecyclerView mRvNote;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private String mOpenId;
    /**
     * One-based page last requested by getData or received by load-more; getData resets it to 1
     * and showMoreData increments it when the next page arrives.
     */
    private int mPageOn = 1;
    /**
     * A reply with fewer items than this counts as the last page: with 10, a reply of 7 stops
     * load-more, while exactly 10 leaves it on even when nothing follows.
     */
    private int mPageSize = 10;
    private GroupMemberPresenter mPresenter;
    private GroupMemberListAdapter mAdapter;
    private String mGopenid;
    /**
     * Starts the screen for the given group; the extra key must match the one init reads.
     */
    public static void start(Context context, String gopenid) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("gopenid",gopenid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new GroupMemberPresenter();
        // The presenter is attached before getData so that its attachment check lets the first
        // request through.
        mPresenter.attachView(this);
        initStatusBar();
        // init must run before getData so the ids are set, and initRecyclerView must also come
        // first because getData reads the adapter's item count.
        init();
        initRecyclerView();
        getData();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mGopenid = getIntent().getStringExtra("gopenid");
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
               GroupMemberSerarchActivity.start(getContext(),mGopenid);

            }
        });
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });
    }

    /**
     * Reloads from page 1; used for the first load, for retry and for pull-to-refresh.
     */
    private void getData() {
        mPageOn = 1;
        GroupUserListReq req = new GroupUserListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setGopenid(mGopenid);
        req.setPer_page(mPageSize);
        req.setIs_all(0);
        mPresenter.getData(req, mEmptyLayout);
        // Runs right after the request is sent, so status 1 shows only when nothing is listed yet;
        // a refresh over existing rows keeps them visible.
        if (mAdapter.getData().size() == 0)
            mEmptyLayout.setEmptyStatus(1);
    }

    /**
     * Requests the next page; mPageOn advances only when that page's reply arrives.
     */
    private void getMoreData() {
        GroupUserListReq req = new GroupUserListReq();
        req.setOpenid(mOpenId);
        req.setGopenid(mGopenid);
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        req.setIs_all(0);
        mPresenter.getMoreData(req);
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvNote.setLayoutManager(layoutManager);
        mAdapter = new GroupMemberListAdapter();
        mRvNote.setAdapter(mAdapter);


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getMoreData();
            }
        });

        // 成员列表点击，打开成员主页
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter at the clicked position, so after a refresh it
                // comes from the new list.
                GroupUserListRep.DataBean bean = (GroupUserListRep.DataBean) mAdapter.getItem(position);
                UserHomeActivity.start(getContext(), bean.getOpenid());
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // The placeholder view is sized to the status bar height so the content starts below it.
        LinearLayout.LayoutParams statusBar =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(statusBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's attachment checks drop replies that arrive once the
        // screen is gone.
        mPresenter.detachView();
    }

    @Override
    public void showData(GroupUserListRep rep) {
        // A non-empty first page replaces the whole list; an empty one clears the old rows and
        // sets status 3.
        if (rep.getData().size() != 0)
            mAdapter.setNewData(rep.getData());
        else {
            mAdapter.setNewData(rep.getData());
            mEmptyLayout.setEmptyStatus(3);
        }
        // With mPageSize 10, a reply of 4 rows turns off further load-more.
        if (rep.getData().size() < mPageSize)
            mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(GroupUserListRep rep) {
        // The load-more indicator is stopped first, so it ends even when the page is empty.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (rep.getData().size() != 0)
            mAdapter.addData(rep.getData());
        if (rep.getData().size() < mPageSize)
            mRefreshLayout.setNoMoreData(true);
    }
}

/*
 * Lets a user search the members of one group by keyword and open a member's profile. The group id
 * arrives as the "gopenid" extra set by start(), and init() reads it together with the stored
 * openid. A search action on the keyboard stores the keyword and calls getData(), which resets to
 * page 1 and passes the request to the presenter; the reply comes back through showData(). Pulling
 * up to load more calls getMoreData(), which advances the page and ends in showMoreData(). The
 * presenter is attached before any request is possible, because it drops work when no view is
 * attached.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.member.serarch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.pelrelix.studyabroad.ui.talk.group.info.member.GroupMemberListAdapter;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class GroupMemberSerarchActivity extends BaseActivity implements GroupMemberSerarchView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.et_user_search)
    EditText mEtSearch;
    @BindView(R.id.tv_user_search_cancle)
    TextView mTvCancle;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private GroupMemberListAdapter mAdapter;
    /**
     * Set only by a search action with non-empty text; refresh, retry and load-more all reuse the
     * last value.
     */
    private String mKeyWord;
    private String mGopenid;
    /**
     * mPageOn is the 1-based page last loaded. mPageSize is both the per_page sent to the
     * server and the test for the last page: a reply shorter than it ends paging.
     */
    private int mPageOn = 1, mPageSize = 10;
    private String mOpenId;
    private GroupMemberSerarchPresenter mPresenter;

    public static void start(Context context, String gopenid) {
        Intent intent = new Intent(context, GroupMemberSerarchActivity.class);
        intent.putExtra("gopenid", gopenid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_search);
        setUnBinder(ButterKnife.bind(this));

        // Attaching here, before any listener can fire, matters because the presenter's getData
        // and getMoreData return at once while no view is attached.
        mPresenter = new GroupMemberSerarchPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initRecyclerView();

        // Hidden at start so the screen shows no status until the first search is made.
        mEmptyLayout.hide();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mGopenid = getIntent().getStringExtra("gopenid");

        // Retry repeats the current search from page 1 with the stored keyword.
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed (returns true); other actions return
                // false so the default handling still runs. Empty text shows a hint toast, sends
                // no request and keeps the previous keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mEtSearch.getText().toString().isEmpty()) {
                        showToast(R.string.easy_search_hint);
                    } else {
                        mKeyWord = mEtSearch.getText().toString();
                        getData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void getData() {
        // Resetting to 1 means the next load-more asks for page 2.
        mPageOn = 1;
        mRefreshLayout.setNoMoreData(false);
        GroupUserListReq req = new GroupUserListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setGopenid(mGopenid);
        req.setPer_page(mPageSize);
        req.setIs_all(0);
        req.setKeyword(mKeyWord);
        mPresenter.getData(req, mEmptyLayout);
        // Checked right after the request is handed off, before any reply, so status 1 shows only
        // while the adapter holds no rows; a repeat search keeps the earlier rows visible instead.
        // The presenter later hides the layout or switches it to status 2.
        if (mAdapter.getData().size() == 0)
            mEmptyLayout.setEmptyStatus(1);
    }

    private void getMoreData() {
        GroupUserListReq req = new GroupUserListReq();
        req.setOpenid(mOpenId);
        req.setGopenid(mGopenid);
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        req.setIs_all(0);
        req.setKeyword(mKeyWord);
        mPresenter.getMoreData(req);
    }

    private void initRecyclerView() {
        LinearLayoutManager talkLayoutManager = new LinearLayoutManager(getContext());
        talkLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvUser.setLayoutManager(talkLayoutManager);
        mAdapter = new GroupMemberListAdapter();
        mRvUser.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the profile of the tapped member using the openid of that adapter row.
                UserHomeActivity.start(getContext(), mAdapter.getItem(position).getOpenid());
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Sizes the placeholder view to the system status bar height so the content below starts
        // beneath the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, replies that arrive later find no view and the presenter's attached
        // checks make them return early.
        mPresenter.detachView();
    }

    @Override
    public void showData(GroupUserListRep rep) {
        // A non-empty page replaces the list; an empty one sets status 3 and clears the adapter's
        // current rows.
        if (rep.getData().size() != 0) {
            mAdapter.setNewData(rep.getData());
        } else {
            mAdapter.setNewData(rep.getData());
            mEmptyLayout.setEmptyStatus(3);
        }
        // Example: 7 rows with a page size of 10 sets no-more-data so load-more stops; exactly 10
        // rows leave it on, and the next page may come back empty.
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(GroupUserListRep rep) {
        // Stops the load-more indicator first, so it ends even when the page has no rows.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (rep.getData().size() != 0) {
            mAdapter.addData(rep.getData());
        }
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    /**
     * The cancel text closes the screen.
     */
    @OnClick(R.id.tv_user_search_cancle)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Lists a group's notes in pages, with pull-to-refresh and load-more, and opens a note's detail on
 * tap and the add screen from the title bar. onCreate binds the views, attaches
 * GroupNotePresenter, reads the ids, builds the list and loads page one. The presenter answers
 * through showData for a fresh load and showMoreData for each later page. mPageOn holds the last
 * page shown, so load-more asks for mPageOn + 1. Two event types on the default EventBus trigger a
 * reload; this activity registers in init and unregisters in onDestroy.
 */
package com.pelrelix.studyabroad.ui.talk.group.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.group.GroupNoteIndexRep;
import com.pelrelix.studyabroad.data.group.GroupNoteIndexReq;
import com.pelrelix.studyabroad.data.user.UserNoteIndexRep;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.talk.group.note.add.GroupNoteAddActivity;
import com.pelrelix.studyabroad.ui.talk.group.note.info.GroupNoteInfoActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.pelrelix.studyabroad.view.dialog.NoteUploadaFileDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupNoteActivity extends BaseActivity implements GroupNoteView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.iv_note_prompt)
    ImageView mIvPrompt;
    @BindView(R.id.rv_note)
    RecyclerView mRvNote;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    UserNoteIndexRep rep;

    private GroupNoteListAdapter mAdapter;
    private GroupNotePresenter mPresenter;

    private String mOpenId;
    /**
     * Group id from the launch intent. It is sent with each page request and passed to the add and
     * detail screens.
     */
    private String mGopenid;

    /**
     * Pages start at 1. getData resets the page to 1 and showMoreData increments it when a
     * further page arrives.
     */
    private int mPageOn = 1;
    /**
     * Page size sent to the server. A page shorter than this marks the end of the list.
     */
    private int mPageSize = 10;

    /**
     * Launches the list for one group. init reads the id back under the key "gopenid".
     */
    public static void start(Context context, String gopenid) {
        Intent intent = new Intent(context, GroupNoteActivity.class);
        intent.putExtra("gopenid", gopenid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_note);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new GroupNotePresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
        // initRecyclerView must run before getData, because getData reads the size of mAdapter's
        // data.
        initRecyclerView();
        getData();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mGopenid = getIntent().getStringExtra("gopenid");
        // Registered here and unregistered in onDestroy. This pairing keeps the default bus from
        // holding the activity after it is destroyed.
        EventBus.getDefault().register(this);
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                GroupNoteAddActivity.start(getContext(), mGopenid);
            }
        });
        // Retry from the empty view restarts from page one.
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });

    }

    private void getData() {
        // A refresh always restarts at page one and discards how far load-more had gone.
        mPageOn = 1;
        GroupNoteIndexReq req = new GroupNoteIndexReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setGopenid(mGopenid);
        req.setPer_page(mPageSize);
        mPresenter.getData(req, mEmptyLayout);
        if (mAdapter.getData().size() == 0) {
            // show the loading state while the list is still empty
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    /**
     * Asks for the page after the last one shown without advancing mPageOn. mPageOn moves only in
     * showMoreData, once a page arrives, so a failed load-more asks for the same page again. For
     * example, with mPageOn at 2 the request carries page 3.
     */
    private void getMoreData() {
        GroupNoteIndexReq req = new GroupNoteIndexReq();
        req.setOpenid(mOpenId);
        req.setGopenid(mGopenid);
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNote.setLayoutManager(manager);
        mAdapter = new GroupNoteListAdapter();
        mRvNote.setAdapter(mAdapter);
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
                GroupNoteIndexRep.DataBean bean = mAdapter.getItem(position);
                // The note id comes from the tapped row. The group id is passed along with it to
                // the detail screen.
                GroupNoteInfoActivity.start(getContext(), bean.getNopenid(), mGopenid);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo info) {
        // A note added, edited or deleted (GroupNoteInfoActivity posts TYPE_NOTE_DEL_REFRESH)
        // triggers a reload. Other event types on the bus are ignored.
        if (info.getType().equals("TYPE_GROUP_ADD_NOTE_REFRESH") || info.getType().equals("TYPE_NOTE_DEL_REFRESH")) {
            getData();
        }
    }

    @OnClick({R.id.iv_note_prompt})
    public void onViewClicked(View view) {
        // Only the prompt image is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_note_prompt:
                NoteUploadaFileDialog dialog = new NoteUploadaFileDialog(this);
                dialog.show();
                break;
        }
    }

    @Override
    public void showData(GroupNoteIndexRep rep) {
        // An empty first page clears the previous adapter data and shows empty status 3.
        if (rep.getData().size() != 0) {
            // Replaces the list rather than appending to it, because this is page one.
            mAdapter.setNewData(rep.getData());
        }else{
            // no notes: clear the list and show the empty state
            mAdapter.setNewData(rep.getData());
            mEmptyLayout.setEmptyStatus(3);
        }
        // A first page shorter than mPageSize, for example 7 of 10, turns off load-more because no
        // further page is expected.
        if(rep.getData().size() < mPageSize){
            mRefreshLayout.setNoMoreData(true);
        }
        // Ends the pull-to-refresh animation whether or not the page was empty.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(GroupNoteIndexRep rep) {
        // The load-more spinner stops before the page count moves. mPageOn advances even when the
        // page is empty.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (rep.getData().size() != 0) {
            // Appends after the rows already shown, so the rows follow the order of the requests.
            mAdapter.addData(rep.getData());
        }
        if(rep.getData().size() < mPageSize){
            mRefreshLayout.setNoMoreData(true);
        }
    }
}

/*
 * Shows the user's push messages in a list with pull-to-refresh and load-more. initAllMembersView
 * binds the views, registers with EventBus, creates and attaches PushListPresenter and reads the
 * open id, and only then loads the first page; onDestroy detaches the presenter and unregisters.
 * The presenter calls back into showData, showMoreData and onPushReadSuccess, which update the
 * adapter, the paging state and the stored unread count, and post TYPE_PUSH_READ_REFRESH. Clicking
 * an unread row opens its url and asks the server to mark it read.
 */
package com.pelrelix.studyabroad.ui.mine.notice.push;

import android.os.Bundle;
import android.view.View;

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
import com.pelrelix.studyabroad.base.BaseFragment;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.user.UserPushListRep;
import com.pelrelix.studyabroad.data.user.UserPushListReq;
import com.pelrelix.studyabroad.data.user.UserPushReadRep;
import com.pelrelix.studyabroad.data.user.UserPushReadReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.web.WebActivity;
import com.pelrelix.studyabroad.view.EmptyLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 推送消息列表
 */
public class PushListFragment extends BaseFragment implements PushListView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_easy)
    RecyclerView mRvEasy;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    private PushListPresenter mPresenter;
    private PushListAdapter mAdapter;
    /**
     * Pages start at 1; getData resets to 1 and showMoreData increments once a page arrives.
     */
    private int mPageOn = 1;
    /**
     * Sent as per_page; a page shorter than this is taken as the last one.
     */
    private int mPageSize = 10;
    /**
     * Read from preferences once during setup and sent with every list and read request.
     */
    private String mOpenId;
    /**
     * Adapter data list at the time of the last read click; a reload replaces it.
     */
    private List<?> mReadDataList;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_interact_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState, View view) {
        setUnBinder(ButterKnife.bind(this, view));
        // The isRegistered check avoids registering the same instance twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter must be attached and mOpenId read before the getData call below, because
        // getData uses both.
        mPresenter = new PushListPresenter();
        mPresenter.attachView(this);
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getContext()).getOpenId();
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });
        mEmptyLayout.setNotdateText("暂无推送");
        mEmptyLayout.setNotdateDrawble(R.mipmap.noattention);
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEasy.setLayoutManager(manager);
        mAdapter = new PushListAdapter();
        mRvEasy.setAdapter(mAdapter);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The web page opens on every click, but the read request goes out only while
                // is_read is 0, so a row already read is not sent again.
                WebActivity.start(getContext(),mAdapter.getItem(position).getUrl());
                if (mAdapter.getItem(position).getIs_read() == 0) {
                    UserPushReadReq req = new UserPushReadReq();
                    req.setId(mAdapter.getItem(position).getPush_id()+"");
                    req.setOpenid(mOpenId);
                    // Keeps the current list reference so onPushReadSuccess can tell whether a
                    // reload replaced the data before the response came back.
                    mReadDataList = mAdapter.getData();
                    mPresenter.onPushRead(req, position);
                }
            }
        });
    }

    private void getData() {
        // A refresh always restarts at page 1, and showData then replaces the adapter rows instead
        // of appending.
        mPageOn = 1;
        UserPushListReq req = new UserPushListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setPer_page(mPageSize);
        mPresenter.getData(req, mEmptyLayout);
        // Status 1 is set only while the list is empty, so a pull-to-refresh over existing rows
        // keeps them visible; the presenter's callback runs later on the main thread and replaces
        // this status.
        if (mAdapter.getData().size() == 0) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    private void getMoreData() {
        UserPushListReq req = new UserPushListReq();
        req.setOpenid(mOpenId);
        // Asks for the page after the last one loaded; mPageOn only advances in showMoreData, so a
        // failed load-more retries the same page. Example: after page 1 this sends page 2.
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo eventBusInfo) {
        // Reloads the first page when either of these two event types is posted; any other type is
        // ignored.
        if (eventBusInfo.getType().equals("TYPE_FANS_LIST_FOLLOW_ADD_REFRESH")
                || eventBusInfo.getType().equals("TYPE_FOLLOW_ADD_REFRESH"))
            getData();
    }

    /**
     * The arguments bundle is left empty because the fragment takes no parameters.
     */
    public static PushListFragment newInstance() {
        PushListFragment fragment = new PushListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showData(UserPushListRep rep) {
        // An empty first page shows status 3 (the "no push" text and image set earlier) and clears
        // the old adapter rows.
        if (rep.getData().getList().size() != 0) {
            mAdapter.setNewData(rep.getData().getList());
        } else {
            mAdapter.setNewData(rep.getData().getList());
            mEmptyLayout.setEmptyStatus(3);
        }
        // Example: with mPageSize 10, a first page of 7 entries turns load-more off, while a page
        // of 10 leaves it on.
        if (rep.getData().getList().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        // The server's unread count replaces the stored one, and the event posted below tells
        // subscribers to read it again.
        AppPreferencesHelper.getAppPreferencesHelper(getContext()).setPushUnread(rep.getData().getUnread_num());
        mRefreshLayout.finishRefresh();
        EventBus.getDefault().post(new EventBusInfo("TYPE_PUSH_READ_REFRESH"));
    }

    @Override
    public void showMoreData(UserPushListRep rep) {
        // Load-more is finished before the paging state changes, and even an empty page advances
        // mPageOn by one.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (rep.getData().getList().size() != 0) {
            mAdapter.addData(rep.getData().getList());
        }
        if (rep.getData().getList().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onPushReadSuccess(UserPushReadRep rep, int pos) {
        // pos indexes the adapter data as it was when clicked; after a reload in between the row
        // is not marked here.
        if (mAdapter.getData() == mReadDataList && pos >= 0 && pos < mAdapter.getData().size()) {
            mAdapter.getData().get(pos).setIs_read(1);
            mAdapter.notifyItemChanged(pos);
        }
        AppPreferencesHelper appPreferencesHelper = AppPreferencesHelper.getAppPreferencesHelper(getContext());
        // The stored unread count is lowered by one locally instead of being fetched again, and
        // the same event as in showData then lets subscribers refresh.
        appPreferencesHelper.setPushUnread(appPreferencesHelper.getPushUnread()-1);
        EventBus.getDefault().post(new EventBusInfo("TYPE_PUSH_READ_REFRESH"));
    }
}

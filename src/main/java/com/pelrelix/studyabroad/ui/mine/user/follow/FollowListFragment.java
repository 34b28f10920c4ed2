/*
 * Shows a paged list of the users followed by usopenid, through FollowListPresenter and
 * FollowListAdapter. Pull-to-refresh, the empty layout's retry and two EventBus event types all
 * reload page 1. Load-more asks for the page after mPageOn, and the counter advances only in
 * showMoreData. Tapping a row opens that user's home page, the chat icon opens a RongIM private
 * chat, and the follow button sends a follow request whose success removes the row. The presenter
 * is attached before the first getData and detached in onDestroy, where EventBus is also
 * unregistered.
 */
package com.pelrelix.studyabroad.ui.mine.user.follow;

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
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.FollowAddReq;
import com.pelrelix.studyabroad.data.person.FollowListRep;
import com.pelrelix.studyabroad.data.person.FollowListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.view.EmptyLayout;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class FollowListFragment extends BaseFragment implements FollowListView {

    @BindView(R.id.rv_easy)
    RecyclerView mRvEasy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    /**
     * The page number is 1-based. getData resets it to 1 and showMoreData increments it for each
     * page that arrives.
     */
    private int mPageOn = 1;
    /**
     * Sent as per_page; a page shorter than this is taken as the last one and turns off load-more.
     */
    private int mPageSize = 10;

    private FollowListAdapter mAdapter;
    private FollowListPresenter mPresenter;
    private String mOpenId;
    /**
     * Adapter data list at the time of the last follow click; a reload replaces it.
     */
    private List<?> mFollowDataList;
    /**
     * Both this and usopenid are read from the Bundle that newInstance fills; istalk defaults to
     * false when absent.
     */
    private boolean istalk;
    private String usopenid;

    public static FollowListFragment newInstance(String usopenid, boolean istalk) {
        FollowListFragment fragment = new FollowListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("usopenid", usopenid);
        bundle.putBoolean("istalk", istalk);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState, View view) {
        setUnBinder(ButterKnife.bind(this, view));
        // The isRegistered guard avoids registering twice when the view is created again for the
        // same fragment, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter has to be attached before getData runs at the end of this method;
        // otherwise the presenter returns without sending the request.
        mPresenter = new FollowListPresenter();
        mPresenter.attachView(this);
        istalk = getArguments().getBoolean("istalk", false);
        usopenid = getArguments().getString("usopenid");

        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getContext()).getOpenId();
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });
        mEmptyLayout.setNotdateText("暂无关注");
        mEmptyLayout.setNotdateDrawble(R.mipmap.noattention);

        initRecyclerView();
        getData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_note_list;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvEasy.setLayoutManager(linearLayoutManager);

        // Built after istalk is read, since the adapter fixes its chat-or-follow choice at
        // construction.
        mAdapter = new FollowListAdapter(istalk);
        mRvEasy.setAdapter(mAdapter);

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
                FollowListRep.DataBean info = mAdapter.getItem(position);
                UserHomeActivity.start(getContext(), info.getUsopenid());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FollowListRep.DataBean item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_fans_follow:
                        FollowAddReq req = new FollowAddReq();
                        req.setUsopenid(item.getUsopenid());
                        req.setOpenid(mOpenId);
                        // Captured before the request goes out so onFollowAddSuccess compares
                        // against the list this position came from.
                        mFollowDataList = mAdapter.getData();
                        mPresenter.onFollowAdd(req, position);
                        break;
                    case R.id.iv_fans_chat:
                        // Opens a RongIM private chat keyed by the user's usopenid, with the
                        // nickname as title.
                        RongIM.getInstance().startPrivateChat(getContext(), item.getUsopenid(), item.getNick_name());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void getData() {
        mPageOn = 1;
        FollowListReq req = new FollowListReq();
        req.setOpenid(mOpenId);
        req.setUsopenid(usopenid);
        req.setPage(mPageOn);
        req.setPer_page(mPageSize);
        mPresenter.getData(req, mEmptyLayout);
        // The response is delivered later on the main thread, so this status comes first and is
        // then replaced by the presenter's hide() or status 2. It is only applied while the list
        // has no rows, so a pull-to-refresh over existing rows keeps them visible.
        if (mAdapter.getData().size() == 0) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    /**
     * The page counter advances only when the page arrives, so a retry after an error asks for the
     * same page.
     */
    private void getMoreData() {
        FollowListReq req = new FollowListReq();
        req.setOpenid(mOpenId);
        req.setUsopenid(usopenid);
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once detached, the presenter's isViewAttached checks drop any response that arrives
        // after destruction.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo eventBusInfo) {
        // Either refresh type reloads from page 1. The type this fragment posts after a follow
        // succeeds matches neither, so its own post does not reload it.
        if (eventBusInfo.getType().equals("TYPE_FANS_LIST_FOLLOW_ADD_REFRESH")
                || eventBusInfo.getType().equals("TYPE_FOLLOW_ADD_REFRESH")) {
            getData();
        }
    }

    @Override
    public void showData(FollowListRep rep) {
        // On an empty first page the old adapter rows are cleared and the empty status is shown.
        if (rep.getData().size() != 0) {
            mAdapter.setNewData(rep.getData());
        } else {
            mAdapter.setNewData(rep.getData());
            mEmptyLayout.setEmptyStatus(3);
        }
        // With 10 per page, a first page of 7 rows sets no-more-data, so the footer stops offering
        // load-more.
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(FollowListRep rep) {
        mRefreshLayout.finishLoadMore();
        // Example: after getData mPageOn is 1, so load-more asks for page 2. Once that page
        // arrives mPageOn becomes 2 and the next request is page 3. An empty page still advances
        // the counter.
        mPageOn++;
        if (rep.getData().size() != 0) {
            mAdapter.addData(rep.getData());
        }
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onFollowAddSuccess(FollowAddRep rep, int pos) {
        EventBus.getDefault().post(new EventBusInfo("TYPEFOLLOW_LIST_FOLLOW_ADD_REFRESH"));
        // The position is the one captured when the request was sent; after a reload in between
        // it may name another row, so nothing is removed.
        if (mAdapter.getData() == mFollowDataList && pos < mAdapter.getData().size()) {
            mAdapter.remove(pos);
            mAdapter.notifyItemChanged(pos);
        }

        // Removing the last row leaves the list empty, so status 3 is shown just as for an empty
        // first page.
        if (mAdapter.getData().size() == 0) {
            mEmptyLayout.setEmptyStatus(3);
        }
    }
}

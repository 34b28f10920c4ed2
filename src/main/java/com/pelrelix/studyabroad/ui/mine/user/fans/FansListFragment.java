/*
 * Shows a paged, refreshable list of one user's fans in pages of 10, and lets the signed-in user
 * follow a fan, open a chat with one or open a fan's home page. Requests go through
 * FansListPresenter, and replies come back through showData, showMoreData and onFollowAddSuccess.
 * Pull-to-refresh, the empty layout's retry and two EventBus event types all reload from page 1,
 * while load-more asks for the page after mPageOn. A follow keeps the adapter's current list so
 * the reply only updates the row if no reload has replaced that list.
 */
package com.pelrelix.studyabroad.ui.mine.user.fans;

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
import com.pelrelix.studyabroad.data.person.FansListRep;
import com.pelrelix.studyabroad.data.person.FansListReq;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.FollowAddReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.view.EmptyLayout;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class FansListFragment extends BaseFragment implements FansListView {

    private FansListPresenter mPresenter;
    private FansListAdapter mAdapter;

    /**
     * Last page shown: 1 after any reload, raised by one each time showMoreData runs.
     */
    private int mPageOn = 1;
    /**
     * Rows per request; a reply shorter than this turns load-more off.
     */
    private int mPageSize = 10;
    /**
     * Signed-in user's open id, sent as openid in every request and as the follower in follow
     * requests.
     */
    private String mOpenId;
    /**
     * Adapter data list at the time of the last follow click; a reload replaces it.
     */
    private List<?> mFollowDataList;
    /**
     * User whose fans are listed, read from the arguments and sent as usopenid.
     */
    private String usopenid;
    private boolean istalk;

    @BindView(R.id.rv_easy)
    RecyclerView mRvEasy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;

    /**
     * Arguments survive fragment re-creation, unlike constructor fields, so both values are read
     * back from them in initAllMembersView.
     */
    public static FansListFragment newInstance(String usopenid,boolean istalk) {
        FansListFragment fragment = new FansListFragment();
        Bundle args = new Bundle();
        args.putString("usopenid", usopenid);
        args.putBoolean("istalk", istalk);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_note_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState, View view) {
        setUnBinder(ButterKnife.bind(this, view));
        // Registered here and unregistered in onDestroy; a re-created view must not register a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = new FansListPresenter();
        mPresenter.attachView(this);
        // Read before initRecyclerView, since the adapter takes istalk in its constructor.
        istalk = getArguments().getBoolean("istalk",false);
        usopenid = getArguments().getString("usopenid");
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getContext()).getOpenId();
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });
        mEmptyLayout.setNotdateText("暂无粉丝");
        mEmptyLayout.setNotdateDrawble(R.mipmap.noattention);
        // The adapter must exist before getData, which reads its row count.
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvEasy.setLayoutManager(linearLayoutManager);
        mAdapter = new FansListAdapter(istalk);
        mRvEasy.setAdapter(mAdapter);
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row outside its child buttons opens that fan's home page.
                FansListRep.DataBean item = mAdapter.getItem(position);
                UserHomeActivity.start(getContext(), item.getUsopenid());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FansListRep.DataBean item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_fans_follow:
                        // Follows the fan as mOpenId; the row index travels with the request so
                        // the reply can update that row.
                        FollowAddReq req = new FollowAddReq();
                        req.setUsopenid(item.getUsopenid());
                        req.setOpenid(mOpenId);
                        mFollowDataList = mAdapter.getData();
                        mPresenter.onFollowAdd(req, position);
                        break;
                    case R.id.iv_fans_chat:
                        // Opens a RongIM private chat with the fan's open id as target and
                        // nickname as title.
                        RongIM.getInstance().startPrivateChat(getContext(), item.getUsopenid(),item.getNick_name());
                        break;
                }
            }
        });
    }

    private void getData() {
        // Example: after two load-mores mPageOn is 3; a refresh sets it back to 1 so the next
        // load-more asks for page 2.
        mPageOn = 1;
        FansListReq req = new FansListReq();
        req.setOpenid(mOpenId);
        req.setUsopenid(usopenid);
        req.setPage(mPageOn);
        req.setPer_page(mPageSize);
        mPresenter.getData(req, mEmptyLayout);
        // While the list holds no rows, the empty layout is set to status 1.
        if (mAdapter.getData().size() == 0) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    private void getMoreData() {
        FansListReq req = new FansListReq();
        req.setOpenid(mOpenId);
        req.setUsopenid(usopenid);
        // mPageOn is not changed here, only in showMoreData, so repeated load-more asks for the
        // same page until a reply is shown.
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // Pairs with the guarded register in initAllMembersView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void receiveEventBus(EventBusInfo info) {
        // Any other event type is ignored.
        if (info.getType().equals("TYPEFOLLOW_LIST_FOLLOW_ADD_REFRESH")
                || info.getType().equals("TYPE_FOLLOW_ADD_REFRESH")) {
            getData();
        }
    }

    @Override
    public void showData(FansListRep rep) {
        // An empty first page clears the old rows and shows the empty state instead.
        if (rep.getData().size() != 0) {
            mAdapter.setNewData(rep.getData());
        } else {
            mAdapter.setNewData(rep.getData());
            mEmptyLayout.setEmptyStatus(3);
        }
        // Example: with mPageSize 10, a first page of 7 rows turns load-more off, while exactly 10
        // rows leaves it on until a later page comes back short.
        if (rep.getData().size() < mPageSize)
            mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(FansListRep rep) {
        mRefreshLayout.finishLoadMore();
        // Counted even for an empty page, since the reply still answered for page mPageOn + 1.
        mPageOn++;
        if (rep.getData().size() != 0) {
            mAdapter.addData(rep.getData());
        }
        if (rep.getData().size() < mPageSize)
            mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void onFollowAddSuccess(FollowAddRep rep,int position) {
        // Tells other bus subscribers that a follow happened from this list.
        EventBus.getDefault().post(new EventBusInfo("TYPE_FANS_LIST_FOLLOW_ADD_REFRESH"));
        // The row takes the follow state the server returned, so the button changes without a
        // reload.
        // After a reload in between, position may name another row, so the row is left alone.
        if (mAdapter.getData() == mFollowDataList && position < mAdapter.getData().size()) {
            // The reply's is_follow becomes the row's type, so FansListAdapter.convert redraws the
            // button from its type branches.
            mAdapter.getItem(position).setType(rep.getData().getIs_follow());
            mAdapter.notifyItemChanged(position);
        }
    }
}

/*
 * Shows one paged, pull-to-refresh list of notes of a single type, which it takes from its
 * arguments. A refresh or retry reloads page 1 through NoteListPresenter, and load-more asks for
 * the page after mPageOn. Results come back through showData, which replaces the rows, or through
 * showMoreData, which appends them. A note-deleted event on EventBus removes the matching row
 * locally, with no reload.
 */
package com.pelrelix.studyabroad.ui.home.note.list;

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
import com.pelrelix.studyabroad.data.index.note.NoteListRep;
import com.pelrelix.studyabroad.data.index.note.NoteListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.note.info.NoteInfoActivity;
import com.pelrelix.studyabroad.view.EmptyLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteListFragment extends BaseFragment implements NoteListView {

    @BindView(R.id.rv_easy)
    RecyclerView mRvEasy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    private NoteListAdapter mAdapter;
    private NoteListPresenter mPresenter;
    /**
     * The user's open id is read from preferences once, when the view is set up, and is sent with
     * every page request.
     */
    private String mOpenId;
    private String type;

    /**
     * Page numbers start at 1; getData resets to 1 and showMoreData increments once the next page arrives.
     */
    private int mPageOn = 1;
    /**
     * This is both the page size requested and the threshold below which a returned page is
     * treated as the last one.
     */
    private int mPageSize = 10;

    /**
     * The "type" key must match the one read back in initAllMembersView; a fragment built without
     * this factory has no arguments there.
     */
    public static NoteListFragment newInstance(String type) {
        NoteListFragment informationFragment = new NoteListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        informationFragment.setArguments(args);
        return informationFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_note_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState, View rootView) {
        // ButterKnife must bind before any @BindView field, such as mEmptyLayout below, is used.
        setUnBinder(ButterKnife.bind(this, rootView));
        // Registered here and unregistered in onDestroy; a re-created view must not register a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = new NoteListPresenter();
        mPresenter.attachView(this);
        type = getArguments().getString("type");
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getContext()).getOpenId();
        // Retry from the empty layout reloads from page 1, the same as a pull-to-refresh.
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEasy.setLayoutManager(manager);
        mAdapter = new NoteListAdapter();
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
                // Opening a note needs only its nopenid; the clicked position indexes the
                // adapter's current data.
                NoteInfoActivity.start(getContext(), mAdapter.getItem(position).getNopenid());
            }
        });
    }

    private void getData() {
        mPageOn = 1;
        NoteListReq req = new NoteListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setPer_page(mPageSize);
        req.setType(type);
        mPresenter.getData(req, mEmptyLayout);
        // The loading status is shown only when the list is empty, so a refresh over rows already
        // loaded does not cover them. The request is asynchronous, so this runs before the
        // response arrives.
        if(mAdapter.getData().size()==0){
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    private void getMoreData() {
        // The next page is requested, and mPageOn only advances once it arrives in showMoreData,
        // so a failed load-more retries the same page.
        NoteListReq req = new NoteListReq();
        req.setOpenid(mOpenId);
        req.setType(type);
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching first makes the presenter's isViewAttached checks drop responses that arrive
        // after the fragment is gone.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo event) {
        if (event.getType().equals("TYPE_NOTE_DEL_REFRESH")) {
            // Only the first row whose nopenid matches is removed, and the scan then stops.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if(mAdapter.getItem(i).getNopenid().equals(event.getNopenid())){
                    mAdapter.remove(i);
                    return;
                }
            }
        }
    }

    @Override
    public void showData(NoteListRep rep) {
        // An empty first page clears the adapter's previous rows and sets empty status 3.
        if (rep.getData().size() != 0) {
            mAdapter.setNewData(rep.getData());
        } else {
            mAdapter.setNewData(rep.getData());
            mEmptyLayout.setEmptyStatus(3);
        }
        // A short page ends paging: with mPageSize 10, a reply of 7 rows turns load-more off.
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        // The refresh indicator is stopped only here, on a successful response.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(NoteListRep rep) {
        mRefreshLayout.finishLoadMore();
        // For example, with mPageOn at 1 the load-more asks for page 2, and once page 2 arrives
        // mPageOn becomes 2, so the next load-more asks for page 3.
        mPageOn++;
        if (rep.getData().size() != 0) {
            mAdapter.addData(rep.getData());
        }
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
    }

}

/*
 * Shows a paged list of the notes of the user whose openid is passed in through newInstance. The
 * fragment creates a UserHomeNoteListPresenter, which calls UserHomeNoteListModel and reports back
 * through showData for the first page or showMoreData for later pages. Pull-to-refresh and the
 * retry button reload page 1, and load-more asks for the next page. mPageOn holds the last page
 * shown, and a note-deletion event on EventBus drops the matching row without a reload; tapping a
 * row opens NoteInfoActivity for that note.
 */
package com.pelrelix.studyabroad.ui.mine.user.home.note;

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
import com.pelrelix.studyabroad.data.person.PersonNoteListRep;
import com.pelrelix.studyabroad.data.person.PersonNoteListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.note.info.NoteInfoActivity;
import com.pelrelix.studyabroad.view.EmptyLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserHomeNoteListFragment extends BaseFragment implements UserHomeNoteListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_easy)
    RecyclerView mRvEasy;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    /**
     * 分页
     */
    private int mPageOn = 1;
    /**
     * 页容量
     */
    private int mPageSize = 10;

    private UserHomeNoteListAdapter mAdapter;

    private UserHomeNoteListPresenter mPresenter;

    private String mOpenId;

    private String mUsopenid;//查看的用户的openid

    private String type;


    /**
     * The viewed user's openid travels in the arguments under "usopenid" and is read back in
     * initAllMembersView.
     */
    public static UserHomeNoteListFragment newInstance(String usopenid){
        UserHomeNoteListFragment fragment = new UserHomeNoteListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("usopenid",usopenid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState, View view) {
        this.setUnBinder(ButterKnife.bind(this, view));

        // Registered here and unregistered in onDestroy; a re-created view must not register a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }

        mPresenter = new UserHomeNoteListPresenter();
        mPresenter.attachView(this);

        type = getArguments().getString("type");

        // mOpenId is the signed-in user's openid from preferences, while mUsopenid is the user
        // whose notes are listed; both go into every request.
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getContext()).getOpenId();
        mUsopenid = getArguments().getString("usopenid");

        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });

        initRecyclerView();

        getData();

    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvEasy.setLayoutManager(layoutManager);
        mAdapter = new UserHomeNoteListAdapter();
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
        //item 点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which holds the first page plus every page
                // appended by load-more.
                NoteInfoActivity.start(getContext(),mAdapter.getItem(position).getNopenid());
            }
        });
    }


    private void getData(){
        // Starting again from page 1 means showData replaces the adapter contents rather than
        // appending to them.
        mPageOn = 1;
        PersonNoteListReq req = new PersonNoteListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setPer_page(mPageSize);
        req.setUsopenid(mUsopenid);
        mPresenter.getData(req,mEmptyLayout);

        // The request is asynchronous and its result is delivered later on the main thread, so
        // this runs before any response; with no rows yet, the empty layout is set to status 1
        // until showData or an error changes it.
        if (mAdapter.getData().size() == 0){
            mEmptyLayout.setEmptyStatus(1);
        }

    }

    private void getMoreData(){
        // The page is advanced only when load-more succeeds, so a failed load-more asks for the
        // same page on the next try.
        PersonNoteListReq req = new PersonNoteListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn + 1);
        req.setUsopenid(mUsopenid);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter's isViewAttached checks drop responses that arrive after
        // the fragment is destroyed.
        mPresenter.detachView();

        EventBus.getDefault().unregister(this);//解除订阅
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo info) {
        switch (info.getType()){
            // 删除笔记
            case "TYPE_NOTE_DEL_REFRESH":
                for (int i=0;i<mAdapter.getData().size();i++){
                    // Only the first row with a matching nopenid is removed; returning right after
                    // remove also avoids walking indexes that have shifted.
                    if (mAdapter.getItem(i).getNopenid().equals(info.getNopenid())){
                        mAdapter.remove(i);
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_note_list;
    }

    @Override
    public void showData(PersonNoteListRep rep) {
        // An empty first page clears the old rows in the adapter and switches the empty layout
        // to status 3.
        if (rep.getData().size() != 0){
            mAdapter.setNewData(rep.getData());
        }else {
            mAdapter.setNewData(rep.getData());
            mEmptyLayout.setEmptyStatus(3);
        }
        // For example, with mPageSize 10, a page of 7 rows stops further load-more requests.
        if (rep.getData().size() < mPageSize){
            mRefreshLayout.setNoMoreData(true);
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(PersonNoteListRep rep) {
        // The load-more spinner is stopped first; mPageOn then moves to the page just received,
        // even if that page came back empty.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (rep.getData().size() != 0){
            mAdapter.addData(rep.getData());
        }

        if (rep.getData().size() < mPageSize){
            mRefreshLayout.setNoMoreData(true);
        }
    }

}

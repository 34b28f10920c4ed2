/*
 * Shows professors in a paged list with pull-to-refresh and load-more. onCreate attaches a
 * ProfessorPresenter and asks for page 1 through getData, and the presenter answers through
 * showData. Load-more calls getMoreData, whose answer showMoreData appends to the list. mPageOn
 * and mPageSize are shared by both request paths and by the "no more data" check. The EmptyLayout
 * covers first-page loading and errors, and its retry action reruns getData. Tapping a row opens
 * ProfessorInfoActivity with that row's tsopenid, and the search row opens
 * ProfessorSearchActivity.
 */
package com.pelrelix.studyabroad.ui.home.professor;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;
import com.pelrelix.studyabroad.data.index.teach.TeachListsReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.professor.info.ProfessorInfoActivity;
import com.pelrelix.studyabroad.ui.home.professor.serch.ProfessorSearchActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class ProfessorActivity extends BaseActivity implements ProfessorView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.rv_professor)
    RecyclerView mRvProfessor;
    @BindView(R.id.ll_professor_search)
    LinearLayout mLlSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    private ProfessorAdapter mEasyAdapter;
    private ProfessorPresenter mPresenter;
    private String mOpenId;
    /**
     * This is the 1-based page number of the most recently loaded page. getData resets it to 1 and
     * showMoreData increments it when a further page arrives.
     */
    private int mPageOn = 1;
    /**
     * This is sent as per_page and also used as the end-of-list threshold, since a page shorter
     * than this means there is no more data.
     */
    private int mPageSize = 10;

    public static void start(Context context) {
        Intent starter = new Intent(context, ProfessorActivity.class);
        context.startActivity(starter);
    }

    /**
     * The order matters. The presenter must be attached before getData, or its requests return
     * early. initRecyclerView must create mEasyAdapter before getData reads the adapter's size.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new ProfessorPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initRecyclerView();
        getData();
    }

    @Override
    protected void init() {
        // The openid read here is sent with every list request.
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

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
     * Starts again from page 1, so the reply to a pull-to-refresh replaces the list rather than
     * adding to it.
     */
    private void getData(){
        mPageOn = 1;
        TeachListsReq req = new TeachListsReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setPer_page(mPageSize);
        mPresenter.getData(req,mEmptyLayout);
        // Status 1 is set only when the list is empty, so a refresh over existing rows does not
        // cover them. The presenter's callbacks arrive on the main thread after this method
        // returns, so they always run after this line.
        if (mEasyAdapter.getData().size() == 0) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    /**
     * The request asks for the page after the last loaded one. For example, after the first load
     * (page 1) the next request asks for page 2 with per_page 10.
     */
    private void getMoreData(){
        TeachListsReq req = new TeachListsReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    @Override
    protected void initStatusBar() {
        // Makes the placeholder view full width and as tall as the system status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvProfessor.setLayoutManager(manager);
        mEasyAdapter = new ProfessorAdapter();
        mRvProfessor.setAdapter(mEasyAdapter);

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

        mEasyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds page 1 plus any
                // appended pages.
                ProfessorInfoActivity.start(getContext(),mEasyAdapter.getItem(position).getTsopenid());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the view is detached, presenter callbacks that arrive later see isViewAttached as
        // false and drop their results.
        mPresenter.detachView();
    }

    @OnClick({R.id.ll_professor_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_professor_search:
                ProfessorSearchActivity.start(this);
                break;
        }
    }

    @Override
    public void showData(TeachListsRep rep) {
        // A non-empty page replaces the adapter's data. An empty one clears the rows and sets the
        // EmptyLayout to status 3.
        if (rep.getData().size() != 0){
            mEasyAdapter.setNewData(rep.getData());
        }else {
            mEasyAdapter.setNewData(rep.getData());
            mEmptyLayout.setEmptyStatus(3);
        }

        // For example, 7 items is fewer than 10, so load-more is turned off. finishRefresh also
        // runs on the first load, when no refresh gesture started the request.
        if (rep.getData().size() < mPageSize){
            mRefreshLayout.setNoMoreData(true);
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(TeachListsRep rep) {
        // The load-more indicator is ended before the data changes. An empty page adds nothing,
        // and since 0 is less than 10 it turns load-more off.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (rep.getData().size() != 0){
            mEasyAdapter.addData(rep.getData());
        }

        if (rep.getData().size() < mPageSize){
            mRefreshLayout.setNoMoreData(true);
        }
    }
}

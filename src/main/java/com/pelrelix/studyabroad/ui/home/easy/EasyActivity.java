/*
 * Shows a pull-to-refresh, paged list of entries loaded through EasyPresenter, with ways to add an
 * entry, search, and open an entry's details. onCreate binds the views and attaches the presenter.
 * It then runs init, which reads the stored open id, and initRecyclerView, which creates the
 * adapter, and only then calls getData, because getData needs both the open id and the adapter.
 * The presenter answers through showData or showMoreData, which fill the adapter and stop the
 * refresh or load-more animation. mPageOn is the shared paging cursor: a refresh resets it to 1
 * and each load-more moves it forward by one.
 */
package com.pelrelix.studyabroad.ui.home.easy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.AddEasyActivity;
import com.pelrelix.studyabroad.ui.home.easy.info.EasyInfoActivity;
import com.pelrelix.studyabroad.ui.home.easy.serch.EasySearchActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class EasyActivity extends BaseActivity implements EasyView {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.iv_esay_add)
    ImageView mIvAdd;
    @BindView(R.id.rv_easy)
    RecyclerView mRvEasy;
    @BindView(R.id.ll_easy_search)
    LinearLayout mLlSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private EasyAdapter mEasyAdapter;
    private EasyPresenter mPresenter;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    private String mOpenId;
    /**
     * Current page number, starting at 1. getData sets it to 1 and showMoreData increments it
     * when a further page arrives, so a refresh followed by two load-mores sends page 3.
     */
    private int mPageOn = 1;
    /**
     * Sent as per_page, and also used to spot the last page: any reply with fewer than 10 items
     * switches load-more off.
     */
    private int mPageSize = 10;


    /**
     * Opens the screen from any Context with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EasyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new EasyPresenter();
        // The view is attached before any request is made, so the presenter's isViewAttached
        // checks pass for the first load.
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initRecyclerView();
        getData();

    }


    @Override
    protected void init() {
        // The open id is read once here and reused by every page request.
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

        //加载时重试监听
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry always reloads from page 1.
                getData();
            }
        });


    }


    /**
     * Builds and sends a page-1 request. The call returns before the reply arrives, so the adapter
     * check below still sees the rows from the previous load. Status 1 is set only when that list
     * is empty; otherwise the existing rows stay visible during a refresh.
     */
    private void getData() {
        mPageOn = 1;
        EasyaListReq easyaListReq = new EasyaListReq();
        easyaListReq.setOpenid(mOpenId);
        easyaListReq.setPage(mPageOn);
        easyaListReq.setPer_page(mPageSize);
        mPresenter.getData(easyaListReq, mEmptyLayout);

        if (mEasyAdapter.getData().size() == 0) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    /**
     * Asks for the page after mPageOn with the same open id and page size; the reply arrives
     * through showMoreData.
     */
    private void getMoreData() {
        EasyaListReq easyaListReq = new EasyaListReq();
        easyaListReq.setOpenid(mOpenId);
        easyaListReq.setPage(mPageOn + 1);
        easyaListReq.setPer_page(mPageSize);
        mPresenter.getMoreData(easyaListReq);
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEasy.setLayoutManager(layoutManager);
        mEasyAdapter = new EasyAdapter();
        mRvEasy.setAdapter(mEasyAdapter);
        // Pulling down reloads from page 1, and pulling up loads the next page.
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
                // The position indexes the adapter's current list, and that row's eaopenid is
                // handed to the detail screen.
                EasyInfoActivity.start(getContext(),mEasyAdapter.getItem(position).getEaopenid());
            }
        });
    }


    @Override
    protected void initStatusBar() {
        // Sets the placeholder view's height to the system status bar height, so the content below
        // starts beneath the status bar.
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(headParams);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the presenter is detached, late replies fail its isViewAttached checks and do not
        // touch this screen.
        mPresenter.detachView();
    }

    /**
     * Both the add icon and the search row reach this handler through the listeners set up in
     * EasyActivity_ViewBinding.
     */
    @OnClick({R.id.iv_esay_add, R.id.ll_easy_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_esay_add:
                AddEasyActivity.start(this);
                break;
            case R.id.ll_easy_search:
                EasySearchActivity.start(this);
                break;
        }
    }

    @Override
    public void showData(EasyaListRep bean) {

        //有数据的时候显示recycler
        if(bean.getData().size()!=0){
            // setNewData replaces the whole list, so a refresh drops rows loaded from later pages.
            // An empty page-1 reply clears the old rows and sets status 3 instead.
            mEasyAdapter.setNewData(bean.getData());
        }else{
            mEasyAdapter.setNewData(bean.getData());
            mEmptyLayout.setEmptyStatus(3);
        }


        // A short page marks the end of the list. For example, 7 items against a page size of 10
        // calls setNoMoreData(true), which stops further load-more.
        if (bean.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(EasyaListRep bean) {
        // The footer animation is stopped first, so it ends even when the page adds no rows.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (bean.getData().size() != 0) {
            // addData appends after the existing rows, so earlier pages stay in the list.
            mEasyAdapter.addData(bean.getData());
        }

        if (bean.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
    }
}

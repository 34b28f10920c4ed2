/*
 * Shows a paged list of comments for the item whose id arrives as the etopenid extra, with a total
 * count, pull-to-refresh, load-more and like or dislike on each row. onCreate binds the views,
 * attaches a presenter, reads the ids, wires up the list and loads page 1. The presenter answers
 * later through showData, showMoreData or showSuccess. Refresh and load-more share mPageOn:
 * refresh resets it to 1, and load-more raises it and appends the new rows. Every request carries
 * the current user's open id from preferences.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluationlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeReq;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentListRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class EasyEvaluationListActivity extends BaseActivity implements EasyEvaluationListView {
    /**
     * Page number last loaded; getData resets it to 1 and each page that load-more brings raises
     * it by one.
     */
    private int mPageOn = 1;
    /**
     * Sent as per_page and also used as the end test: any page that returns fewer than 10 rows
     * turns load-more off.
     */
    private int mPageSize = 10;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rv_evaluation)
    RecyclerView mRvEvaluation;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_evaluation_list_num)
    TextView mTvNum;

    private EasyEvaluationListPresenter mPresenter;
    private EasyEvaluationListAdapter mEasyAdapter;
    /**
     * Current user's open id, sent with every list and like request.
     */
    private String mOpenId;
    /**
     * Id of the item whose comments are listed, taken from the starter intent.
     */
    private String etopenid;
    private String mNum;

    //启动方法
    public static void start(Context context, String etopenid) {
        Intent starter = new Intent(context, EasyEvaluationListActivity.class);
        starter.putExtra("etopenid",etopenid);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_evaluation_list);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new EasyEvaluationListPresenter();
        mPresenter.attachView(this);

        // Order matters: init needs the bound title bar, and getData reads the adapter that
        // initRecyclerView creates, so these run after binding and in this sequence.
        initStatusBar();
        init();
        initRecyclerView();
        getData();

    }
    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        etopenid = getIntent().getStringExtra("etopenid");
        mNum = getResources().getString(R.string.easy_evaluate_list_num);
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEvaluation.setLayoutManager(manager);

        mEasyAdapter = new EasyEvaluationListAdapter();
        mRvEvaluation.setAdapter(mEasyAdapter);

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
        mEasyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_evaluation_like:
                        // Like sends type 1 and dislike sends type 0 for the tapped comment's
                        // ecopenid; the position is passed along so showSuccess can update the
                        // same row.
                        mPresenter.onCommentLike(new EasyaCommentLikeReq(mOpenId, mEasyAdapter.getItem(position).getEcopenid(), 1), position);
                        break;
                    case R.id.iv_evaluation_dislike:
                        mPresenter.onCommentLike(new EasyaCommentLikeReq(mOpenId, mEasyAdapter.getItem(position).getEcopenid(), 0), position);
                        break;
                    default:break;
                }
            }
        });
        mEasyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //打开评论者的个人主页
                UserHomeActivity.start(EasyEvaluationListActivity.this.getContext(),mEasyAdapter.getItem(position).getUsopenid());
            }
        });
    }


    @Override
    protected void initStatusBar() {
        //重新对状态栏进行配置
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super lets late network callbacks that check isViewAttached return
        // early.
        mPresenter.detachView();
    }

    private void getData() {
        mPageOn = 1;
        EasyaCommentListReq req = new EasyaCommentListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setPer_page(mPageSize);
        req.setEtopenid(etopenid);
        mPresenter.getData(req, mEmptyLayout);

        // This runs right after the request is queued, before any reply arrives, so on first load
        // the adapter is still empty and status 1 is shown; on a refresh with rows already listed
        // it is skipped.
        if (mEasyAdapter.getData().size() == 0) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    private void getMoreData() {
        EasyaCommentListReq req = new EasyaCommentListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        req.setEtopenid(etopenid);
        mPresenter.getMoreData(req);
    }

    @Override
    public void showData(EasyaCommentListRep rep) {
        // A non-empty page replaces all rows through setNewData, which drops any pages added by
        // load-more; an empty page clears the old rows and sets status 3.
        if (rep.getData().getList() != null && rep.getData().getList().size() != 0) {
            mEasyAdapter.setNewData(rep.getData().getList());
        } else {
            mEasyAdapter.setNewData(rep.getData().getList());
            mEmptyLayout.setEmptyStatus(3);
        }
        // E.g. with 23 comments, pages 1 and 2 return 10 rows each and page 3 returns 3, and 3 <
        // 10 turns load-more off; with exactly 20, page 3 returns 0 and does the same.
        if (rep.getData().getList() == null || rep.getData().getList().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        // Fills the format string with the server's total, not with the number of rows loaded.
        mTvNum.setText(String.format(mNum,rep.getData().getTotal()));
        //刷新结束
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(EasyaCommentListRep rep) {
        // Stops the footer spinner first, so it ends on every path below, including a null list.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (rep.getData().getList() != null) {
            if (rep.getData().getList().size() != 0) {
                mEasyAdapter.addData(rep.getData().getList());
            }
            if (rep.getData().getList().size() < mPageSize) {
                mRefreshLayout.setNoMoreData(true);
            }
        } else {
            // A null list is treated as the end of the data.
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showSuccess(EasyaCommentLikeRep rep, int position) {
        //刷新对应的点赞 点踩状态
        mEasyAdapter.getItem(position).setType(rep.getData().getType());
        mEasyAdapter.getItem(position).setAgree_num(rep.getData().getAgree_num());
        mEasyAdapter.getItem(position).setOppose_num(rep.getData().getOppose_num());
        // Rebinding only this row makes convert read type and counts again, so the icons and
        // numbers update without reloading the list.
        mEasyAdapter.notifyItemChanged(position);
    }
}

/*
 * Shows a paged list of comments left on one tutor, chosen by the tsopenid extra, and lets the
 * user like or dislike each comment or open the commenter's home page. onCreate binds the views,
 * attaches a ProfessorEvaluationListPresenter, reads the ids, sets up the list and loads page one.
 * Pull-to-refresh reloads page one, and load-more fetches the next page. Replies come back through
 * the ProfessorEvaluationListView callbacks: showData replaces the rows, showMoreData appends
 * rows, and showSuccess patches one row after a vote. The page counter mPageOn and the adapter's
 * rows are the state these paths share.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluationlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.pelrelix.studyabroad.data.index.teach.TeachCommentListRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentListReq;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

/**
 * 名称：导师评价列表Activity
 */

public class ProfessorEvaluationListActivity extends BaseActivity implements ProfessorEvaluationListView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rv_professor)
    RecyclerView mRvEvaluation;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_professor_list_num)
    TextView mTvNum;

    /**
     * Current user's id, read from preferences and sent with every list and vote request.
     */
    private String mOpenId;

    /**
     * Tutor whose comments are listed, taken from the Intent extra that start() puts;
     * getStringExtra gives null if the Activity is launched without it.
     */
    private String tsopenid;

    private ProfessorEvaluationListAdapter mEasyAdapter;

    /**
     * Page counter starting at 1 for the last page shown. getData() resets it to 1 and
     * showMoreData() raises it by one. With 10 per page, the first load covers rows 1–10 and one
     * load-more asks for page 2, rows 11–20.
     */
    private int mPageOn = 1;
    private int mPageSize = 10;

    private ProfessorEvaluationListPresenter mPresenter;

    /**
     * Format string from resources; showData() fills it with the server's total comment count for
     * mTvNum.
     */
    private String mNum;

    /**
     * 跳转至导师评价列表Activity
     *
     * @param context  上下文对象
     * @param tsopenid 导师ID
     */
    public static void start(Context context, String tsopenid) {
        Intent intent = new Intent(context, ProfessorEvaluationListActivity.class);
        intent.putExtra("tsopenid", tsopenid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor_evaluation_list);
        // Binding must follow setContentView() so the @BindView ids exist in the inflated layout;
        // the returned Unbinder is handed to setUnBinder.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new ProfessorEvaluationListPresenter();
        // The view must be attached before getData() runs, because the presenter returns early
        // from every request while no view is attached.
        mPresenter.attachView(this);
        initStatusBar();
        init();
        // initRecyclerView() must run before getData(), which reads the adapter's row count.
        initRecyclerView();
        getData();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        tsopenid = getIntent().getStringExtra("tsopenid");
        mNum = getResources().getString(R.string.easy_evaluate_list_num);
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                // The left title-bar button closes the screen; the right button does nothing here.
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
        mEasyAdapter = new ProfessorEvaluationListAdapter();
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

        // The vote icons are registered as child-click targets in the adapter's convert(). The
        // last request argument is 1 for like and 0 for dislike, the same type values the adapter
        // uses to pick the selected icon. position is passed along so showSuccess() can update
        // that same row.
        mEasyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_evaluation_like:
                        //点赞
                        mPresenter.onCommentLike(new TeachCommentlikeReq(mOpenId, mEasyAdapter.getItem(position).getTcopenid(), 1), position);
                        break;
                    case R.id.iv_evaluation_dislike:
                        //点踩
                        mPresenter.onCommentLike(new TeachCommentlikeReq(mOpenId, mEasyAdapter.getItem(position).getTcopenid(), 0), position);
                        break;
                }
            }
        });

        // A tap anywhere else on the row opens the commenter's user home page by usopenid.
        mEasyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserHomeActivity.start(getContext(), mEasyAdapter.getItem(position).getUsopenid());
            }
        });

    }

    @Override
    protected void initStatusBar() {
        // Sizes the placeholder view to the system status bar height so the content starts below
        // it.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(linearParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detachView, the presenter's attachment checks drop network results that arrive
        // late.
        mPresenter.detachView();
    }

    /**
     * 刷新数据
     */
    private void getData() {
        // A refresh always restarts at page 1, however many pages were appended before.
        mPageOn = 1;
        TeachCommentListReq req = new TeachCommentListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setPer_page(mPageSize);
        req.setTsopenid(tsopenid);
        mPresenter.getData(req, mEmptyLayout);
        // Status 1 is set only while the list has no rows, so a pull-to-refresh over existing rows
        // keeps them visible. The presenter's later reply hides or replaces this status.
        if (mEasyAdapter.getData().size() == 0) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    /**
     * 加载更多数据
     */
    private void getMoreData() {
        // The next page is requested; the page counter advances only when that page arrives.
        TeachCommentListReq req = new TeachCommentListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        req.setTsopenid(tsopenid);
        mPresenter.getMoreData(req);
    }

    @Override
    public void showData(TeachCommentListRep rep) {
        // Assumes getData() and its list are non-null; an empty first page shows status 3 and
        // clears the old rows.
        if (rep.getData().getList().size() != 0) {
            mEasyAdapter.setNewData(rep.getData().getList());
        } else {
            mEasyAdapter.setNewData(rep.getData().getList());
            mEmptyLayout.setEmptyStatus(3);
        }
        // A page shorter than mPageSize ends paging. For example, 7 rows with a page size of 10
        // sets no-more-data, so load-more stops firing.
        if (rep.getData().getList().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        // Shows the server's total, not the number of rows loaded so far.
        mTvNum.setText(String.format(mNum, rep.getData().getTotal()));
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(TeachCommentListRep rep) {
        mRefreshLayout.finishLoadMore();
        // The counter advances on every reply that reaches here, including one with an empty or
        // null list.
        mPageOn++;
        // A null list is handled like a short page: no rows are added and paging ends.
        if (rep.getData().getList() != null) {
            if (rep.getData().getList().size() != 0) {
                mEasyAdapter.addData(rep.getData().getList());
            }
            if (rep.getData().getList().size() < mPageSize) {
                mRefreshLayout.setNoMoreData(true);
            }
        } else {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showSuccess(TeachCommentlikeRep rep, int position) {
        // Copies the server's new vote type and both counts into the stored row. notifyItemChanged
        // then re-runs the adapter's convert() for that position, which redraws the counts and the
        // icon selection.
        mEasyAdapter.getItem(position).setType(rep.getData().getType());
        mEasyAdapter.getItem(position).setAgree_num(rep.getData().getAgree_num());
        mEasyAdapter.getItem(position).setOppose_num(rep.getData().getOppose_num());
        mEasyAdapter.notifyItemChanged(position);
    }
}

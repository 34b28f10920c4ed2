/*
 * Shows one professor's profile: a header with name and summary line, a pager of course pages, and
 * a list of evaluations that can be voted on. onCreate binds views and attaches the presenter,
 * then builds the list and pager before getData asks the presenter for the profile. A successful
 * reply reaches showData, which fills all three from one response. Votes go through the presenter
 * and come back in showSuccess, which patches one row in place. An event-bus refresh message
 * re-runs getData, and mDataBean, set only after a successful load, gates sharing and the
 * evaluation screens.
 */
package com.pelrelix.studyabroad.ui.home.professor.info;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeReq;
import com.pelrelix.studyabroad.data.index.teach.TeachInfoRep;
import com.pelrelix.studyabroad.data.index.teach.TeachInfoReq;
import com.pelrelix.studyabroad.data.share.ShareInfo;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.professor.info.evaluate.ProfessorEvaluationActivity;
import com.pelrelix.studyabroad.ui.home.professor.info.evaluationlist.ProfessorEvaluationListActivity;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.pelrelix.studyabroad.view.dialog.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfessorInfoActivity extends BaseActivity implements ProfessorInfoView {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.iv_proessor_info_icon)
    ImageView mIvProessorInfoIcon;
    @BindView(R.id.tv_professor_name)
    TextView mTvName;
    @BindView(R.id.tv_professor_basic)
    TextView mTvBasic;
    @BindView(R.id.vp_professor)
    ViewPager mVpProfessor;
    @BindView(R.id.tv_professor_evaluate_all)
    TextView mTvEvaluateAll;
    @BindView(R.id.rv_professor)
    RecyclerView mRvProfessor;
    @BindView(R.id.tv_professor_info_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_professor_info_nocomments)
    TextView mTvNocomments;

    /**
     * mOpenId is the current user's id read from preferences; mTsopenid is the professor id passed
     * in through start's extra.
     */
    private String mOpenId;
    private String mTsopenid;

    private ProfessorEvaluationAdapter mAdapter;
    private ProfessorInfoPagerAdapter mPagerAdapter;
    private ProfessorInfoPresenter mPresenter;

    private TeachInfoRep.DataBean mDataBean;

    /**
     * Launch helper; the "tsopenid" extra key must match the one init reads.
     */
    public static void start(Context context, String tsopenid) {
        Intent starter = new Intent(context, ProfessorInfoActivity.class);
        starter.putExtra("tsopenid", tsopenid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor_info);
        setUnBinder(ButterKnife.bind(this));

        // The presenter must be attached before getData runs, because getProfessorInfo sends no
        // request when no view is attached.
        mPresenter = new ProfessorInfoPresenter();
        mPresenter.attachView(this);

        initStatusBar();

        init();

        // The list adapter and pager adapter must exist before getData, since showData writes into
        // both.
        initRecyclerView();

        initViewPager();

        getData();
    }

    @Override
    protected void init() {
        // This registration pairs with the unregister in onDestroy; receiveEventBus only fires
        // while the activity is registered.
        EventBus.getDefault().register(this);
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mTsopenid = getIntent().getStringExtra("tsopenid");


        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                onShowShare();
            }
        });
    }


    private void getData() {
        TeachInfoReq req = new TeachInfoReq();
        req.setTsopenid(mTsopenid);
        req.setOpenid(mOpenId);
        mPresenter.getProfessorInfo(req, mEmptyLayout);
    }

    @Override
    protected void initStatusBar() {
        // Sizes the placeholder view to the status bar height, so the layout below it starts under
        // the system bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    private void initViewPager() {
        mPagerAdapter = new ProfessorInfoPagerAdapter(getSupportFragmentManager());
        mVpProfessor.setAdapter(mPagerAdapter);
        // View.setNestedScrollingEnabled exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            mVpProfessor.setNestedScrollingEnabled(false);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvProfessor.setLayoutManager(manager);
        mAdapter = new ProfessorEvaluationAdapter();
        mRvProfessor.setAdapter(mAdapter);
        // With nested scrolling off, the list does not take nested scroll events itself.
        mRvProfessor.setNestedScrollingEnabled(false);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Like sends type 1 and dislike sends type 0 with the comment's tcopenid, the same
                // values the adapter uses to select icons. position is passed along so showSuccess
                // updates the tapped row.
                switch (view.getId()) {
                    case R.id.iv_evaluation_like:
                        TeachCommentlikeReq req = new TeachCommentlikeReq(mOpenId, mAdapter.getItem(position).getTcopenid(), 1);
                        mPresenter.onCommentLike(req, position);
                        break;
                    case R.id.iv_evaluation_dislike:
                        TeachCommentlikeReq req1 = new TeachCommentlikeReq(mOpenId, mAdapter.getItem(position).getTcopenid(), 0);
                        mPresenter.onCommentLike(req1, position);
                        break;
                }

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row outside the vote icons opens the evaluator's user page by
                // usopenid.
                UserHomeActivity.start(getContext(),mAdapter.getItem(position).getUsopenid());
            }
        });
    }


    /**
     * Runs on the main thread because getData ends in view updates; only the
     * TYPE_PROFESSOR_EVALUATION_REFRESH type triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo info) {
        if (info.getType().equals("TYPE_PROFESSOR_EVALUATION_REFRESH")) {
            getData();
        }
    }

    /**
     * Kept as a field so onActivityResult can hand results to the dialog shown last.
     */
    ShareDialog shareDialog;

    private void onShowShare() {
        ShareInfo shareDialogInfo = new ShareInfo();
        // mDataBean is set only by showData, so sharing does nothing before the first successful
        // load.
        if (mDataBean == null) {
            return;
        }
        shareDialogInfo.setUrl("https://www.campusapp.example/ios_web/professor_detail.html?tsopenid="+mDataBean.getTsopenid());
        shareDialogInfo.setTitle(mDataBean.getName());
        shareDialogInfo.setDescription("");
        shareDialog = new ShareDialog(this, shareDialogInfo);
        shareDialog.show();
    }

    @Override
    protected void onDestroy() {
        // After detachView, pending callbacks that check isViewAttached return without touching
        // the destroyed views.
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_professor_evaluate_all, R.id.tv_professor_info_evaluation})
    public void onViewClicked(View view) {
        // Both targets need the professor's tsopenid from loaded data, so taps before the first
        // successful load are ignored.
        if (mDataBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_professor_evaluate_all:
                ProfessorEvaluationListActivity.start(this, mDataBean.getTsopenid());
                break;
            case R.id.tv_professor_info_evaluation:
                ProfessorEvaluationActivity.start(this, mDataBean.getTsopenid());
                break;
        }
    }

    @Override
    public void showData(TeachInfoRep rep) {
        mDataBean = rep.getData();
        mTvName.setText(mDataBean.getName());
        // Joins position, like count with a string-resource suffix, and school name with "·",
        // giving the shape position·count suffix·school.
        mTvBasic.setText(mDataBean.getPosition() + "·" + mDataBean.getLike_num() + getResources().getString(R.string.professor_info_like_num) + "·" + mDataBean.getSchool_name());

        // setNewData replaces the whole list, so a refresh discards any locally patched vote state
        // in favour of the server's.
        mAdapter.setNewData(rep.getData().getEvaluation_list());

        // With zero evaluations, the list and the all-evaluations link are hidden and the
        // no-comments text is shown; with one or more, the reverse.
        if (mAdapter.getItemCount() == 0) {
            mTvNocomments.setVisibility(View.VISIBLE);
            mRvProfessor.setVisibility(View.GONE);
            mTvEvaluateAll.setVisibility(View.GONE);
        } else {
            mTvNocomments.setVisibility(View.GONE);
            mRvProfessor.setVisibility(View.VISIBLE);
            mTvEvaluateAll.setVisibility(View.VISIBLE);
        }

        // Replacing the course list makes the pager rebuild every page, because its
        // getItemPosition returns POSITION_NONE.
        mPagerAdapter.setTeach_list(mDataBean.getCourse_list());

    }

    @Override
    public void showSuccess(TeachCommentlikeRep rep, int position) {
        // The reply supplies the new vote type and both counts, so the row shows the server's
        // state instead of a local guess. notifyItemChanged then rebinds only that row.
        mAdapter.getItem(position).setType(rep.getData().getType());
        mAdapter.getItem(position).setAgree_num(rep.getData().getAgree_num());
        mAdapter.getItem(position).setOppose_num(rep.getData().getOppose_num());
        mAdapter.notifyItemChanged(position);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the most recently created share dialog.
        shareDialog.onSetResult(requestCode,resultCode,data);
    }
}

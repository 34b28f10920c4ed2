/*
 * Shows one entry's details from the arguments given to newInstance: its name, like count, a
 * read-only difficulty bar, a list of evaluations and a horizontal strip of recommender images.
 * Tapping like or dislike on an evaluation goes through EasyProfessorInfoPresenter, which posts
 * the request and calls showSuccess with the same row position, so that row is updated in place.
 * Two buttons open the evaluation entry screen and the full evaluation list. The presenter is
 * attached during view setup and detached in onDestroy, and init must run before the other setup
 * steps because they all read the beans it restores.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.professor;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseFragment;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeReq;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.easy.info.evaluation.EasyEvaluationActivity;
import com.pelrelix.studyabroad.ui.home.easy.info.evaluationlist.EasyEvaluationListActivity;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.view.RoundImageView;

public class EasyProfessorInfoFragment extends BaseFragment implements EasyProfessorInfoView {


    private EasyProfessorInfoPresenter mPresenter;

    @BindView(R.id.iv_easy_info_icon)
    RoundImageView mIvEasyInfoIcon;
    @BindView(R.id.tv_easy_info_professor)
    TextView mTvEasyInfoProfessor;
    @BindView(R.id.tv_easy_info_like_sum)
    TextView mTvEasyInfoLikeSum;
    @BindView(R.id.rv_evaluation)
    RecyclerView mRvEvaluation;
    @BindView(R.id.tv_easy_info_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.tv_easy_info_nocomments)
    TextView mTvNocomments;
    @BindView(R.id.tv_easy_info_difficulty)
    TextView mTvDifficulty;
    @BindView(R.id.sb_easy_info_difficulty)
    SeekBar mSbDifficulty;
    @BindView(R.id.tv_easy_evaluate_all)
    TextView mTvEvaluateAll;
    /**
     * The current user's open id from app preferences, sent as the first field of each like
     * request.
     */
    private String mOpenId;
    private EasyInfoEvaluationAdapter mAdapter;
    /**
     * The entry this page shows; its evaluation and recommender lists feed the two RecyclerViews.
     */
    private EasyaInfoRep.DataBean.TeachListBean teachListBean;

    @BindView(R.id.rv_recommender)
    RecyclerView mRvRecommender;
    private EasyInfoRecommenderAdapter mEasyInfoEecommenderAdapter;
    /**
     * The whole response data and this entry's index within it, passed on together to the
     * evaluation screen.
     */
    private EasyaInfoRep.DataBean dataBean;
    private int position;

    /**
     * Both beans go into the argument Bundle as Serializable values, and init reads them back
     * under the same keys.
     */
    public static EasyProfessorInfoFragment newInstance(EasyaInfoRep.DataBean.TeachListBean teachListBean, EasyaInfoRep.DataBean dataBean, int position) {
        EasyProfessorInfoFragment fragment = new EasyProfessorInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("teachListBean", teachListBean);
        args.putSerializable("dataBean", dataBean);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_easy_professor_info;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState, View view) {
        // Views are bound first so the later setup steps can use them, and the unbinder is handed
        // to the base class.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter = new EasyProfessorInfoPresenter();
        mPresenter.attachView(this);
        init();
        initRecyclerView();
        initData();
        initRecommenderRecyclerView();
    }

    private void init() {
        Bundle bundle = getArguments();
        teachListBean = (EasyaInfoRep.DataBean.TeachListBean) bundle.getSerializable("teachListBean");
        dataBean = (EasyaInfoRep.DataBean) bundle.getSerializable("dataBean");
        position = bundle.getInt("position");
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getActivity().getApplicationContext()).getOpenId();

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEvaluation.setLayoutManager(layoutManager);
        mAdapter = new EasyInfoEvaluationAdapter();
        mRvEvaluation.setAdapter(mAdapter);
        // The empty check below relies on setNewData having run first; with no evaluations, the
        // list and its view-all link are hidden and the no-comments text is shown instead.
        mAdapter.setNewData(teachListBean.getEvaluation_list());
        mRvEvaluation.setNestedScrollingEnabled(false);
        if (mAdapter.getItemCount() == 0) {
            mTvNocomments.setVisibility(View.VISIBLE);
            mRvEvaluation.setVisibility(View.GONE);
            mTvEvaluateAll.setVisibility(View.GONE);
        } else {
            mTvNocomments.setVisibility(View.GONE);
            mRvEvaluation.setVisibility(View.VISIBLE);
            mTvEvaluateAll.setVisibility(View.VISIBLE);
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_evaluation_like:
                        mPresenter.onCommentLike(new EasyaCommentLikeReq(mOpenId, mAdapter.getItem(position).getEcopenid(), 1), position);
                        break;
                    case R.id.iv_evaluation_dislike:
                        mPresenter.onCommentLike(new EasyaCommentLikeReq(mOpenId, mAdapter.getItem(position).getEcopenid(), 0), position);
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserHomeActivity.start(getContext(),mAdapter.getItem(position).getUsopenid());
            }
        });
    }

    private void initRecommenderRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setStackFromEnd(false);
        mRvRecommender.setLayoutManager(linearLayoutManager);
        mEasyInfoEecommenderAdapter = new EasyInfoRecommenderAdapter();
        mRvRecommender.setAdapter(mEasyInfoEecommenderAdapter);
        // EasyInfoRecommenderAdapter loads each string in this list as an image.
        mEasyInfoEecommenderAdapter.setNewData(teachListBean.getRecommender_list());
    }

    private void initData() {
        String like_num = getActivity().getResources().getString(R.string.easy_evaluate_professor_like_num);
        mTvEasyInfoProfessor.setText(teachListBean.getName());
        // The count is shown followed by a suffix from a string resource.
        mTvEasyInfoLikeSum.setText(teachListBean.getLike_num() + like_num);
        // Maps the difficulty to progress as value * 2 - 2, the inverse of the entry screens'
        // 1 + progress / 2: "3.5" gives 5, "1" gives 0. parseDouble throws on a null or
        // non-numeric string.
        int intDifficulty = (int) (Double.parseDouble(teachListBean.getDifficulty()) * 2.0 - 2);
        mTvDifficulty.setText(teachListBean.getDifficulty());
        mSbDifficulty.setProgress(intDifficulty);
        // Returning true consumes every touch, so the bar only displays the value and the user
        // cannot drag it.
        mSbDifficulty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's callbacks find no attached view and return without
        // touching this fragment.
        mPresenter.detachView();
    }

    @Override
    public void showSuccess(EasyaCommentLikeRep rep, int position) {
        mAdapter.getItem(position).setType(rep.getData().getType());
        mAdapter.getItem(position).setAgree_num(rep.getData().getAgree_num());
        mAdapter.getItem(position).setOppose_num(rep.getData().getOppose_num());
        mAdapter.notifyItemChanged(position);
    }

    @OnClick({R.id.tv_easy_info_evaluation, R.id.tv_easy_evaluate_all})
    public void onViewClicked(View view) {
        // The evaluation screen gets the whole data bean and this entry's index, while the full
        // list only needs the entry's etopenid.
        switch (view.getId()) {
            case R.id.tv_easy_info_evaluation:
                EasyEvaluationActivity.start(getActivity(), dataBean,position);
                break;
            case R.id.tv_easy_evaluate_all:
                EasyEvaluationListActivity.start(getActivity(), teachListBean.getEtopenid());
                break;
        }
    }
}

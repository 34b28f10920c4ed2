/*
 * Screen for writing a comment on one teacher from an Easy_a entry. start packs the entry and a
 * teacher index into the Intent, and onCreate reads them back. The user picks a teacher in a
 * horizontal list, a like or dislike, a difficulty and a text, then taps the title bar's right
 * button. onCommentSave builds a request from the fields those controls update and hands it to
 * EasyEvaluationPresenter, which calls showSuccess when the server accepts it. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentSaveReq;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * Easy_a点评的页面
 */

public class EasyEvaluationActivity extends BaseActivity implements EasyEvaluationView{

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.rv_professor)
    RecyclerView mRvProfessor;
    @BindView(R.id.tv_eavaluation_like)
    TextView mTvLike;
    @BindView(R.id.tv_eavaluation_dislike)
    TextView mTvDislike;
    @BindView(R.id.tv_eavaluation_difficulty)
    TextView mTvDifficulty;
    @BindView(R.id.sb_eavaluation_difficulty)
    SeekBar mSbDifficulty;
    @BindView(R.id.et_eavaluation_appraise)
    EditText mEtAppraise;
    @BindView(R.id.tv_eavaluation_appraise_length)
    TextView mTvAppraiseLength;

    private EasyEvaluationPresenter mPresenter;
    private EasyaInfoRep.DataBean dataBean;
    /**
     * Difficulty sent with the comment; 1.0 is shown before the seek bar moves, and each seek bar
     * step adds 0.5.
     */
    private float mDifficulty = 1.00f;
    /**
     * 1 means like and 0 means dislike; it starts at 1 to match the like view that init selects.
     */
    private int mTypeLike = 1;
    /**
     * Index into the teacher list of the current selection; it decides which row is highlighted
     * and whose etopenid is sent.
     */
    private int mAimPosition;   //教授的位置
    private String mOpenId;
    private EasyEvaluationAdapter mEasyAdapter;
    private String mStrDifficulty;



    /**
     * The DataBean travels as a Serializable extra, and position must be a valid index into its
     * teach list, since initRecyclerView selects that entry directly.
     */
    public static void start(Context context, EasyaInfoRep.DataBean dataBean, int position){
        Intent intent = new Intent(context,EasyEvaluationActivity.class);
        intent.putExtra("dataBean",dataBean);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_evaluation);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new EasyEvaluationPresenter();
        mPresenter.attachView(this);

        initStatusBar();
        // init must run before initRecyclerView, because it reads dataBean and mAimPosition from
        // the Intent, and the list setup uses both.
        init();
        initRecyclerView();
    }

    @Override
    protected void init() {
        dataBean = (EasyaInfoRep.DataBean) getIntent().getSerializableExtra("dataBean");
        // Defaults to the first teacher when no position extra is present.
        mAimPosition = getIntent().getIntExtra("position",0);

        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();

        mStrDifficulty =  getResources().getString(R.string.difficulty);
        mTvDifficulty.setText(mStrDifficulty + " " + mDifficulty);
        mTvLike.setSelected(true);

        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                onCommentSave();
            }
        });

        mSbDifficulty.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps seek bar steps to half points: progress 0 gives 1.0 and progress 3 gives 1
                // + 1.5 = 2.5.
                mDifficulty = 1 + progress / 2f;
                mTvDifficulty.setText(mStrDifficulty + " " + mDifficulty);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mEtAppraise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 100, for example "37/100"; this
                // listener does not itself limit the text.
                mTvAppraiseLength.setText(s.length() + "/100");
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvProfessor.setLayoutManager(layoutManager);

        mEasyAdapter = new EasyEvaluationAdapter();
        mRvProfessor.setAdapter(mEasyAdapter);
        mEasyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the old selection using the previous mAimPosition before it is
                // overwritten; doing these steps in the other order would leave two teachers
                // marked.
                mEasyAdapter.getItem(mAimPosition).setSelected(false);
                mEasyAdapter.getItem(position).setSelected(true);
                mAimPosition = position;
                // Refreshes every row so that both the old marker and the new marker redraw.
                mEasyAdapter.notifyDataSetChanged();
            }
        });

        // Marks the starting teacher on the data itself before handing the list over, so the first
        // bind already shows it selected.
        dataBean.getTeach_list().get(mAimPosition).setSelected(true);
        mEasyAdapter.setNewData(dataBean.getTeach_list());
        mRvProfessor.scrollToPosition(mAimPosition);
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detachView the presenter's isViewAttached checks drop any reply that arrives late.
        mPresenter.detachView();
    }

    /**
     * 保存评论
     */
    private void onCommentSave() {
        EasyaCommentSaveReq req = new EasyaCommentSaveReq();
        String strAppraise = mEtAppraise.getText().toString();
        // An empty comment only shows a hint toast and sends nothing; whitespace-only text is not
        // empty and is sent.
        if(strAppraise.isEmpty()){
            showToast(R.string.easy_appraise_hint);
        }else {
            req.setOpenid(mOpenId);
            req.setDifficulty(mDifficulty);
            // The target teacher is the one at mAimPosition, so it follows the last tap in the
            // list.
            req.setEtopenid(mEasyAdapter.getItem(mAimPosition).getEtopenid());
            req.setLike_type(mTypeLike);
            req.setComment(strAppraise);
            mPresenter.onCommentSave(req);
        }
    }


    /**
     * Like and dislike act as a pair: selecting one deselects the other and sets mTypeLike to 1 or
     * 0.
     */
    @OnClick({R.id.tv_eavaluation_dislike, R.id.tv_eavaluation_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_eavaluation_dislike:
                mTvLike.setSelected(false);
                mTvDislike.setSelected(true);
                mTypeLike = 0;
                break;
            case R.id.tv_eavaluation_like:
                mTvLike.setSelected(true);
                mTvDislike.setSelected(false);
                mTypeLike = 1;
                break;
        }
    }

    @Override
    public void showSuccess() {
        showToast("评价成功");
        // Posts an event with this type string so that any subscriber listening for it can react
        // before this screen closes.
        EventBus.getDefault().post(new EventBusInfo("TYPE_EASY_EVALUATION_REFRESH"));
        finish();
    }


}

/*
 * Screen where the user writes a comment on a professor and marks it as like or dislike before
 * submitting it. start passes the professor's tsopenid as an intent extra, and init reads it along
 * with the user's openid from preferences. The title bar's right action runs onCommentSave, which
 * packs both ids, mTypeLike and the text into a TeachCommentSaveReq for the presenter. On success
 * the presenter calls showSuccess, which posts a refresh event and closes the screen. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentSaveReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;

public class ProfessorEvaluationActivity extends BaseActivity implements ProfessorEvaluationView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.tv_professor_like)
    TextView mTvLike;
    @BindView(R.id.tv_professor_dislike)
    TextView mTvDislike;
    @BindView(R.id.et_professor_appraise)
    EditText mEtAppraise;
    @BindView(R.id.tv_professor_appraise_length)
    TextView mTvLength;

    private ProfessorEvaluationPresenter mPresenter;

    private String mOpenId;
    private String mTsopenid;
    /**
     * Sent as like_type: 1 means like and 0 means dislike. It starts at 1 to match the like tab
     * that init pre-selects, and only onViewClicked changes it.
     */
    private int mTypeLike = 1;

    /**
     * Opens this screen for the professor given by tsopenid. The extra key must match the one init
     * reads.
     */
    public static void start(Context context, String tsopenid) {
        Intent starter = new Intent(context, ProfessorEvaluationActivity.class);
        starter.putExtra("tsopenid", tsopenid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor_evaluation);
        setUnBinder(ButterKnife.bind(this));
        // Views are bound before init touches them. The presenter is attached before init so that
        // a save can reach this view.
        mPresenter = new ProfessorEvaluationPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mTsopenid = getIntent().getStringExtra("tsopenid");

        // Pre-selects the like tab so that the UI agrees with the default mTypeLike of 1.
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
        mEtAppraise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100; for example, 12 characters gives "12/100".
                // The text itself is left unchanged here.
                mTvLength.setText(s.length() + "/100");
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Gives the placeholder view the full width and a height equal to the status bar, using
        // LinearLayout parameters.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's isViewAttached checks drop any reply that arrives once
        // the screen is gone.
        mPresenter.detachView();
    }

    private void onCommentSave() {
        TeachCommentSaveReq req = new TeachCommentSaveReq();
        String comment = mEtAppraise.getText().toString();
        // Only an empty string is rejected. Text made only of spaces passes and is sent as it is.
        if (comment.isEmpty()) {
            showToast(R.string.professor_info_appraise_hint);
        } else {
            req.setOpenid(mOpenId);
            req.setTsopenid(mTsopenid);
            req.setLike_type(mTypeLike);
            req.setComment(comment);

            mPresenter.onCommentSave(req);
        }
    }

    @Override
    public void showSuccess() {
        showToast("评价成功");
        // Posts on the default bus before finishing, so subscribers that match this exact type
        // string can update.
        EventBus.getDefault().post(new EventBusInfo("TYPE_PROFESSOR_EVALUATION_REFRESH"));
        finish();
    }

    /**
     * Both tabs lead here. Exactly one tab is kept selected, and mTypeLike follows that choice.
     */
    @OnClick({R.id.tv_professor_like, R.id.tv_professor_dislike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_professor_like:
                mTvLike.setSelected(true);
                mTvDislike.setSelected(false);
                mTypeLike = 1;
                break;
            case R.id.tv_professor_dislike:
                mTvLike.setSelected(false);
                mTvDislike.setSelected(true);
                mTypeLike = 0;
                break;
        }
    }
}

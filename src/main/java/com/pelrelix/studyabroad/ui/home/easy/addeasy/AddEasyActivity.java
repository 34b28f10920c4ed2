/*
 * Collects a course rating (professor, course name, course number, a seek-bar difficulty and an
 * optional comment) and submits it. AddEasyPresenter calls AddEasyModel and reports back through
 * the AddEasyView methods. Professor and course name are not typed in: tapping them opens picker
 * screens, and their choice returns through onActivityResult, keyed by the two request codes.
 * onCreate binds the views and attaches the presenter before init runs, and onDestroy detaches it
 * so late replies are skipped. A successful reply shows a toast and closes the screen.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.index.easya.EasyaAddRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaAddReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.course.AddEasyCourseActivity;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.professor.AddEasyProfessorActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

public class AddEasyActivity extends BaseActivity implements AddEasyView {
    /**
     * Request codes that tell onActivityResult which picker replied; they must differ so the
     * switch routes each reply to the right field.
     */
    private final int PROFESSOR_REQUEST_CODE = 1;
    private final int COURSE_REQUEST_CODE = 2;

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_addeasy_professor)
    TextView mEtProfessor;
    @BindView(R.id.et_addeasy_course_name)
    TextView mEtACourseName;
    @BindView(R.id.et_addeasy_course_number)
    EditText mEtCourseNumber;
    @BindView(R.id.tv_addeasy_difficulty)
    TextView mTvDifficulty;
    @BindView(R.id.sb_addeasy_difficulty)
    SeekBar mSbDifficulty;
    @BindView(R.id.et_addeasy_appraise)
    EditText mEtAppraise;
    @BindView(R.id.tv_addeasy_appraise_length)
    TextView mTvAppraiseLength;

    /**
     * mStrDifficulty is the localized label placed before the number, loaded in init; mOpenId is
     * read from preferences in init and sent with every request.
     */
    private String mStrDifficulty, mOpenId;
    /**
     * Starts at 1, the same value the formula in onProgressChanged gives for progress 0.
     */
    private float mDifficulty = 1;
    private AddEasyPresenter mPresenter;

    /**
     * Plain start, not for a result, so the launching screen gets nothing back when this one
     * finishes.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddEasyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addeasy);
        // Binding must come before init, which reads the bound views; the returned unbinder is
        // passed to the base class through setUnBinder.
        setUnBinder(ButterKnife.bind(this));

        mPresenter = new AddEasyPresenter();
        // Attached before init so the title bar's right button already has a presenter to submit
        // through.
        mPresenter.attachView(this);

        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext())
                .getOpenId();
        mStrDifficulty = getResources().getString(R.string.difficulty);
        setKeyBoard(false);
        // Float concatenation prints one decimal, so the initial text is the label followed by "
        // 1.0".
        mTvDifficulty.setText(mStrDifficulty + " " + mDifficulty);

        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The right title-bar button is the submit action; the left one just closes the
                // screen.
                onAddEasy();
            }
        });

        mSbDifficulty.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // each progress step adds 0.5 to a base difficulty of 1
                mDifficulty = i / 2f + 1f;
                // For example, progress 3 gives 3 / 2f + 1 = 2.5, shown as the label plus " 2.5";
                // the float divisor keeps the half steps that integer division would lose.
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
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so typing 42 characters shows "42/100".
                mTvAppraiseLength.setText(editable.length() + "/100");
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // LinearLayout params are built here, so the placeholder view is expected to sit inside a
        // LinearLayout; its height becomes the status bar height so the content starts below the
        // bar.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(linearParams);
    }

    /**
     * 添加Easy
     */
    private void onAddEasy() {
        // Fields are checked in the order professor, course name, course number, and only the hint
        // for the first empty one is shown; the comment is optional and left unset when empty
        // rather than sent as an empty string.
        String professor = mEtProfessor.getText().toString();
        String course = mEtACourseName.getText().toString();
        String courseNumber = mEtCourseNumber.getText().toString();
        String appraise = mEtAppraise.getText().toString();

        if (professor.isEmpty()) {
            showToast(R.string.easy_professor_hint);
        } else if (course.isEmpty()) {
            showToast(R.string.easy_course_hint);
        } else if (courseNumber.isEmpty()) {
            showToast(R.string.easy_course_number_hint);
        } else {
            EasyaAddReq req = new EasyaAddReq();
            req.setOpenid(mOpenId);
            req.setDifficulty(mDifficulty);
            req.setEaysa_name(course);
            req.setTeach_name(professor);
            req.setNumber(courseNumber);
            if (!appraise.isEmpty()) {
                req.setComment(appraise);
            }
            // The result arrives later, through onAddEasySuccess or the base view's toast and
            // error methods.
            mPresenter.onAddEasy(req);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's attachment checks make it ignore any reply that arrives
        // once the screen is gone.
        mPresenter.detachView();
    }

    @Override
    public void onAddEasySuccess(EasyaAddRep rep) {
        // Shows the success toast, then finishes; nothing is returned to the screen that launched
        // this one.
        showToast(R.string.add_success);
        Gson gson = new Gson();
        EasyaAddRep.DataBean dataBean = gson.fromJson(gson.toJson(rep.getData()), EasyaAddRep.DataBean.class);
        finish();
    }

    @OnClick({R.id.et_addeasy_professor, R.id.et_addeasy_course_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_addeasy_professor:
                // Pickers are started for a result so their choice comes back to onActivityResult
                // with the matching request code.
                AddEasyProfessorActivity.start(this, PROFESSOR_REQUEST_CODE);
                break;
            case R.id.et_addeasy_course_name:
                AddEasyCourseActivity.start(this, COURSE_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves its field unchanged; on success the value is read from the
        // "Professor" or "Course" extra, which the picker screens must set.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PROFESSOR_REQUEST_CODE:
                    String professor = data.getStringExtra("Professor");
                    mEtProfessor.setText(professor);
                    break;
                case COURSE_REQUEST_CODE:
                    String course = data.getStringExtra("Course");
                    mEtACourseName.setText(course);
                    break;
            }
        }
    }
}

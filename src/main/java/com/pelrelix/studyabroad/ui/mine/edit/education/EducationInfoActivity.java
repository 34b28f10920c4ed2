/*
 * Lets the user add a new education entry or edit and delete an existing one. The caller chooses
 * the mode by passing an existing entry through a start overload, and its absence means add mode.
 * onCreate binds views, attaches the presenter, then runs init before initData, because initData
 * reads the entry that init loads from the intent. The pickers write the chosen degree and year
 * into fields that onSave validates and sends through the presenter. The presenter then calls back
 * onSaveSuccess or onDelSuccess, and each of those posts an EventBus event and closes the screen.
 */
package com.pelrelix.studyabroad.ui.mine.edit.education;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.NumberPicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.coorchice.library.SuperTextView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.user.EducationInfoSaveReq;
import com.pelrelix.studyabroad.data.user.PersonDataRep;
import com.pelrelix.studyabroad.data.user.UserEducationDelReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加或编辑教育经历
 */
public class EducationInfoActivity extends BaseActivity implements EducationInfoView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_education_school)
    EditText mEtSchool;
    @BindView(R.id.et_education_major)
    EditText mEtMajor;
    @BindView(R.id.tv_education_education)
    TextView mTvEducation;
    @BindView(R.id.ll_education_education)
    LinearLayout mLlEducation;
    @BindView(R.id.tv_education_year)
    TextView mTvYear;
    @BindView(R.id.ll_education_year)
    LinearLayout mLYear;

    /**
     * Open id of the signed-in user, read from app preferences in init and sent with both save and
     * delete requests.
     */
    private String mOpenId;

    //学历
    private String mEducation;
    //入学年份
    private int mYear;

    //正在编辑的教育经历，为空时表示新增
    PersonDataRep.DataBean.EducationListBean mEducationListBean;

    @BindView(R.id.tv_education_title)
    TextView mTvTitle;

    /**
     * Created and attached in onCreate and detached in onDestroy; its callbacks check attachment
     * before touching this screen.
     */
    private EducationInfoPresenter mPresenter;
    @BindView(R.id.tv_education_delete)
    SuperTextView mTvDelete;

    /**
     * Opens the screen in edit mode. The bean travels as a Serializable extra under the key that
     * init reads back, so the two keys must match.
     */
    public static void start(Context context, PersonDataRep.DataBean.EducationListBean educationListBean) {
        Intent starter = new Intent(context, EducationInfoActivity.class);
        starter.putExtra("educationListBean",educationListBean);
        context.startActivity(starter);
    }

    /**
     * Opens the screen in add mode: with no extra, init reads null, the form stays empty and the
     * delete button is not made visible.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EducationInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_info);
        // Views must be bound before init and initData touch mTbTitle, mTvTitle and the input
        // fields.
        setUnBinder(ButterKnife.bind(this));

        mPresenter = new EducationInfoPresenter();
        mPresenter.attachView(this);

        initStatusBar();
        // init must run before initData, since initData depends on mEducationListBean being loaded
        // from the intent.
        init();

        initData();

    }

    @Override
    protected void init() {
        AppPreferencesHelper helper = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext());
        mOpenId = helper.getOpenId();

        // Null when the screen was opened with the no-argument start; the branch below then picks
        // add mode.
        mEducationListBean = (PersonDataRep.DataBean.EducationListBean) getIntent()
                .getSerializableExtra("educationListBean");

        // The left title button leaves without saving; the right one runs validation and, if it
        // passes, the save request.
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                onSave();
            }
        });

        if (mEducationListBean == null){
            mTvTitle.setText(R.string.mine_add_education_info);


        }else{
            mTvTitle.setText(R.string.mine_edit_education_info);
            mTvDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the edited entry into the form and into mEducation and mYear, so onSave and the
     * pickers start from the existing values. Enrolment time must be a decimal string: "2015"
     * gives mYear 2015 and the label "2015年".
     */
    private void initData() {
        if (mEducationListBean != null){
            mEtSchool.setText(mEducationListBean.getSchool());
            mEtMajor.setText(mEducationListBean.getMajor());
            mYear = Integer.parseInt(mEducationListBean.getEnrolment_time());
            mEducation = mEducationListBean.getEducation();

            mTvYear.setText(mYear+"年");
            mTvEducation.setText(mEducation);

        }
    }

    @Override
    protected void initStatusBar() {
        // Width -1 is MATCH_PARENT; the height equals the status bar height, so this placeholder
        // view reserves exactly that space.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(linearParams);
    }

    /**
     * Checks school, major, degree and year in that order and stops with a toast at the first one
     * missing. A request is built only when all four are present.
     */
    private void onSave(){
        String school = mEtSchool.getText().toString();
        String major = mEtMajor.getText().toString();

        if (school.isEmpty()){
            showToast(R.string.mine_education_info_school_hint);
            return;
        }

        if (major.isEmpty()){
            showToast(R.string.mine_education_info_major_hint);
            return;
        }

        if (mEducation == null || mEducation.isEmpty()){
            showToast("请选择学历");
            return;
        }

        // 0 is the int default and means no year has been picked; the picker range starts at 1970,
        // so a real choice can never be 0.
        if (mYear == 0){
            showToast("请选择入学年份");
            return;
        }

        EducationInfoSaveReq req = new EducationInfoSaveReq();
        // The entry id is set only in edit mode, and it is the one field that differs between add
        // and edit requests.
        if (mEducationListBean != null){
            req.setEopenid(mEducationListBean.getEopenid());
        }
        req.setSchool(school);
        req.setMajor(major);
        req.setEducation(mEducation);
        // The year is sent as text, so 2015 becomes "2015".
        req.setEnrolment_time(mYear+"");
        req.setOpenid(mOpenId);

        mPresenter.onEducationInfoSave(req);

    }

    /**
     * Reached only from the delete dialog, and init makes the delete button visible only in edit
     * mode, so mEducationListBean is expected to be non-null here.
     */
    private void onDelete() {
        UserEducationDelReq req = new UserEducationDelReq();
        req.setEopenid(mEducationListBean.getEopenid());
        req.setOpenid(mOpenId);

        mPresenter.onEducationDel(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached so that network replies arriving after the screen is gone find no
        // view and return early.
        mPresenter.detachView();
    }

    @OnClick({R.id.ll_education_education, R.id.ll_education_year,R.id.tv_education_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_education_education:
                onShowEducation();
                break;
            case R.id.ll_education_year:
                // Passes the current year so the picker reopens on it; 0 means nothing is
                // preselected.
                onShowYear(mYear);
                break;
            case R.id.tv_education_delete:
                showDelDialog();
                break;
            default:
                break;

        }
    }

    /**
     * Shows a non-looping wheel of years from 1970 to 2019 in steps of 1. A nonzero year is
     * preselected. A pick stores the number in mYear and shows it with the "年" suffix, for example
     * 2016 becomes "2016年".
     */
    public void onShowYear(int year) {
        NumberPicker picker = new NumberPicker(this);
        picker.setCanLoop(false);
        picker.setLineVisible(false);
        picker.setWheelModeEnable(true);
        picker.setOffset(2);
        picker.setRange(1970, 2019, 1);
        picker.setLabel("年");

        if (year != 0) {
            picker.setSelectedItem(year);
        }

        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                mYear = item.intValue();
                mTvYear.setText(mYear + "年");
            }
        });
        picker.show();
    }

    /**
     * Offers four fixed degree labels. The chosen label string itself is stored and later sent as
     * the education value. The current value is preselected when one is set.
     */
    public void onShowEducation() {
        String[] educations = {"硕士", "本科", "高中", "初中"};
        SinglePicker<String> picker = new SinglePicker<>(this,educations);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(false);//隐藏内部横线
        picker.setWheelModeEnable(true);
        picker.setOffset(2);//偏移量
        if (mEducation != null && !mEducation.isEmpty()){
            picker.setSelectedItem(mEducation);//初始化时显示的数据
        }

        // 监听选项
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                mEducation = item;
                mTvEducation.setText(mEducation);
            }
        });
        picker.show();
    }

    /**
     * The first button listener only dismisses the dialog. The second dismisses it and then sends
     * the delete request.
     */
    private void showDelDialog() {
        final NormalDialog dialog = new NormalDialog(this);

        dialog.content("是否删除？")
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                        onDelete();
                    }
                });
    }

    /**
     * Called by the presenter once the server reports success; the posted event lets subscribers
     * reload before this screen finishes.
     */
    @Override
    public void onSaveSuccess() {
        showToast("保存成功");

        EventBusInfo info = new EventBusInfo("TYPE_EDUCATION_INFO_SAVE_SUCCEED");
        EventBus.getDefault().post(info);

        finish();
    }

    @Override
    public void onDelSuccess() {
        showToast("删除成功");

        // Posts the same event type as a save, so one subscriber handler covers both outcomes.
        EventBusInfo info = new EventBusInfo("TYPE_EDUCATION_INFO_SAVE_SUCCEED");
        EventBus.getDefault().post(info);

        finish();
    }
}

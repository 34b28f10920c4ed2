/*
 * Runs the first step of a phone-based password reset. The user types a phone number, may pick a
 * country, asks for a code, types the six-digit code and presses Next to have it checked. Views
 * are bound and the presenter is attached in onCreate, and it is detached in onDestroy. The
 * presenter answers through onSuccess, which starts a countdown on the get-code label, and
 * onCheckSuccess, which stores an open id and opens ChangePasswordActivity. mCountryCode is shared
 * by validation and both requests, and a country picked in PickActivity updates it.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword;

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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckRep;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckReq;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.login.resetpassword.change.ChangePasswordActivity;
import com.pelrelix.studyabroad.ui.login.resetpassword.email.EmailResetPasswordActivity;
import com.pelrelix.studyabroad.utils.CountDownHelper;
import com.pelrelix.studyabroad.utils.PhoneUtils;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_reset_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_reset_getcode)
    TextView mTvGetcode;
    @BindView(R.id.et_reset_code)
    EditText mEtCode;
    @BindView(R.id.tv_reset_next)
    TextView mTvNext;
    @BindView(R.id.tv_reset_country)
    TextView mTvCountry;


    private ResetPasswordPresenter mPresenter;
    /**
     * The phone text is read again on each click, so edits made between clicks are picked up.
     */
    private String mPhone;
    /**
     * Area code used for validation and both requests; it stays "86" until the picker returns a
     * country.
     */
    private String mCountryCode ="86";

    public static void start(Context context) {
        Intent starter = new Intent(context, ResetPasswordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_password);
        // Binding must come before init(), which uses mTbTitle, mEtPhone and mEtCode. The Unbinder
        // is handed to BaseActivity.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new ResetPasswordPresenter();
        // Attached before any click can reach the presenter; its callbacks come back to this
        // activity as ResetPasswordView.
        mPresenter.attachView(this);

        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The right title button replaces this screen with the email reset screen.
                finish();
                EmailResetPasswordActivity.start(getContext());
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A change in either field re-evaluates whether Next is enabled.
                onNextEnabled();
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onNextEnabled();
            }
        });
    }


    /**
     * Next is enabled only when the phone has more than six characters and the code has exactly
     * six. For example, phone "1234567" with code "123456" enables it, while phone "123456" or a
     * five-digit code disables it.
     */
    private void onNextEnabled() {
        if (mEtPhone.getText().toString().length() > 6 && mEtCode.getText().length() == 6) {
            mTvNext.setEnabled(true);
        } else {
            mTvNext.setEnabled(false);
        }
    }


    @Override
    protected void initStatusBar() {
        // Sizes the placeholder view to this device's status bar height, so content starts below
        // the status bar.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,//宽
                ScreenUtils.getStatusBarHeight(this));//高 根据不同手机分辨获取状态栏高度
        mViewStatusBar.setLayoutParams(param);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @OnClick({R.id.tv_reset_getcode, R.id.tv_reset_next,R.id.tv_reset_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_reset_country:
                // Request code 111 must match the check in onActivityResult, or the picked country
                // is ignored.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class),111);
                break;
            case R.id.tv_reset_getcode:     //获取验证码
                mPhone = mEtPhone.getText().toString();
                // The number is checked against the current area code before a code is requested.
                // If the check fails, a hint is shown and nothing is sent.
                if (!PhoneUtils.validPhoneNumber(mCountryCode, mPhone)) {
                    showToast(getResources().getString(R.string.reg_phone_number_hint));
                    break;
                }

                LoginForgetCodeReq req = new LoginForgetCodeReq();
                req.setArea_code(mCountryCode);
                req.setUser_name(mPhone);
                mPresenter.onLoginForgetCode(req);
                break;

            case R.id.tv_reset_next:        //下一页按钮

                mPhone = mEtPhone.getText().toString();
                if (!PhoneUtils.validPhoneNumber(mCountryCode, mPhone)) {
                    showToast(getResources().getString(R.string.reg_phone_number_hint));
                    break;
                }
                if (mEtCode.getText().toString().equals("")) {
                    showToast(R.string.reg_code_hint);
                    break;
                }
                // Sends the area code, phone and typed code together, so the check uses the same
                // number the code was sent to.
                LoginForgetCodeCheckReq req2 = new LoginForgetCodeCheckReq();
                req2.setArea_code(mCountryCode);
                req2.setUser_name(mPhone);
                req2.setCode(mEtCode.getText().toString());
                mPresenter.onLoginForgetCodeCheck(req2);
                break;
        }
    }


    @Override
    public void onSuccess() {
        showToast("验证码已发送");

        String hintInfo = getResources().getString(R.string.login_phone_securitycode_hint);
        String endInfo = getResources().getString(R.string.login_phone_securitycode_getcode);
        // Starts a countdown on the get-code label with 60 and 1, using the hint and end texts
        // from resources.
        CountDownHelper helper = new CountDownHelper(mTvGetcode, endInfo, hintInfo, 60, 1);
        helper.start();
    }

    @Override
    public void onCheckSuccess(LoginForgetCodeCheckRep rep) {
        Gson gson = new Gson();
        // Gson turns getData() into JSON and parses it back as a DataBean, which gives getData()'s
        // untyped value a typed form through dataX.
        rep.setDataX(gson.fromJson(gson.toJson(rep.getData()), LoginForgetCodeCheckRep.DataBean.class));
        // The open id is stored before the next screen starts, so it is already saved when
        // ChangePasswordActivity opens.
        AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).setOpenId(rep.getDataX().getUsopenid());
        ChangePasswordActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when the pick succeeded, so it is not null there.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The picked country's code becomes the area code, and the label gets a "+" prefix.
            // For example, a code of 44 gives mCountryCode "44" and the label "+44".
            mCountryCode = "" + Country.fromJson(data.getStringExtra("country")).code;
            mTvCountry.setText("+" + mCountryCode);
        }
    }
}

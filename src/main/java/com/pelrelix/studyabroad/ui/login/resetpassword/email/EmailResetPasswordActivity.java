/*
 * Drives the email step of password recovery: the user enters an email, asks for a code, types the
 * code and taps Next. Clicks are checked here and turned into request objects for
 * EmailResetPasswordPresenter. The presenter calls the network and reports back through onSuccess,
 * meaning the code was sent and a countdown starts on the get-code button, or through
 * onCheckSuccess, meaning the code was accepted. The presenter is attached in onCreate before any
 * listener exists and detached in onDestroy, after which its callbacks are ignored. A successful
 * check stores the returned open id in preferences before opening ChangePasswordActivity.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckRep;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckReq;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.login.resetpassword.ResetPasswordActivity;
import com.pelrelix.studyabroad.ui.login.resetpassword.change.ChangePasswordActivity;
import com.pelrelix.studyabroad.utils.CountDownHelper;
import com.pelrelix.studyabroad.utils.PhoneUtils;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

public class EmailResetPasswordActivity extends BaseActivity implements EmailResetPasswordView {


    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_reset_email)
    EditText mEtEmail;
    @BindView(R.id.tv_reset_next)
    TextView mTvNext;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tv_reset_getcode)
    TextView mTvGetcode;
    @BindView(R.id.et_reset_code)
    EditText mEtCode;

    /**
     * Created and attached in onCreate before init wires any listener, so click handlers can rely
     * on it being non-null and attached.
     */
    private EmailResetPasswordPresenter mPresenter;
    /**
     * Overwritten with the field's current text on every click, so each request uses what is typed
     * now, never an earlier value.
     */
    private String mEmail;

    public static void start(Context context) {
        Intent intent = new Intent(context, EmailResetPasswordActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_reset_password);
        setUnBinder(ButterKnife.bind(this));

        mPresenter = new EmailResetPasswordPresenter();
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
                // finish only schedules teardown, so getContext is still usable on the next line;
                // the right action therefore replaces this screen with ResetPasswordActivity
                // instead of stacking it on top.
                finish();
                ResetPasswordActivity.start(getContext());
            }
        });

        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers call the same check, so the Next state reflects both fields
                // whichever one changed.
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

    // "Next" is only enabled once an email and a six-digit code have been entered
    private void onNextEnabled(){
        if (mEtEmail.getText().toString().length()>6 && mEtCode.getText().length()==6){
            mTvNext.setEnabled(true);
        }else {
            mTvNext.setEnabled(false);
        }
    }



    @Override
    protected void initStatusBar() {
        // Gives the placeholder view the status bar's height so the content below starts under the
        // bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After detaching, presenter callbacks that arrive later find no view and return early.
        mPresenter.detachView();
    }

    @Override
    public void onSuccess() {
        showToast("验证码已发送");
        String hint = getResources().getString(R.string.login_phone_securitycode_hint);
        String checking = getResources().getString(R.string.login_phone_securitycode_getcode);
        // Starts a countdown on the get-code button with the two strings; how it counts and
        // restores the button is up to CountDownHelper.
        new CountDownHelper(mTvGetcode, checking, hint, 60, 1).start();

    }

    @Override
    public void onCheckSuccess(LoginForgetCodeCheckRep rep) {
        Gson gson = new Gson();
        // getData is written back to JSON and parsed as DataBean, turning whatever shape Gson gave
        // the data field into the typed bean that getUsopenid reads; setDataX keeps the result on
        // rep.
        rep.setDataX(gson.fromJson(gson.toJson(rep.getData()), LoginForgetCodeCheckRep.DataBean.class));
        AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext())
                .setOpenId(rep.getDataX().getUsopenid());
        // This activity is not finished here, so going back from ChangePasswordActivity returns to
        // this screen.
        ChangePasswordActivity.start(this);
    }

    @OnClick({R.id.tv_reset_getcode, R.id.tv_reset_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_getcode:
                mEmail = mEtEmail.getText().toString();
                // An invalid email stops here with a toast, so no request is sent and no countdown
                // starts.
                if (!PhoneUtils.isEmail(mEmail)) {
                    showToast(getResources().getString(R.string.reg_email_hint));
                } else {
                    LoginForgetCodeReq req = new LoginForgetCodeReq();
                    req.setUser_name(mEmail);
                    mPresenter.onLoginForgetCode(req);
                }
                break;
            case R.id.tv_reset_next:
                mEmail = mEtEmail.getText().toString();
                if (!PhoneUtils.isEmail(mEmail)) {
                    showToast(getResources().getString(R.string.reg_email_hint));
                } else if (mEtCode.getText().toString().equals("")) {
                    showToast(R.string.reg_code_hint);
                } else {
                    LoginForgetCodeCheckReq req = new LoginForgetCodeCheckReq();
                    req.setUser_name(mEmail);
                    req.setCode(mEtCode.getText().toString());
                    mPresenter.onLoginForgetCodeCheck(req);
                }
                break;
            default:
                break;
        }
    }
}

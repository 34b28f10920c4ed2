/*
 * Clicks on the five buttons go through onClick to the presenter or to other screens. A password
 * login sends a LoginReq, and the presenter answers through onLoginSuccess(LoginRep). For WeChat,
 * onWXAuth starts the sign-in, the answer arrives over EventBus in onWxAuthResp, and its code goes
 * back to the presenter as a token request; that path ends in onLoginSuccess(LoginOrBindRep). The
 * EventBus registration lasts from init to onDestroy, so the WeChat answer is only received while
 * this screen exists.
 */
package com.pelrelix.studyabroad.ui.login.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.application.MyAppApplication;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.login.LoginOrBindRep;
import com.pelrelix.studyabroad.data.login.LoginRep;
import com.pelrelix.studyabroad.data.login.LoginReq;
import com.pelrelix.studyabroad.data.login.wx.WxTokenReq;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.ui.login.resetpassword.ResetPasswordActivity;
import com.pelrelix.studyabroad.ui.login.speedy.SpeedyActivity;
import com.pelrelix.studyabroad.ui.register.RegisterActivity;
import com.pelrelix.studyabroad.utils.AppManager;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The login screen: account (mobile or email) and password, pre-filled with the account saved at
 * registration; WeChat login; links to SMS login, registration and the password reset. Every
 * successful login saves the user, closes all screens and opens MainActivity.
 */
public class AccountActivity extends BaseActivity implements AccountView, View.OnClickListener {

    private AccountPresenter mPresenter;
    private EditText mEtAccount;
    private EditText mEtPassword;

    public static void start(Context context) {
        Intent starter = new Intent(context, AccountActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // The presenter is created and attached before init wires the click listeners, so any
        // click already finds it.
        mPresenter = new AccountPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        mEtAccount = findViewById(R.id.et_account_user);
        mEtPassword = findViewById(R.id.et_account_password);
        // These are rewritten by each successful password login, so the fields show the last
        // account that logged in this way.
        mEtAccount.setText(mAppPreferencesHelper.getAccount());
        mEtPassword.setText(mAppPreferencesHelper.getPassword());
        int[] ids = {R.id.tv_account_login, R.id.tv_account_wx, R.id.tv_account_speedy,
                R.id.tv_account_register, R.id.tv_account_forget};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initStatusBar() {
        // The placeholder view takes the status bar's height, so the content starts below the bar.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        findViewById(R.id.view_status_bar).setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_account_login:
                // Only the account is trimmed: " bob " is sent as "bob", but spaces in the
                // password are kept.
                String account = mEtAccount.getText().toString().trim();
                String password = mEtPassword.getText().toString();
                // The account is checked first, so with both fields empty only the account hint is
                // shown.
                if (account.isEmpty()) {
                    showToast(R.string.account_user_hint);
                } else if (password.isEmpty()) {
                    showToast(R.string.account_password_hint);
                } else {
                    LoginReq req = new LoginReq();
                    req.setUser_name(account);
                    req.setPassword(password);
                    mPresenter.onLogin(req);
                }
                break;
            case R.id.tv_account_wx:
                mPresenter.onWXAuth();
                break;
            case R.id.tv_account_speedy:
                SpeedyActivity.start(this);
                break;
            case R.id.tv_account_register:
                RegisterActivity.start(this);
                break;
            case R.id.tv_account_forget:
                ResetPasswordActivity.start(this);
                break;
        }
    }

    /**
     * WeChat's answer to onWXAuth, handed on by WXEntryActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuthResp(SendAuth.Resp resp) {
        mPresenter.onWxGetToken(new WxTokenReq(MyAppApplication.WX_APP_ID, MyAppApplication.WX_APP_SECRET, resp.code));
    }

    @Override
    public void onLoginSuccess(LoginRep loginRep) {
        Gson gson = new Gson();
        // The data value is turned into a LoginRep.DataBean by writing it to JSON and reading it
        // back, and the typed bean is also stored on loginRep.
        LoginRep.DataBean dataBean = gson.fromJson(gson.toJson(loginRep.getData()), LoginRep.DataBean.class);
        loginRep.setDataBean(dataBean);
        mAppPreferencesHelper.setUserInfo(dataBean.getOpenid(), dataBean.getRy_token(), dataBean.getNick_name(), dataBean.getHead_img(),
                dataBean.getMobile(), dataBean.getArea_code(), dataBean.getSchool_name(), dataBean.getSchool_id(), dataBean.getLogo());
        // The field text is read again here, trimmed the same way as the request, so the saved
        // account matches what was sent.
        mAppPreferencesHelper.setAccount(mEtAccount.getText().toString().trim());
        mAppPreferencesHelper.setPassword(mEtPassword.getText().toString());
        // All screens are closed before MainActivity is started, so going back from it does not
        // return to the login screen.
        AppManager.getAppManager().finishAllActivity();
        MainActivity.start(this);
    }

    @Override
    public void onLoginSuccess(LoginOrBindRep rep) {
        Gson gson = new Gson();
        LoginOrBindRep.DataBean dataBean = gson.fromJson(gson.toJson(rep.getData()), LoginOrBindRep.DataBean.class);
        mAppPreferencesHelper.setUserInfo(dataBean.getOpenid(), dataBean.getRy_token(), dataBean.getNick_name(), dataBean.getHead_img(),
                dataBean.getMobile(), dataBean.getArea_code(), dataBean.getSchool_name(), dataBean.getSchool_id(), dataBean.getLogo());
        AppManager.getAppManager().finishAllActivity();
        MainActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in init, so no later WeChat answer reaches a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }
}

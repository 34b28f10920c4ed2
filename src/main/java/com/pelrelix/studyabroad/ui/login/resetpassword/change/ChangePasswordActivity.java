/*
 * Screen where the user enters a new password twice. Typing in either field re-evaluates whether
 * the next button is enabled. Tapping it compares the two entries and, when they are equal, sends
 * both with the stored open id through ChangePasswordPresenter. The presenter is attached in
 * onCreate and detached in onDestroy. On success the screen closes itself and the earlier reset
 * screens.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword.change;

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
import com.pelrelix.studyabroad.data.login.LoginResetPasswordReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.login.resetpassword.ResetPasswordActivity;
import com.pelrelix.studyabroad.ui.login.resetpassword.email.EmailResetPasswordActivity;
import com.pelrelix.studyabroad.utils.AppManager;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_change_psd)
    EditText mEtPsd;
    @BindView(R.id.et_change_confirm_psd)
    EditText mEtConfirmPsd;
    @BindView(R.id.tv_reset_next)
    TextView mTvNext;

    private ChangePasswordPresenter mPresenter;

    /**
     * Starts the screen with no extras, because the open id for the request is read from
     * preferences instead.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setUnBinder(ButterKnife.bind(this));
        // Attaching here, paired with detachView in onDestroy, bounds the period in which the
        // presenter may call back into this activity.
        mPresenter = new ChangePasswordPresenter();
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
                // The right title action closes this screen and starts ResetPasswordActivity anew.
                finish();
                ResetPasswordActivity.start(getContext());
            }
        });
        mEtPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers call the same check, so editing either field updates the button
                // from the current lengths of both fields.
                onNextEnabled();
            }
        });
        mEtConfirmPsd.addTextChangedListener(new TextWatcher() {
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

    // Both password fields need at least 6 characters before "next" is enabled
    private void onNextEnabled() {
        // Example: "12345" and "123456" have lengths 5 and 6, so the button stays disabled, and a
        // sixth character in the first field enables it. Whether the two entries match is checked
        // only on click.
        if (mEtPsd.getText().length() >= 6 && mEtConfirmPsd.getText().length() >= 6)
            mTvNext.setEnabled(true);
        else
            mTvNext.setEnabled(false);
    }

    @Override
    protected void initStatusBar() {
        // Sizes the placeholder view to the status bar height so the content below starts under
        // the bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, callbacks that arrive later see no attached view and return early
        // instead of touching this finished activity.
        mPresenter.detachView();
    }

    @Override
    public void onSuccess() {
        // The toast text reports that the password was reset.
        showToast("密码重置成功");
        finish();
        // Asks AppManager to finish the earlier reset screens by class, both ResetPasswordActivity
        // and EmailResetPasswordActivity.
        AppManager.getAppManager().finishActivity(ResetPasswordActivity.class);
        AppManager.getAppManager().finishActivity(EmailResetPasswordActivity.class);
    }

    @OnClick(R.id.tv_reset_next)
    public void onViewClicked() {
        String psd = mEtPsd.getText().toString();
        String confirmPsd = mEtConfirmPsd.getText().toString();
        // The comparison is exact and case-sensitive. A mismatch shows a toast saying the two
        // passwords differ and sends nothing.
        if (psd.equals(confirmPsd)){
            LoginResetPasswordReq req = new LoginResetPasswordReq();
            // The open id saved in preferences identifies whose password is reset. Both entries
            // are sent, as password and re_password.
            req.setUsopenid(AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId());
            req.setPassword(psd);
            req.setRe_password(confirmPsd);
            mPresenter.onLoginResetPassword(req);
        }else
            showToast("两次密码不相同");
    }
}

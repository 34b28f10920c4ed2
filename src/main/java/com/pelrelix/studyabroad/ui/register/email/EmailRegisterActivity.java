/*
 * Collects an email and a password, keeps the Next button enabled only while both fields are long
 * enough, and checks them again on tap before sending a registration request through the
 * presenter. On a successful reply, the returned openid and the entered credentials are saved in
 * preferences, the screen closes and the basic-info step opens. The title bar's right action
 * replaces this screen with RegisterActivity. The presenter is attached in onCreate and detached
 * in onDestroy.
 */
package com.pelrelix.studyabroad.ui.register.email;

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
import com.pelrelix.studyabroad.data.register.EmailRegisterRep;
import com.pelrelix.studyabroad.data.register.EmailRegisterReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.register.RegisterActivity;
import com.pelrelix.studyabroad.ui.register.basicinfo.BasicInfoActivity;
import com.pelrelix.studyabroad.utils.PhoneUtils;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

/**
 * 邮箱注册
 */
public class EmailRegisterActivity extends BaseActivity implements EmailRegisterView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_register_email)
    EditText mEtEmail;
    @BindView(R.id.et_register_password)
    EditText mEtPassword;
    @BindView(R.id.tv_register_next)
    TextView mTvNext;

    private EmailRegisterPresenter mPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, EmailRegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_register);
        // Binding also wires the Next button's click to onViewClicked.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new EmailRegisterPresenter();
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
                // finish is called first, so this screen does not stay in the back stack under
                // RegisterActivity.
                finish();
                RegisterActivity.start(getContext());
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
                // Both watchers apply the same rule: the email must be longer than 6 characters
                // and the password at least 6. For example, a 6-character email with an
                // 8-character password keeps the button disabled.
                if (s.length() > 6 && mEtPassword.getText().length() >= 6) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher recomputes the state when the password changes, so typing in either
                // field updates the button.
                if (mEtEmail.getText().length() > 6 && s.toString().length() >= 6) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @OnClick(R.id.tv_register_next)
    public void onViewClicked() {
        String email = mEtEmail.getText().toString();
        String password = mEtPassword.getText().toString();
        // The email format is checked first, so an invalid email is reported even when the
        // password is also too short.
        if (!PhoneUtils.isEmail(email)) {
            showToast(getResources().getString(R.string.reg_email_hint));
        } else if (password.equals("") || password.length() < 6) {
            showToast(getResources().getString(R.string.reg_password_hint));
        } else {
            // Only input that passed both checks is sent.
            EmailRegisterReq req = new EmailRegisterReq(email, password);
            mPresenter.onEmailRegister(req);
        }
    }

    @Override
    public void onRegisterSuccess(EmailRegisterRep rep) {
        // The field text is still readable after finish, because finish does not destroy the
        // activity at once.
        AppPreferencesHelper helper = new AppPreferencesHelper(getApplicationContext());
        helper.setOpenId(rep.getData().getOpenid());
        finish();
        helper.setAccount(mEtEmail.getText().toString());
        helper.setPassword(mEtPassword.getText().toString());
        BasicInfoActivity.start(this);
    }
}

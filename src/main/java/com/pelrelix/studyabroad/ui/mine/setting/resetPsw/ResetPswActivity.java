/*
 * Screen for changing the password of the user whose openid is stored in preferences. The title
 * bar's right button reads the old, new and confirmation fields, checks them locally, and hands a
 * UserResetPswReq to ResetPswPresenter. The presenter reports back through ResetPswView, and
 * onSuccess shows a toast and closes the screen. A text link opens the forgotten-password screen
 * instead.
 */
package com.pelrelix.studyabroad.ui.mine.setting.resetPsw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.pelrelix.studyabroad.data.user.UserResetPswReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.login.resetpassword.ResetPasswordActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

public class ResetPswActivity extends BaseActivity implements ResetPswView {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_reset_old_psd)
    EditText mEtOldPsd;
    @BindView(R.id.et_reset_psd)
    EditText mEtPsd;
    @BindView(R.id.et_reset_confirm_psd)
    EditText mEtConfirmPsd;
    @BindView(R.id.tv_reset_forget_password)
    TextView mTvForgetPassword;

    private ResetPswPresenter mPresenter;
    private String mOpenId;

    public static void start(Context context) {
        Intent intent = new Intent(context, ResetPswActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_psw);
        // Binding must come before initStatusBar and init, which read the bound views. The
        // presenter is attached before any submit so that onResetPsw finds a view.
        setUnBinder(ButterKnife.bind(this));
        mPresenter =new ResetPswPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The right title-bar button acts as the submit action.
                onResetPsw();
            }
        });
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * Checks run in a fixed order and stop at the first problem, so only one toast shows: empty
     * old, empty new, empty confirmation, then mismatch. For example, old "a", new "b", confirm
     * "c" passes the empty checks and stops at the mismatch.
     */
    private void onResetPsw(){
        String old_psw = mEtOldPsd.getText().toString();
        String psw = mEtPsd.getText().toString();
        String confirm_psw = mEtConfirmPsd.getText().toString();
        if(old_psw.isEmpty()){
            showToast(R.string.reset_change_oldpsd);
            return;
        }
        if(psw.isEmpty()){
            showToast(R.string.reset_change_newpsd);
            return;
        }
        if (confirm_psw.isEmpty()){
            showToast(R.string.reset_change_confirmpsd_hint);
            return;
        }
        // The comparison is exact, so a case difference or a trailing space counts as a mismatch.
        // No other rule, such as length, is checked here.
        if(!psw.equals(confirm_psw)){
            showToast("两次密码不相同");
            return;
        }
        UserResetPswReq req = new UserResetPswReq();
        req.setOpenid(mOpenId);
        req.setOld_password(old_psw);
        req.setPassword(psw);
        // Both new-password fields are sent, although they are already known to be equal.
        req.setRe_password(confirm_psw);
        mPresenter.onResetPsw(req);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void onSuccess() {
        // finish runs only after the presenter reports an accepted reply, so a rejected change
        // keeps the typed values on screen.
        showToast("修改成功");
        finish();
    }

    @OnClick(R.id.tv_reset_forget_password)
    public void onViewClicked() {
        // 进入忘记密码界面
        ResetPasswordActivity.start(this);

    }
}

/*
 * The settings screen: onCreate binds the views, sizes the status-bar spacer and wires the title
 * bar's back action, and the bound row clicks then route through onViewClicked by view id. Three
 * rows open other screens, while the logout text goes through a confirmation dialog to onLogout,
 * which ends the session and replaces the whole activity stack with the login screen. Binding has
 * to follow setContentView, and initStatusBar and init have to follow the binding.
 */
package com.pelrelix.studyabroad.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.ui.login.account.AccountActivity;
import com.pelrelix.studyabroad.ui.mine.setting.feedback.FeedBackActivity;
import com.pelrelix.studyabroad.ui.mine.setting.noticeSetting.NoticeSettingActivity;
import com.pelrelix.studyabroad.ui.mine.setting.resetPsw.ResetPswActivity;
import com.pelrelix.studyabroad.utils.AppManager;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

import io.rong.imkit.RongIM;

/**
 * 设置: opens the notice settings, the password change and the feedback screens, and logs out
 * after a confirmation.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.ll_setting_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.ll_setting_password)
    LinearLayout mLlPassword;
    @BindView(R.id.ll_setting_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.tv_setting_logout)
    TextView mTvLogout;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The binding looks views up in the inflated layout, so it needs the content view set on
        // the line above; the unbinder returned is handed to the base class.
        setUnBinder(ButterKnife.bind(this));
        // Both initStatusBar and init touch bound fields, so calling them before the bind would
        // hit null views.
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        // The left action closes this screen; the right action is left empty, so tapping it does
        // nothing.
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Giving the spacer the status bar's height pushes the title bar below the system status
        // bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(lp);
    }

    @OnClick({R.id.ll_setting_notice, R.id.ll_setting_password, R.id.ll_setting_feedback, R.id.tv_setting_logout})
    public void onViewClicked(View view) {
        // Only the four ids listed in the click annotation are wired to this method, and each has
        // its own case.
        switch (view.getId()) {
            case R.id.ll_setting_notice://通知设置
                NoticeSettingActivity.start(this);
                break;
            case R.id.ll_setting_password://修改密码
                ResetPswActivity.start(this);
                break;
            case R.id.ll_setting_feedback://意见反馈
                FeedBackActivity.start(this);
                break;
            case R.id.tv_setting_logout://退出登录
                showLogoutDialog();
                break;
        }
    }

    /**
     * The first button only closes the dialog. The second closes it and then logs out.
     */
    private void showLogoutDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content(getString(R.string.setting_logout_confirm))
                .show();
        // The listeners are attached after show(); a tap cannot arrive before this method returns
        // on the UI thread, so no click is missed.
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
                        // The dialog is dismissed before onLogout runs, because that call closes
                        // the activity the dialog belongs to.
                        dialog.dismiss();
                        onLogout();
                    }
                });
    }

    /**
     * Clears the saved user, leaves the chat service, closes every open screen and shows the login
     * screen; this activity is still the launching context although it is finishing.
     */
    private void onLogout() {
        mAppPreferencesHelper.setLogOut();
        RongIM.getInstance().logout();
        AppManager.getAppManager().finishAllActivity();
        // The login screen starts after the stack is cleared, so it ends up as the only screen
        // left.
        AccountActivity.start(this);
    }
}

/*
 * Screen where the user enters an email address to bind. The title bar's right action validates
 * the address and asks BindMailPresenter to send a code email with the openid stored in
 * preferences. When the view reports a successful bind, the address is posted on EventBus as a
 * TYPE_BIND_EMAIL_SUCCEED event and the screen closes. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.pelrelix.studyabroad.ui.mine.edit.bindmail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.user.BindEmailCodeReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.PhoneUtils;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;

public class BindMailActivity extends BaseActivity implements BindMailView {


    private BindMailPresenter mPresenter;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_bind_mail_mail)
    EditText mEtMail;

    /**
     * mOpenId is read once in init. mEmail keeps the last submitted address so onBindeSuccess can
     * post it.
     */
    private String mOpenId,mEmail;
    public static void start(Context context){
        Intent intent = new Intent(context,BindMailActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mail);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new BindMailPresenter();
        // The presenter is attached before init installs the click handler. Its methods return
        // early while no view is attached.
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
                onSave();
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // The placeholder is sized to the status bar height, and its LayoutParams type has to
        // match a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams. MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    private void onSave(){
        mEmail = mEtMail.getText().toString();
        // Input that fails PhoneUtils.isEmail is dropped without a message, and no request is
        // sent.
        if(PhoneUtils.isEmail(mEmail)){
            BindEmailCodeReq req = new BindEmailCodeReq();
            req.setEmail(mEmail);
            req.setOpenid(mOpenId);
            mPresenter.onBindMobileCode(req);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void onGetCodeSuccess() {
        showToast("邮件已发送，请注意查收！");
    }

    @Override
    public void onBindeSuccess() {
        EventBusInfo eventBusInfo = new EventBusInfo("TYPE_BIND_EMAIL_SUCCEED");
        eventBusInfo.setEmail(mEmail);
        EventBus.getDefault().post(eventBusInfo);
        finish();
    }
}

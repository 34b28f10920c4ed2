/*
 * Screen with one switch for the fans notice setting. On creation it reads the stored openid, asks
 * NoticeSettingPresenter to load the current value, and sets the switch from the reply. Flipping
 * the switch sends a save with fans set to 1 or 0. The activity calls toggleSwitch only from
 * onSaveSuccess, after the presenter reports an accepted save. The presenter is attached in
 * onCreate and detached in onDestroy, and its callbacks check isViewAttached before touching the
 * screen.
 */
package com.pelrelix.studyabroad.ui.mine.setting.noticeSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.user.UserNoticeSetRep;
import com.pelrelix.studyabroad.data.user.UserNoticeSetReq;
import com.pelrelix.studyabroad.data.user.UserNoticeSetSaveRep;
import com.pelrelix.studyabroad.data.user.UserNoticeSetSaveReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class NoticeSettingActivity extends BaseActivity implements NoticeSettingView {


    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.sv_notice_fans)
    SwitchView mSvFans;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;

    private NoticeSettingPresenter mPresenter;
    private String mOpenId;

    /**
     * Uses a plain intent with no extras, because the screen reads the openid from preferences
     * itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NoticeSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_setting);
        // Views are bound before initStatusBar and init run, since both use the bound fields. The
        // presenter is attached before getUserNoticeSet because the presenter sends no request
        // while no view is attached.
        setUnBinder(ButterKnife.bind(this));

        mPresenter=new NoticeSettingPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
        getUserNoticeSet();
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

            }
        });
        // Each direction sends its target value: on sends fans 1 with isOpend true, off sends fans
        // 0 with false. The flag travels back through the presenter to onSaveSuccess.
        mSvFans.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                onUserNoticeSetSave(1, true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                onUserNoticeSetSave(0,false);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Gives the placeholder view the status bar's height so the content below starts under the
        // status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }


    private void getUserNoticeSet(){
        UserNoticeSetReq req = new UserNoticeSetReq();
        req.setOpenid(mOpenId);
        mPresenter.getUserNoticeSet(req,mEmptyLayout);
    }
    /**
     * isOpend is never sent to the server; it only tells onSaveSuccess which state to show.
     */
    private void onUserNoticeSetSave(int fan, final boolean isOpend){
        UserNoticeSetSaveReq req=new UserNoticeSetSaveReq();
        req.setFans(fan);
        req.setOpenid(mOpenId);
        mPresenter.onUserNoticeSetSave(req,isOpend);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void onSuccess(UserNoticeSetRep rep) {

        // Only a fans value of exactly 1 turns the switch on: 1 gives on, while 0 or any other
        // number gives off.
        mSvFans.setOpened(rep.getData().getFans()==1);

    }

    @Override
    public void onSaveSuccess(UserNoticeSetSaveRep rep,boolean isOpened) {
        mSvFans.toggleSwitch(isOpened);
    }
}

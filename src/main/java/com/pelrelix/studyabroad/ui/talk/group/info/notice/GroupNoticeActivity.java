/*
 * Lets a user edit a group's notice text and save it. The screen reads the group id and the
 * current notice from its launch intent, takes the user's open id from preferences, and fills the
 * editor. A click on the right side of the title bar gathers these three values into a save
 * request and hands it to GroupNoticePresenter. On a successful save the presenter calls showData,
 * which shows a toast, posts a refresh event on the default EventBus and closes the screen. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.notice;

import android.app.Activity;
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

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.group.GroupNoticeSaveRep;
import com.pelrelix.studyabroad.data.group.GroupNoticeSaveReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;

public class GroupNoticeActivity extends BaseActivity implements GroupNoticeView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_group_notice_content)
    EditText mEtContent;
    @BindView(R.id.tv_group_notice_length)
    TextView mTvength;

    private GroupNoticePresenter mPresenter;

    private String mOpenId;
    private String mGopenid;
    private String mNotice;

    /**
     * Launches the editor. init reads both extras back under the same keys, so a key change here
     * must be matched there.
     */
    public static void start(Activity activity, String gopenid, String notice) {
        Intent intent = new Intent(activity, GroupNoticeActivity.class);
        intent.putExtra("gopenid", gopenid);
        intent.putExtra("notice", notice);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        // Views must be bound before init runs, because init uses mTbTitle and mEtContent. The
        // unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new GroupNoticePresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mGopenid = getIntent().getStringExtra("gopenid");
        mNotice = getIntent().getStringExtra("notice");
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                onGroupNoticeSave();
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 100. For example, 37 characters displays
                // "37/100".
                mTvength.setText(editable.length() + "/100");
            }
        });

        // This is set after the watcher is added, so the counter shows the existing notice's
        // length as soon as the screen opens. A null notice extra leaves the editor empty.
        mEtContent.setText(mNotice);
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    private void onGroupNoticeSave() {
        // The editor text replaces mNotice before the request is built, so the notice sent is what
        // is on screen, not the launch extra.
        mNotice = mEtContent.getText().toString();
        GroupNoticeSaveReq req = new GroupNoticeSaveReq();
        req.setGopenid(mGopenid);
        req.setNotice(mNotice);
        req.setOpenid(mOpenId);
        mPresenter.onGroupNoticeSave(req);
    }

    @Override
    public void showData(GroupNoticeSaveRep rep) {
        // This is reached only after the presenter has checked rep.isSuccess(). The event is
        // posted before finish, so subscribers on the default bus learn of the change.
        showToast("保存成功");
        EventBus.getDefault().post(new EventBusInfo("TYPE_GROUP_NOTICE_REFRESH"));
        finish();
    }
}

/*
 * Shows one group chat's details and lets the user change its do-not-disturb and pin switches,
 * edit its group_name and leave the group. onCreate binds the views, attaches a
 * GroupInfoPresenter, reads the user and group ids in init, builds the member row, and then asks
 * the presenter to load the group. Results come back through the GroupInfoView callbacks, such as
 * showData, onSetSuccess, onGroupNameSaveSuccess and onGroupLoginOutSuccess. The loaded DataBean
 * is kept in dataBean, and the rename dialog and the notice screen read from it. A
 * TYPE_GROUP_NOTICE_REFRESH EventBus event reloads the data.
 */
package com.pelrelix.studyabroad.ui.talk.group.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.coorchice.library.SuperTextView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.group.GroupInfoRep;
import com.pelrelix.studyabroad.data.group.GroupInfoReq;
import com.pelrelix.studyabroad.data.group.GroupLoginOutRep;
import com.pelrelix.studyabroad.data.group.GroupLoginOutReq;
import com.pelrelix.studyabroad.data.group.GroupNameSaveRep;
import com.pelrelix.studyabroad.data.group.GroupNameSaveReq;
import com.pelrelix.studyabroad.data.group.GroupSetRep;
import com.pelrelix.studyabroad.data.group.GroupSetReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.talk.group.info.member.GroupMemberActivity;
import com.pelrelix.studyabroad.ui.talk.group.info.notice.GroupNoticeActivity;
import com.pelrelix.studyabroad.ui.talk.group.note.add.GroupNoteAddActivity;
import com.pelrelix.studyabroad.utils.AppManager;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.pelrelix.studyabroad.view.dialog.GroupBusinessDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群信息
 */
public class GroupInfoActivity extends BaseActivity implements GroupInfoView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_group_info_name)
    TextView mTvName;
    @BindView(R.id.iv_group_info_owner_icon)
    RoundImageView mIvOwnerIcon;
    @BindView(R.id.tv_group_info_owner_name)
    TextView mTvOwnerName;
    @BindView(R.id.rv_group_info_members)
    RecyclerView mRvMembers;
    @BindView(R.id.ll_group_info_members)
    LinearLayout mLlMembers;
    @BindView(R.id.tv_group_info_notice)
    TextView mTvNotice;
    @BindView(R.id.ll_group_info_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.tv_group_info_business)
    TextView mTvBusiness;
    @BindView(R.id.sv_group_info_disturbing)
    SwitchView mSvDisturbing;
    @BindView(R.id.sv_group_info_top)
    SwitchView mSvTop;
    @BindView(R.id.tv_group_info_out)
    SuperTextView mTvOut;


    /**
     * Current user's open id from AppPreferencesHelper, set in init and sent as openid in every
     * request built here.
     */
    private String mOpenId;
    /**
     * Group id taken from the "gopenid" intent extra, used both as the request key and as the
     * RongIM GROUP conversation target id.
     */
    private String mGopenid;

    private GroupInfoPresenter mPresenter;

    private GroupMembersAdapter mAdapter;
    /**
     * Last loaded group data; null until showData runs, which is why the rename dialog and the
     * notice click check it.
     */
    private GroupInfoRep.DataBean dataBean;

    /**
     * Stores the group id under "gopenid", the same key init reads back.
     */
    public static void start(Context context, String gopenid) {
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("gopenid", gopenid);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        // Views must be bound before init, because init sets listeners on the bound fields; the
        // returned Unbinder is handed to setUnBinder.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new GroupInfoPresenter();
        mPresenter.attachView(this);

        initStatusBar();
        // init fills mGopenid and mOpenId, and iniRecyclerView creates mAdapter. Both must run
        // before onGroupInfo, whose result showData writes into the adapter.
        init();
        iniRecyclerView();
        onGroupInfo(mGopenid);
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mGopenid = getIntent().getStringExtra("gopenid");
        // Registered here and unregistered in onDestroy, so receiveEventBus only receives events
        // while this screen exists.
        EventBus.getDefault().register(this);
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                GroupNoteAddActivity.start(getContext(), mGopenid);
            }
        });
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {

            }
        });
        // On sends is_notice 1 and off sends 0. The switch and the wanted state are passed along
        // so onSetSuccess can call toggleSwitch once the server has accepted the change.
        mSvDisturbing.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                onNoticeSave(1, true, view);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                onNoticeSave(0, false, view);
            }
        });
        mSvTop.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                onTopSave(1, true, view);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                onTopSave(0, false, view);
            }
        });
        // The pin switch starts from the local RongIM conversation rather than from the server
        // data. If there is no conversation (null) or the lookup fails, the switch keeps its
        // layout state.
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, mGopenid, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null) return;
                mSvTop.toggleSwitch(conversation.isTop());
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Sizes the placeholder view to the system status bar height so the title bar sits below
        // it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    private void iniRecyclerView() {
        // Member avatars scroll in one horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        manager.setStackFromEnd(false);
        mRvMembers.setLayoutManager(manager);
        mAdapter = new GroupMembersAdapter();
        mRvMembers.setAdapter(mAdapter);
        // Every ACTION_UP on the avatar list is forwarded as a click on mLlMembers, so tapping
        // avatars opens the member list like the row does. Returning false leaves scrolling to the
        // RecyclerView.
        mRvMembers.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mLlMembers.performClick();
                }
                return false;
            }
        });
    }

    /**
     * Delivered on the main thread, so it can start the reload directly. Only the
     * TYPE_GROUP_NOTICE_REFRESH type causes a reload; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo messageEvent) {
        if (messageEvent.getType().equals("TYPE_GROUP_NOTICE_REFRESH")) {
            onGroupInfo(mGopenid);
        }
    }

    /**
     * mEmptyLayout is passed to the presenter along with the request; the reply arrives in
     * showData.
     */
    private void onGroupInfo(String gopenid) {
        GroupInfoReq req = new GroupInfoReq();
        req.setGopenid(gopenid);
        req.setOpenid(mOpenId);
        mPresenter.getGroupInfo(req, mEmptyLayout);
    }

    /**
     * Only is_notice is set, so a pin change and a notice change go out as separate requests. For
     * example, switching on sends is_notice=1 with isChecked true.
     */
    private void onNoticeSave(int isNotice, boolean isChecked, SwitchView view) {
        GroupSetReq req = new GroupSetReq();
        req.setIs_notice(isNotice);
        req.setGopenid(mGopenid);
        req.setOpenid(mOpenId);
        mPresenter.onGroupSet(req, isChecked, view);
    }

    /**
     * Same as onNoticeSave, but it sets only is_top.
     */
    private void onTopSave(int isTop, boolean isChecked, SwitchView view) {
        GroupSetReq req = new GroupSetReq();
        req.setIs_top(isTop);
        req.setGopenid(mGopenid);
        req.setOpenid(mOpenId);
        mPresenter.onGroupSet(req, isChecked, view);
    }

    /**
     * Sends the new name as group_name; the screen changes only in onGroupNameSaveSuccess.
     */
    private void onBusinessSave(String name) {
        GroupNameSaveReq req = new GroupNameSaveReq();
        req.setGroup_name(name);
        req.setGopenid(mGopenid);
        req.setOpenid(mOpenId);
        mPresenter.onGroupNameSave(req);
    }

    /**
     * Leaves the group on the server; the local RongIM cleanup and closing of screens happen in
     * onGroupLoginOutSuccess.
     */
    private void onLogingOut() {
        GroupLoginOutReq req = new GroupLoginOutReq();
        req.setGopenid(mGopenid);
        req.setOpenid(mOpenId);
        mPresenter.onGroupLoginOut(req);
    }

    private void showBusinessDiglog() {
        final GroupBusinessDialog dialog = new GroupBusinessDialog(this);
        // dataBean is only set in showData, so the dialog is not opened before the group info has
        // loaded.
        if (dataBean == null) return;
        // Pre-fills the dialog with the current group_name.
        dialog.setContetn(dataBean.getGroup_name());
        dialog.show();
        // On confirm the dialog closes first and then the typed name is sent.
        dialog.setOnClickListener(new GroupBusinessDialog.OnClickListener() {
            @Override
            public void onClick(String name) {
                dialog.dismiss();
                onBusinessSave(name);
            }
        });
    }

    /**
     * The first button only closes the dialog. The second closes it and then leaves the group.
     */
    private void showLogingOutDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("是否退出群聊？")
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        onLogingOut();
                    }
                });
    }

    /**
     * Maps true to DO_NOT_DISTURB and false to NOTIFY, then sets that status on the local RongIM
     * group conversation. The result of that call is ignored.
     */
    public void setConverstionNotif(boolean isDisturbing) {
        Conversation.ConversationNotificationStatus status;
        if (isDisturbing) {
            status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            status = Conversation.ConversationNotificationStatus.NOTIFY;
        }


        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                mGopenid,
                status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Detaches the presenter and unregisters from EventBus, undoing the setup done in onCreate
        // and init.
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showData(GroupInfoRep data) {
        // Kept for the rename dialog, the notice screen and onGroupNameSaveSuccess.
        dataBean = data.getData();
        mTvName.setText(data.getData().getName());
        GlideUtils.loadCenterCrop(this, data.getData().getOwner_img(), mIvOwnerIcon);
        mTvOwnerName.setText(data.getData().getOwner_nick_name() + "·群主");
        mTvNotice.setText(data.getData().getNotice());
        mTvBusiness.setText(data.getData().getGroup_name());
        // user_list_img goes to AppUtils.StringToList with a comma separator, and the resulting
        // list replaces the adapter's data.
        mAdapter.setNewData(AppUtils.StringToList(data.getData().getUser_list_img(), ","));
        // The disturb switch follows the server value (open only when is_notice is 1). The pin
        // switch is not set here; init sets it from RongIM.
        mSvDisturbing.setOpened(data.getData().getIs_notice() == 1);
    }

    @Override
    public void onSetSuccess(GroupSetRep data, boolean isChecked, SwitchView view) {
        // Moves the switch to the state the user asked for. The view id then picks which RongIM
        // setting to mirror: pin for mSvTop, notification status for the disturb switch.
        view.toggleSwitch(isChecked);
        if (view.getId() == R.id.sv_group_info_top) {
            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, mGopenid, isChecked, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        } else {
            setConverstionNotif(isChecked);
        }
    }

    @Override
    public void onGroupNameSaveSuccess(GroupNameSaveRep rep, String data) {
        // Stores the name the user typed, not a value from the response, so the next rename dialog
        // shows it.
        dataBean.setGroup_name(data);
        mTvBusiness.setText(dataBean.getGroup_name());
    }

    @Override
    public void onGroupLoginOutSuccess(GroupLoginOutRep data) {
        // Looks up the conversation, then clears its messages, and only after clearing succeeds
        // removes it. Each step runs asynchronously.
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, mGopenid, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, mGopenid, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, mGopenid, null);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // Runs right away without waiting for the RongIM chain above, closing every activity
        // except the main one.
        AppManager.getAppManager().finishExceptMainAllActivity();
    }

    @OnClick({R.id.ll_group_info_members, R.id.ll_group_info_notice,R.id.tv_group_info_out, R.id.ll_group_info_business})
    public void onViewClicked(View view) {
        // mLlMembers is also reached through the avatar list's touch forwarding in
        // iniRecyclerView.
        switch (view.getId()) {
            case R.id.ll_group_info_members:
                GroupMemberActivity.start(this, mGopenid);
                break;
            case R.id.ll_group_info_notice:
                // Passes the notice already loaded; before the first load dataBean is null and
                // nothing opens.
                if (dataBean == null) break;
                GroupNoticeActivity.start(this, mGopenid, dataBean.getNotice());
                break;
            case R.id.tv_group_info_out:
                showLogingOutDialog();
                break;
            case R.id.ll_group_info_business:
                showBusinessDiglog();
                break;
        }
    }

}

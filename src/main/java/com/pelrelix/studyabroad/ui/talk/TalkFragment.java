package com.pelrelix.studyabroad.ui.talk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseFragment;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.group.GroupAddRep;
import com.pelrelix.studyabroad.data.group.GroupAddReq;
import com.pelrelix.studyabroad.data.group.GroupInfoRep;
import com.pelrelix.studyabroad.data.group.GroupInfoReq;
import com.pelrelix.studyabroad.data.person.PersonIndexRep;
import com.pelrelix.studyabroad.data.person.PersonIndexReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.course.AddEasyCourseActivity;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.professor.AddEasyProfessorActivity;
import com.pelrelix.studyabroad.ui.mine.user.FriendActivity;
import com.pelrelix.studyabroad.ui.talk.group.GroupFragment;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.pelrelix.studyabroad.view.dialog.GroupAddDialog;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * 讨论: the talk tab. It hosts the group conversation list (GroupFragment) below a title bar whose
 * left action opens the contacts (follows and fans, with a chat button per row) and whose right
 * action creates a group the same way GroupFragment's empty-list link does. It is also the chat
 * kit's user-info and group-info provider: the kit asks for a name it lacks, and the answer goes
 * to the kit's cache.
 */
public class TalkFragment extends BaseFragment implements TalkView, RongIM.UserInfoProvider, RongIM.GroupInfoProvider {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    private TalkPresenter mPresenter;
    private final int PROFESSOR_REQUEST_CODE = 1;
    private final int COURSE_REQUEST_CODE = 2;
    private GroupAddDialog mDialog;
    /**
     * The course name and professor chosen for the create-group dialog. They are kept across
     * dialogs, as in GroupFragment.
     */
    private String mName;
    private String mTeach;

    public static TalkFragment newInstance() {
        TalkFragment fragment = new TalkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_talk;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState, View view) {
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter = new TalkPresenter();
        mPresenter.attachView(this);
        RongIM.setUserInfoProvider(this, true);
        RongIM.setGroupInfoProvider(this, true);
        initStatusBar();
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                //通讯录
                FriendActivity.start(getActivity(), true);
            }

            @Override
            public void rightClick() {
                //新建讨论组
                showDialog();
            }
        });
    }

    /**
     * GroupFragment is added here once the content view exists, and only when the container is
     * still empty.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager manager = getChildFragmentManager();
        if (manager.findFragmentById(R.id.fl_talk_content) == null) {
            manager.beginTransaction()
                    .add(R.id.fl_talk_content, GroupFragment.newInstance(getActivity()))
                    .commit();
        }
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(getActivity()));
        mViewStatusBar.setLayoutParams(lp);
    }

    /**
     * A new dialog is created on each call; the course and professor pickers report back through
     * onActivityResult.
     */
    private void showDialog() {
        mDialog = new GroupAddDialog(getActivity());
        mDialog.setOnClickListener(new GroupAddDialog.OnClickListener() {
            @Override
            public void onClick(String number) {
                // Checks run in this order: course name, then professor, then number. Only the
                // first missing value is reported.
                if (mName == null || mName.isEmpty()) {
                    showToast(R.string.group_add_dialog_name);
                } else if (mTeach == null || mTeach.isEmpty()) {
                    showToast(R.string.group_add_dialog_professor);
                } else if (number == null || number.isEmpty()) {
                    showToast(R.string.group_add_dialog_number);
                } else {
                    GroupAddReq req = new GroupAddReq();
                    req.setName(mName);
                    req.setNumber(number);
                    req.setTeach(mTeach);
                    req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getContext()).getOpenId());
                    mPresenter.onGroupAdd(req);
                }
            }

            @Override
            public void onNameClick() {
                startActivityForResult(new Intent(getActivity(), AddEasyCourseActivity.class), COURSE_REQUEST_CODE);
            }

            @Override
            public void onProfessorClick() {
                startActivityForResult(new Intent(getActivity(), AddEasyProfessorActivity.class), PROFESSOR_REQUEST_CODE);
            }
        });
        mDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra keys "Professor" and "Course" are the ones the picker activities put in their
        // result.
        if (resultCode == Activity.RESULT_OK && data != null && mDialog != null) {
            switch (requestCode) {
                case PROFESSOR_REQUEST_CODE:
                    mTeach = data.getStringExtra("Professor");
                    mDialog.setProfessor(mTeach);
                    break;
                case COURSE_REQUEST_CODE:
                    mName = data.getStringExtra("Course");
                    mDialog.setName(mName);
                    break;
            }
        }
    }

    /** The kit asks for a user it has no name for; the answer comes to showData(PersonIndexRep). */
    @Override
    public UserInfo getUserInfo(String userId) {
        PersonIndexReq req = new PersonIndexReq(userId);
        req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getContext()).getOpenId());
        mPresenter.getPersonIndex(req);
        return null;
    }

    /** The kit asks for a group it has no name for; the answer comes to showData(GroupInfoRep). */
    @Override
    public Group getGroupInfo(String groupId) {
        GroupInfoReq req = new GroupInfoReq();
        req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getContext()).getOpenId());
        req.setGopenid(groupId);
        mPresenter.getGroupInfo(req);
        return null;
    }

    /** Answers to getPersonIndex: the user's name goes to the chat kit's cache. */
    @Override
    public void showData(PersonIndexRep personIndexRep) {
        PersonIndexRep.DataBean data = personIndexRep.getData();
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(data.getOpenid(), data.getNick_name(), Uri.parse(data.getHead_img())));
    }

    /** Answers to getGroupInfo: the group's name goes to the chat kit's cache. */
    @Override
    public void showData(GroupInfoRep groupInfoRep) {
        GroupInfoRep.DataBean data = groupInfoRep.getData();
        RongIM.getInstance().refreshGroupInfoCache(new Group(data.getGopenid(), data.getName(), Uri.parse(data.getImg())));
    }

    @Override
    public void onSuccess(GroupAddRep rep) {
        // data arrives untyped; converting it to JSON and back with Gson gives the DataBean.
        Gson gson = new Gson();
        GroupAddRep.DataBean dataBean = gson.fromJson(gson.toJson(rep.getData()), GroupAddRep.DataBean.class);
        // The chat opens with the group's number as its title.
        RongIM.getInstance().startGroupChat(getActivity(), dataBean.getGopenid(), dataBean.getNumber());
        // GroupFragment listens on the chat kit's bus and appends the new group to its list.
        EventBusInfo eventBusInfo = new EventBusInfo("TYPE_GROUP_ADD_REFRESH");
        eventBusInfo.setGopenid(dataBean.getGopenid());
        eventBusInfo.setName(dataBean.getNumber());
        EventBus.getDefault().post(eventBusInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RongIM.setUserInfoProvider(null, true);
        RongIM.setGroupInfoProvider(null, true);
        mPresenter.detachView();
    }
}

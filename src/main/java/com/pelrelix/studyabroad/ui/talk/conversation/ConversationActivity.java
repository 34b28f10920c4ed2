/*
 * Hosts a chat screen by embedding the io.rong ConversationFragment for one target, under a title
 * bar with back, details and note buttons. The target id, title and conversation type come from
 * the data URI of the launching Intent. For group chats it also asks ConversationPresenter for the
 * member list, and showData appends the member count to the title. onCreate binds the views before
 * init because init writes to mTvTitle and mIvNote. init runs before initFragment because the
 * fragment URI is built from mConversationType and mTargetId.
 */
package com.pelrelix.studyabroad.ui.talk.conversation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.group.GroupUserListRep;
import com.pelrelix.studyabroad.data.group.GroupUserListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.ui.talk.group.info.GroupInfoActivity;
import com.pelrelix.studyabroad.ui.talk.group.note.GroupNoteActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

public class ConversationActivity extends BaseActivity implements ConversationView{

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_details)
    ImageView mIvDetails;
    @BindView(R.id.iv_note)
    ImageView mIvNote;

    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private String mTitile;
    private boolean isGroup;
    private String mOpenId;
    private String mTargetIds;
    private ConversationPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new ConversationPresenter();
        // The presenter must be attached before init, because init may call getData, and the
        // presenter returns early when no view is attached.
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initFragment();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        Intent intent = getIntent();
        // The data URI must carry targetId and title query parameters, and its last path segment
        // must name the type.
        mTargetId = intent.getData().getQueryParameter("targetId");
        mTargetIds = intent.getData().getQueryParameter("targetIds");
        mTitile = intent.getData().getQueryParameter("title");
        // For example, a last segment of group becomes GROUP, which matches the enum constant; a
        // name that matches no constant makes valueOf throw IllegalArgumentException. Locale.ROOT
        // keeps upper-casing independent of the device language.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().
                toUpperCase(Locale.ROOT));

        mTvTitle.setText(mTitile);
        // isGroup decides whether the note button is shown, whether the member list is fetched,
        // and which screen the details button opens.
        isGroup = Conversation.ConversationType.GROUP.getName().equals(mConversationType.getName());
        mIvNote.setVisibility(isGroup?View.VISIBLE: View.GONE);
        if (isGroup){
            getData();
        }

    }

    private void initFragment() {
        ConversationFragment conversationFragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        conversationFragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rong_content, conversationFragment);
        transaction.commit();
    }

    @Override
    protected void initStatusBar() {
        // The spacer view takes the full width and the system status bar height, reported by
        // ScreenUtils.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter's isViewAttached checks discard any member-list response
        // that arrives after the screen is gone.
        mPresenter.detachView();
    }

    private void getData() {
        GroupUserListReq req = new GroupUserListReq();
        req.setOpenid(mOpenId);
        req.setGopenid(mTargetId);
        // is_all is sent as 1, and the size of the returned list becomes the count shown in the
        // title.
        req.setIs_all(1);
        mPresenter.getData(req);
    }

    @OnClick({R.id.iv_back, R.id.iv_details, R.id.iv_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_details:
                if (isGroup){
                    // Both branches pass mTargetId, which is read as a group id for groups and as
                    // a user id otherwise.
                    GroupInfoActivity.start(this,mTargetId);
                }else {
                    UserHomeActivity.start(this,mTargetId);
                }
                break;
            case R.id.iv_note:
                // The note button is only visible in group chats, so this case is only reached for
                // groups.
                GroupNoteActivity.start(this, mTargetId);
                break;
        }
    }

    @Override
    public void showData(GroupUserListRep rep) {
        // Built from mTitile rather than the current text, so repeated calls do not stack counts;
        // for example, title Study with 12 entries gives Study(12).
        mTvTitle.setText(mTitile + "(" + rep.getData().size() + ")");
    }
}

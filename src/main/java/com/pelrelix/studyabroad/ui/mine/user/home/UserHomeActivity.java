/*
 * Shows a user's profile page, opened through start with the openid of the user to display. init
 * reads the signed-in openid from preferences, and getData asks the presenter for the profile;
 * showData then fills the header, sex icon, tags, counts and follow button. The presenter is
 * attached in onCreate and detached in onDestroy. Follow, report, chat and list actions go through
 * the presenter or other activities, and its callbacks update the views. dataBean holds the loaded
 * profile that these handlers share, and actions that need it do nothing until it is set.
 */
package com.pelrelix.studyabroad.ui.mine.user.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.FollowAddReq;
import com.pelrelix.studyabroad.data.person.PersonIndexRep;
import com.pelrelix.studyabroad.data.person.PersonIndexReq;
import com.pelrelix.studyabroad.data.report.ReportIndexRep;
import com.pelrelix.studyabroad.data.report.ReportIndexReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.mine.MineTagAdapter;
import com.pelrelix.studyabroad.ui.mine.user.FriendActivity;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.SlidingNoViewPager;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.pelrelix.studyabroad.view.dialog.NoteReportInfoDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements UserHomeView so the presenter can call back into showData, onFollowAddSuccess and
 * showReportSuccess.
 */
public class UserHomeActivity extends BaseActivity implements UserHomeView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.iv_user_home_icon)
    RoundImageView mIvIcon;
    @BindView(R.id.tv_user_home_name)
    TextView mTvName;
    @BindView(R.id.tv_user_home_basic)
    TextView mTvBasic;
    @BindView(R.id.tv_user_home_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_user_home_note)
    TextView mTvNote;
    @BindView(R.id.tv_user_home_dynamic)
    TextView mTvDynamic;
    @BindView(R.id.line_user_home_note)
    View mLineNote;
    @BindView(R.id.line_user_home_dynamic)
    View mLineDynamic;
    @BindView(R.id.vp_user_home)
    SlidingNoViewPager mVpUserHome;
    @BindView(R.id.iv_user_home_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_user_home_edit)
    SuperTextView mTvEdit;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.iv_user_home_background)
    ImageView mIvBackground;
    @BindView(R.id.tfl_user_home_tag)
    TagFlowLayout mTflTag;
    @BindView(R.id.tv_user_home_fans)
    TextView mTvFans;
    @BindView(R.id.tv_user_home_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_user_home_follow_title)
    TextView mTvFollowTitle;
    @BindView(R.id.tv_user_home_fans_title)
    TextView mTvFansTitle;
    @BindView(R.id.iv_user_home_setup)
    ImageView mIvSetup;
    @BindView(R.id.iv_user_home_chat)
    ImageView mIvChat;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    /**
     * Collapsed header height in pixels, set by initStatusBar; the offset listener compares
     * against it to detect full collapse.
     */
    int mMinHeight;

    /**
     * Openid of the profile being shown, taken from the "usopenid" extra; it is compared with
     * mOpenId to hide chat and follow controls on one's own page.
     */
    private String mUsopenid;
    private String mOpenId;

    private UserHomePagerAdapter mPagerAdapter;
    private UserHomePresenter mPresenter;

    /**
     * The extra key "usopenid" must match the one read in init, or mUsopenid ends up null.
     */
    public static void start(Context context, String openid) {

        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra("usopenid", openid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        // Binding must come first because every later step touches bound views; the presenter is
        // attached before getData so the request has a view to report to.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new UserHomePresenter();
        mPresenter.attachView(this);
        // initStatusBar runs before init so mMinHeight is already set by the time the offset
        // listener can fire.
        initStatusBar();
        init();
        // The tag list and adapter must exist before getData, because showData writes into mTag.
        initTagFlowLayout();
        getData();
    }
    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mUsopenid = getIntent().getStringExtra("usopenid");
        initViewPager();
        // The position argument is not read: the note tab is always marked selected, shown with
        // its underline and set to 19sp.
        onTabSelected(0);

        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry re-sends the same profile request built from the current mUsopenid and
                // mOpenId.
                getData();
            }
        });
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                showOptions();
            }
        });

        // Switch the title bar style once the header is fully collapsed
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and grows more negative as
                // it scrolls. It equals -(title top - mMinHeight) only at full collapse: with a
                // title top of 600 and mMinHeight of 180, only an offset of -420 gives the white
                // bar, dark icons and visible title. Any other offset, including partly collapsed
                // ones, gives the transparent style.
                if (verticalOffset == -(mLlTitle.getTop() - mMinHeight)) {
                    mTbTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    mViewStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
                    mTbTitle.setRightDrawable(R.mipmap.more2);
                    mTbTitle.setLeftDrawable(R.mipmap.ic_return);
                    mTbTitle.setTitleVisibility(View.VISIBLE);

                } else {
                    mTbTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mViewStatusBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mTbTitle.setRightDrawable(R.mipmap.more);
                    mTbTitle.setLeftDrawable(R.mipmap.return2);
                    mTbTitle.setTitleVisibility(View.INVISIBLE);

                }

            }
        });
        // The chat icon is hidden when the profile is the signed-in user's own.
        mIvChat.setVisibility(mUsopenid.equals(mOpenId)?View.GONE:View.VISIBLE);
    }
    @Override
    protected void initStatusBar() {
        // Sizes the spacer view to the device's real status bar height so the title bar sits below
        // it.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(mParams);

        // Collapsed height: status bar plus the 49dp title bar
        mMinHeight = ScreenUtils.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen.dp_49);
        mCollapsingToolbar.setMinimumHeight(mMinHeight);
    }
    private void initViewPager() {
        // The pager gets the viewed user's openid and a page count of 1; the offscreen limit keeps
        // one neighbour page alive.
        mPagerAdapter = new UserHomePagerAdapter(getSupportFragmentManager(), mUsopenid);
        mPagerAdapter.setCount(1);
        mVpUserHome.setAdapter(mPagerAdapter);
        mVpUserHome.setOffscreenPageLimit(1);
        mVpUserHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change routes through onTabSelected to restyle the tab header.
                onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private MineTagAdapter mTagAdapter;
    /**
     * Backing list shared with mTagAdapter. showData clears and refills this same object and then
     * notifies the adapter, so the list must not be replaced.
     */
    private ArrayList<String> mTag;

    private void initTagFlowLayout() {
        mTag = new ArrayList<>();
        mTagAdapter = new MineTagAdapter(mTag, this);
        mTflTag.setAdapter(mTagAdapter);
    }

    private void onTabSelected(int position) {
        mTvNote.setSelected(true);
        mLineNote.setVisibility(View.VISIBLE);
        mTvNote.setTextSize(19);
    }
    public void showOptions() {
        // The last entry is the free-text option; selecting any other entry sends that entry's own
        // text as the report reason.
        final String[] stringItems = {"\u8272\u60c5\u4f4e\u4fd7", "\u5783\u573e\u5e7f\u544a",
                "\u6076\u610f\u8a00\u8bed\u7f9e\u8fb1", "\u8fdd\u6cd5\u4e3e\u62a5", "\u5176\u4ed6"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("\u8bf7\u9009\u62e9\u4f60\u8981\u4e3e\u62a5\u7684\u7406\u7531").isTitleShow(true).itemTextSize(16).itemTextColor(Color.parseColor("#333333")).cancelTextSize(16).cancelText(Color.parseColor("#999999")).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the last index opens the custom-reason dialog instead of sending a
                // report.
                if (position == stringItems.length - 1) {
                    onShowReportInfoDialog();


                } else if (dataBean != null) {
                    // The report carries type 2, the reported user's openid as type_openid and the
                    // signed-in openid as openid.
                    ReportIndexReq mReportIndexReq = new ReportIndexReq();
                    mReportIndexReq.setInfo(stringItems[position]);
                    mReportIndexReq.setType(2);
                    // dataBean is only set once showData has run, so reporting is skipped before
                    // the profile loads.
                    mReportIndexReq.setType_openid(dataBean.getOpenid());
                    mReportIndexReq.setOpenid(mOpenId);
                    mPresenter.onReport(mReportIndexReq);
                }
                // The sheet is dismissed in every branch, including when no profile is loaded and
                // nothing is sent.
                dialog.dismiss();
            }

        });
    }
    /**
     * The dialog closes only after a report is sent. Empty input shows a toast and keeps it open,
     * and with no profile loaded nothing happens and it stays open.
     */
    private void onShowReportInfoDialog() {
        NoteReportInfoDialog reportInfoDialog = new NoteReportInfoDialog(getContext());

        reportInfoDialog.show();
        reportInfoDialog.setOnClickListener(new NoteReportInfoDialog.OnClickListener() {
            @Override
            public void onClick(String s) {
                if (s.isEmpty()) {
                    showToast("\u4e3e\u62a5\u7406\u7531\u4e0d\u80fd\u4e3a\u7a7a");
                } else if (dataBean != null) {
                    ReportIndexReq mReportIndexReq = new ReportIndexReq();
                    mReportIndexReq.setInfo(s);
                    mReportIndexReq.setType(2);
                    mReportIndexReq.setType_openid(dataBean.getOpenid());
                    mReportIndexReq.setOpenid(mOpenId);
                    mPresenter.onReport(mReportIndexReq);
                    reportInfoDialog.dismiss();
                }

            }


        });

    }
    /**
     * The request carries both the viewed user's openid and the signed-in one; the empty layout is
     * handed to the presenter along with it.
     */
    private void getData(){
        PersonIndexReq mPersonIndexReq = new PersonIndexReq();
        mPersonIndexReq.setUsopenid(mUsopenid);
        mPersonIndexReq.setOpenid(mOpenId);
        mPresenter.getPersonIndex(mPersonIndexReq, mEmptyLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps late presenter callbacks from reaching this destroyed activity's views.
        mPresenter.detachView();

    }

    /**
     * Maps is_follow to the button: 0 shows the follow text on a yellow fill with white text, 1
     * shows followed in grey, and any other value shows the mutual-follow text in grey. It reads
     * dataBean, so it runs only after a profile has loaded.
     */
    private void onfollow(){
        if(dataBean.getIs_follow()==0){
            mTvEdit.setText(R.string.follow);
            mTvEdit.setSolid(Color.parseColor("#FFC943"));
            mTvEdit.setTextColor(getResources().getColor(R.color.white));
        }else if(dataBean.getIs_follow()==1){
            mTvEdit.setText(R.string.followed);
            mTvEdit.setSolid(Color.parseColor("#F5F5F5"));
            mTvEdit.setTextColor(getResources().getColor(R.color.gray));
        }else{
            mTvEdit.setText(R.string.together_follow);
            mTvEdit.setSolid(Color.parseColor("#F5F5F5"));
            mTvEdit.setTextColor(getResources().getColor(R.color.gray));
        }
    }
    @OnClick({R.id.tv_user_home_note, R.id.tv_user_home_dynamic,  R.id.tv_user_home_follow_title, R.id.tv_user_home_follow, R.id.tv_user_home_fans_title, R.id.tv_user_home_fans, R.id.tv_user_home_edit,R.id.iv_user_home_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_home_chat:
                if (dataBean == null) break;
                // Opens a private chat whose target is mUsopenid and whose title is the loaded
                // nickname.
                RongIM.getInstance().startPrivateChat(UserHomeActivity.this,mUsopenid,dataBean.getNick_name());
                break;
            case R.id.tv_user_home_edit:
                if (dataBean == null) break;
                // Sends a follow request for the loaded user; the button is redrawn from the
                // is_follow value in the response, not changed here.
                FollowAddReq mReq = new FollowAddReq();
                mReq.setUsopenid(dataBean.getOpenid());
                mReq.setOpenid(mOpenId);
                mPresenter.onFollowAdd(mReq);

                break;
            case R.id.tv_user_home_fans_title:
            case R.id.tv_user_home_fans:

                // FriendActivity gets 1 for the fans list and 0 for the follow list, both for the
                // viewed user.
                FriendActivity.start(UserHomeActivity.this, 1, mUsopenid);
                break;
            case R.id.tv_user_home_follow_title:
            case R.id.tv_user_home_follow:
                FriendActivity.start(UserHomeActivity.this, 0, mUsopenid);
                break;
            case R.id.tv_user_home_note:
                // The note tab selects pager item 1 and the dynamic tab selects item 0.
                mVpUserHome.setCurrentItem(1);
                break;
            case R.id.tv_user_home_dynamic:
                mVpUserHome.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    /**
     * Loaded profile, null until showData runs; the chat, follow and report handlers check for
     * null before using it.
     */
    PersonIndexRep.DataBean dataBean;

    @Override
    public void showData(PersonIndexRep personIndexRep) {

        dataBean = personIndexRep.getData();
        // Counts are turned into strings by concatenation so setText gets text rather than being
        // read as a resource id.
        mTvFollow.setText("" + personIndexRep.getData().getFollow_num());
        mTvFans.setText("" + personIndexRep.getData().getFans_num());
        mTbTitle.setTitle(dataBean.getNick_name());
        GlideUtils.loadCenterCrop(UserHomeActivity.this, personIndexRep.getData().getHead_img(), mIvIcon);
        mTvName.setText(personIndexRep.getData().getNick_name());
        if (personIndexRep.getData().getSex() != null) {
            mIvSex.setVisibility(View.VISIBLE);
            if (personIndexRep.getData().getSex().equals("\u7537")) {
                mIvSex.setImageResource(R.mipmap.mine_male);
            } else {
                mIvSex.setImageResource(R.mipmap.mine_female);
            }
        } else {
            mIvSex.setVisibility(View.INVISIBLE);
        }
        // Shows age and school name joined by a separator character.
        mTvBasic.setText(personIndexRep.getData().getAge() + "\u00b7" + personIndexRep.getData().getSchool_name());
        mTvSignature.setText(personIndexRep.getData().getSignature());
        // A label such as "a,b,c" becomes three tags; an empty label leaves the previous tags in
        // place.
        if (!personIndexRep.getData().getLabel().isEmpty()) {
            mTag.clear();
            mTag.addAll(Arrays.asList(personIndexRep.getData().getLabel().split(",")));
            mTagAdapter.notifyDataChanged();
        }
        onfollow();
        // The follow button is hidden when the loaded profile's openid matches the signed-in
        // user's.
        if(dataBean.getOpenid().equals(mOpenId)){
            mTvEdit.setVisibility(View.GONE);
        }
        // The background falls back to the bundled background image if the banner cannot be
        // loaded.
        GlideUtils.loadCenterCrop(getContext(),personIndexRep.getData().getBack_banner(),mIvBackground,R.mipmap.background);
    }

    @Override
    public void onFollowAddSuccess(FollowAddRep mFollowAddRep) {
        // Posts a refresh event so any subscribers listening for this type can reload their follow
        // data.
        EventBus.getDefault().post(new EventBusInfo("TYPE_FOLLOW_ADD_REFRESH"));

        // The new follow state is stored in dataBean so onfollow and any later redraws show the
        // server's value.
        dataBean.setIs_follow(mFollowAddRep.getData().getIs_follow());
        onfollow();
    }

    @Override
    public void showReportSuccess(ReportIndexRep fromJson) {
        showToast("\u4e3e\u62a5\u6210\u529f");
    }

}

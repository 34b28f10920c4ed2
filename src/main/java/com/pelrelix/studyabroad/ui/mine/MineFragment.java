/*
 * Profile tab that shows the signed-in user's counts, avatar, name, sex, age and school,
 * signature, tags and background, loaded through MinePresenter and filled in by showData. The
 * unread badge is computed from counts in AppPreferencesHelper and recomputed when EventBus events
 * arrive. A click on the background starts a picture flow: the image comes back in
 * onActivityResult, is cropped by UCrop, compressed by Luban in UpLoad and uploaded by the
 * presenter, and onUpLoadSuccess saves the returned URL as the background. The EventBus
 * registration made in init is undone in onDestroy.
 */
package com.pelrelix.studyabroad.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseFragment;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.person.PersonIndexRep;
import com.pelrelix.studyabroad.data.person.PersonIndexReq;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;
import com.pelrelix.studyabroad.data.user.PersonDataSaveReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.mine.edit.EditProfileActivity;
import com.pelrelix.studyabroad.ui.mine.notice.NoticeActivity;
import com.pelrelix.studyabroad.ui.mine.setting.SettingActivity;
import com.pelrelix.studyabroad.ui.mine.tag.MineAddTagActivity;
import com.pelrelix.studyabroad.ui.mine.user.FriendActivity;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.utils.HeadPortraitUtils;
import com.pelrelix.studyabroad.utils.LubanHelp;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.MaterialBadgeTextView;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.SlidingNoViewPager;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description  :我的Fragment
 */
public class MineFragment extends BaseFragment implements MineView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.iv_mine_sex)
    ImageView mIvMineSex;
    @BindView(R.id.iv_mine_setup)
    ImageView mIvMineEtup;
    @BindView(R.id.iv_mine_notice)
    ImageView mIvMineNotice;
    @BindView(R.id.iv_mine_icon)
    RoundImageView mIvMineIcon;
    @BindView(R.id.iv_mine_background)
    ImageView mIvBackground;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.tv_mine_basic)
    TextView mTvMineBasic;
    @BindView(R.id.tv_mine_signature)
    TextView mTvMineSignature;
    @BindView(R.id.tv_mine_fans_title)
    TextView mTvMineFansTitle;
    @BindView(R.id.tv_mine_fans)
    TextView mTvMineFans;
    @BindView(R.id.tv_mine_follow_title)
    TextView mTvMineFollowTitle;
    @BindView(R.id.tv_mine_follow)
    TextView mTvMineFollow;
    @BindView(R.id.tv_mine_dynamic)
    TextView mTvMineDynamic;
    @BindView(R.id.tv_mine_note)
    TextView mTvMineNote;
    @BindView(R.id.line_mine_dynamic)
    View mLineMineDynamic;
    @BindView(R.id.line_mine_note)
    View mLineMineNote;
    @BindView(R.id.vp_mine)
    SlidingNoViewPager mVpMine;
    @BindView(R.id.tv_mine_add)
    SuperTextView mTvMineAdd;
    @BindView(R.id.tfl_mine_tag)
    TagFlowLayout mTflTag;
    @BindView(R.id.tv_interact_unread)
    MaterialBadgeTextView mTvUnread;
    @BindView(R.id.tv_mine_edit)
    SuperTextView mTvMineEdit;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    private MinePresenter mPresenter;
    /**
     * Open id of the current user, read in init. The profile request uses it both as the viewer
     * and as the profile owner.
     */
    private String mOpenId;
    private MinePagerAdapter mPagerAdapter;
    /**
     * Tag list shared with mTagAdapter and passed to MineAddTagActivity. showData refills it in
     * place, so the adapter keeps the same list object.
     */
    private ArrayList<String> mTag;
    private MineTagAdapter mTagAdapter;

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters here: init reads mOpenId before getData sends it, and initTagFlowLayout
     * creates mTag before a reply can reach showData or a click on the add view can use it.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState, View view) {
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        init();
        initStatusBar();
        initViewPager();
        initTagFlowLayout();
        getData();
        onTabSelected(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    private void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getActivity()).getOpenId();
        // Registered here and unregistered in onDestroy. Without the unregister, EventBus would
        // keep delivering events to a destroyed fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry from the empty layout repeats the same profile request.
                getData();
            }
        });
        mTvUnread.setHighLightMode();
        onUnreadState();
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initStatusBar() {
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(getActivity()));
        mViewStatusBar.setLayoutParams(linearParams);
    }

    private void initViewPager() {
        mPagerAdapter = new MinePagerAdapter(getChildFragmentManager());
        // The adapter is given a count of one page.
        mPagerAdapter.setCount(1);
        mVpMine.setAdapter(mPagerAdapter);
        mVpMine.setOffscreenPageLimit(1);
        mVpMine.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Applies the selected style (selected state, visible underline, 19 sp text) to the note tab,
     * whatever position is passed.
     */
    private void onTabSelected(int position) {
        mTvMineNote.setSelected(true);
        mLineMineNote.setVisibility(View.VISIBLE);
        mTvMineNote.setTextSize(19);
    }

    private void initTagFlowLayout() {
        mTag = new ArrayList<>();
        mTagAdapter = new MineTagAdapter(mTag, getActivity());
        mTflTag.setAdapter(mTagAdapter);
    }

    private void getData() {
        PersonIndexReq req = new PersonIndexReq();
        // Putting the same id in both fields asks for the user's own profile.
        req.setUsopenid(mOpenId);
        req.setOpenid(mOpenId);
        mPresenter.getPersonIndex(req, mEmptyLayout);
    }

    //未读消息
    private void onUnreadState() {
        // The badge is hidden only when the notice and push unread counts add up to zero; for
        // example, 0 notices and 3 pushes shows it.
        if (AppPreferencesHelper.getAppPreferencesHelper(getContext()).getNoticeUnread() +
                AppPreferencesHelper.getAppPreferencesHelper(getContext()).getPushUnread() == 0) {
            mTvUnread.setVisibility(View.GONE);
        } else {
            mTvUnread.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    //EventBus部分
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo info) {
        // Runs on the main thread, so views can be updated directly. A tag refresh reloads the
        // whole profile, because tags come from its label field. Read-state and new-message events
        // only recompute the badge.
        if (info.getType().equals("TYPE_MINE_TAG_REFRESH")) {
            getData();
        } else if (info.getType().equals("TYPE_NOTICE_READ_REFRESH")
                || info.getType().equals("TYPE_PUSH_READ_REFRESH")) {
            onUnreadState();
        } else if (info.getType().equals("TYPE_RONGIM_RECEIVE_MESSAGE")) {
            onUnreadState();
        }
    }

    @OnClick({R.id.tv_mine_fans, R.id.tv_mine_follow, R.id.tv_mine_fans_title, R.id.tv_mine_follow_title,
            R.id.tv_mine_edit, R.id.tv_mine_note, R.id.tv_mine_dynamic, R.id.iv_mine_notice,
            R.id.iv_mine_setup, R.id.iv_mine_icon, R.id.tv_mine_add, R.id.iv_mine_background})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_background:
                // Each background click creates a new timestamped .jpg path in the cache
                // directory. tempFile must keep it until the request-code-2 result arrives,
                // because that result reads the picture from it.
                tempFile = new File(AppUtils.getCacheFilePath(), System.currentTimeMillis() + ".jpg");
                HeadPortraitUtils.showAvatarOptions(this, "背景修改", tempFile);
                break;
            case R.id.tv_mine_add://添加标签
                MineAddTagActivity.start(getActivity(), mTag);
                break;
            case R.id.iv_mine_icon:
                EditProfileActivity.start(getActivity());
                break;
            case R.id.iv_mine_notice://通知
                NoticeActivity.start(getContext());
                break;
            case R.id.iv_mine_setup://设置
                SettingActivity.start(getActivity());
                break;
            case R.id.tv_mine_fans://粉丝
            case R.id.tv_mine_fans_title:
                // The name view and the count view open FriendActivity with the same argument: 1
                // for fans, 0 for follows.
                FriendActivity.start(getActivity(), 1);
                break;
            case R.id.tv_mine_follow://关注
            case R.id.tv_mine_follow_title:
                FriendActivity.start(getActivity(), 0);
                break;
            case R.id.tv_mine_edit:
                EditProfileActivity.start(getActivity());
                break;
            case R.id.tv_mine_dynamic:
                mVpMine.setCurrentItem(0);
                break;
            case R.id.tv_mine_note:
                mVpMine.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void showData(PersonIndexRep rep) {
        // Appending an empty string turns the counts into Strings, so setText receives text.
        mTvMineFollow.setText(rep.getData().getFollow_num() + "");
        mTvMineFans.setText(rep.getData().getFans_num() + "");

        GlideUtils.loadCenterCrop(getActivity(), rep.getData().getHead_img(), mIvMineIcon);
        mTvMineName.setText(rep.getData().getNick_name());
        // A null sex hides the icon. The literal compared below selects mine_male, and any other
        // non-null value selects mine_female.
        if (rep.getData().getSex() != null) {
            mIvMineSex.setVisibility(View.VISIBLE);
            if (rep.getData().getSex().equals("男")) {
                mIvMineSex.setImageResource(R.mipmap.mine_male);
            } else {
                mIvMineSex.setImageResource(R.mipmap.mine_female);
            }
        } else {
            mIvMineSex.setVisibility(View.GONE);
        }
        // Age and school are joined with a middle dot; for example, 22 and "X" give "22·X".
        mTvMineBasic.setText(rep.getData().getAge() + "·" + rep.getData().getSchool_name());
        mTvMineSignature.setText(rep.getData().getSignature());
        // The comma-separated label replaces the tags shown; for example, "a,b" gives the two tags
        // a and b, and an empty label none.
        mTag.clear();
        if (!rep.getData().getLabel().isEmpty()) {
            mTag.addAll(Arrays.asList(rep.getData().getLabel().split(",")));
        }
        mTagAdapter.notifyDataChanged();
        GlideUtils.loadCenterCrop(getContext(), rep.getData().getBack_banner(), mIvBackground, R.mipmap.background);
    }

    @Override
    public void onUpLoadSuccess(UpLoadRep rep) {
        // The uploaded file's address is saved as the background through the presenter and shown
        // at once, without waiting for the save to succeed.
        String img_url = rep.getData().getFile();
        PersonDataSaveReq req = new PersonDataSaveReq();
        req.setOpenid(mOpenId);
        req.setBack_banner(img_url);
        mPresenter.onPersonDataSave(req);
        GlideUtils.loadCenterCrop(getContext(), img_url, mIvBackground, R.mipmap.background);
    }

    @Override
    public void onPersonDataSaveSuccess() {
        showToast("修改成功");
    }

    //图片选择及处理
    private File tempFile;

    private void startCrop(Uri uri) {
        // The crop is written to a new PNG named by the current time, held to a 16:9 frame and at
        // most 1080 by 300 pixels. UCrop returns it to this fragment with UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(AppUtils.getCacheFilePath(), new Date().getTime() + ".png")))
                .withAspectRatio(16, 9)
                .withMaxResultSize(1080, 300)
                .start(getContext(), this);
    }

    //这里开始图片上传
    private void UpLoad(String path) {
        // Loading starts before compression because the compress and upload steps run
        // asynchronously.
        showLoading();
        // ignoreBy(5) leaves files under 5 KB uncompressed, and compressed output goes to
        // LubanHelp.getPath().
        Luban.with(getContext())
                .load(path)
                .ignoreBy(5)
                .setTargetDir(LubanHelp.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression; the match ignores
                        // case, so "A.GIF" counts.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        UpLoadReq req = new UpLoadReq();
                        req.setFile(file.getAbsolutePath());
                        // Sends the compressed file's absolute path along with the open id, which
                        // is read again from preferences.
                        req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getContext()).getOpenId());
                        mPresenter.onUpLoad(req);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }
                }).launch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the album request, results are read with Matisse.obtainResult and the first selected
        // image is cropped.
        if (requestCode == HeadPortraitUtils.ALBUM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            List<Uri> uri = Matisse.obtainResult(data);
            for (int i = 0; i < uri.size(); i++) {
                startCrop(uri.get(0));
            }
        }
        if (requestCode == HeadPortraitUtils.CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // For the camera request, the picture is read from tempFile, exposed as a content URI
            // through the app's FileProvider authority.
            Uri uri = FileProvider.getUriForFile(getContext(), "com.pelrelix.studyabroad.fileprovider", tempFile);
            startCrop(uri);
        }
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // A finished crop passes the local path of its output to UpLoad.
            UpLoad(UCrop.getOutput(data).getPath());
        }
    }
}

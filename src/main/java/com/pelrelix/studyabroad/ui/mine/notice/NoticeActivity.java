package com.pelrelix.studyabroad.ui.mine.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.MaterialBadgeTextView;
import com.pelrelix.studyabroad.view.SlidingNoViewPager;
import com.pelrelix.studyabroad.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通知: interaction notices at index 0 and pushed messages at index 1, switched by the two tab
 * labels or by swiping. Each tab carries a red dot while its cached unread count is above zero;
 * the lists update those counts and announce it on the EventBus.
 */
public class NoticeActivity extends BaseActivity {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.tv_notice_interact)
    TextView mTvInteract;
    @BindView(R.id.tv_notice_interact_unread)
    MaterialBadgeTextView mTvInteractUnread;
    @BindView(R.id.line_notice_interact)
    View mLineInteract;
    @BindView(R.id.tv_notice_push)
    TextView mTvPush;
    @BindView(R.id.tv_notice_push_unread)
    MaterialBadgeTextView mTvPushUnread;
    @BindView(R.id.line_notice_push)
    View mLinePush;
    @BindView(R.id.vp_notice)
    SlidingNoViewPager mVpNotice;
    private NoticePagerAdapter mPagerAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, NoticeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        setUnBinder(ButterKnife.bind(this));
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        EventBus.getDefault().register(this);
        mTvInteractUnread.setHighLightMode();
        mTvPushUnread.setHighLightMode();
        onUnreadState();
        initViewPager();
        // Called directly because setCurrentItem(0) on a fresh pager does not fire onPageSelected.
        onTabSelected(0);
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(lp);
    }

    private void initViewPager() {
        mPagerAdapter = new NoticePagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setCount(2);
        mVpNotice.setAdapter(mPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not reload their lists.
        mVpNotice.setOffscreenPageLimit(2);
        mVpNotice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                onTabSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.tv_notice_interact, R.id.tv_notice_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notice_interact:
                mVpNotice.setCurrentItem(0);
                break;
            case R.id.tv_notice_push:
                mVpNotice.setCurrentItem(1);
                break;
        }
    }

    /**
     * Resets both tabs first, then highlights one.
     */
    private void onTabSelected(int index) {
        mTvInteract.setSelected(index == 0);
        mTvPush.setSelected(index != 0);
        mTvInteract.setTextSize(index == 0 ? 19 : 16);
        mTvPush.setTextSize(index != 0 ? 19 : 16);
        mLineInteract.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        mLinePush.setVisibility(index != 0 ? View.VISIBLE : View.GONE);
    }

    //未读消息
    private void onUnreadState() {
        mTvInteractUnread.setVisibility(mAppPreferencesHelper.getNoticeUnread() > 0 ? View.VISIBLE : View.GONE);
        mTvPushUnread.setVisibility(mAppPreferencesHelper.getPushUnread() > 0 ? View.VISIBLE : View.GONE);
    }

    //EventBus部分
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo info) {
        // Read-state changes and new messages only recompute the two dots.
        if (info.getType().equals("TYPE_NOTICE_READ_REFRESH")
                || info.getType().equals("TYPE_PUSH_READ_REFRESH")
                || info.getType().equals("TYPE_RONGIM_RECEIVE_MESSAGE")) {
            onUnreadState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

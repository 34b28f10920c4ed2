/*
 * Hosts a two-page pager of user lists for the user whose open id comes in the launching intent
 * or, without one, for the signed-in user, with the follow list at position 0 and the fans list at
 * position 1. The static start methods put the options into intent extras, init reads them back
 * and builds the pager, and onTabSelected restyles the two tab labels, their underlines and the
 * title bar's right button whenever a page is chosen by swipe, by tapping a label or at start-up.
 * The presenter holds no logic here and is only attached and detached around the activity's life.
 */
package com.pelrelix.studyabroad.ui.mine.user;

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
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.mine.user.serch.UserSearchActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.SlidingNoViewPager;
import com.pelrelix.studyabroad.view.TitleBarView;

public class FriendActivity extends BaseActivity implements FriendView {

    private FriendPresenter mPresenter;
    /**
     * Page to open first, read from the "index" extra with 0 as default; any value other than 0
     * styles the second tab as selected.
     */
    private int index;
    /**
     * Open id whose lists are shown; initViewPager replaces a null or empty value with mOpenId
     * before the adapter is built.
     */
    private String usopenid;
    private String mOpenId;
    /**
     * Passed unchanged to both list fragments through the pager adapter; only the first start
     * overload sets it, the others leave it false.
     */
    private boolean istalk;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.tv_note_new)
    TextView mTvNew;
    @BindView(R.id.line_note_new)
    View mLineNew;
    @BindView(R.id.tv_note_hot)
    TextView mTvHot;
    @BindView(R.id.line_note_hot)
    View mLineHot;
    @BindView(R.id.vp_note)
    SlidingNoViewPager mVpNote;

    /**
     * Opens on the first page, since index defaults to 0, for the signed-in user, with the istalk
     * flag passed on to both lists.
     */
    public static void start(Context context,boolean istalk) {
        Intent starter = new Intent(context, FriendActivity.class);
        starter.putExtra("istalk",istalk);
        context.startActivity(starter);
    }

    /**
     * Opens on the given page for the signed-in user with istalk false; index 1 opens the second
     * list.
     */
    public static void start(Context context, int index) {
        Intent starter = new Intent(context, FriendActivity.class);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    /**
     * Opens on the given page for the user with this open id; a null or empty id falls back to the
     * signed-in user.
     */
    public static void start(Context context, int index, String usopenid) {
        Intent starter = new Intent(context, FriendActivity.class);
        starter.putExtra("index", index);
        starter.putExtra("usopenid", usopenid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        // Views must be bound before init, which sets listeners on them and builds the pager; the
        // returned unbinder is handed to BaseActivity.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new FriendPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        index = getIntent().getIntExtra("index", 0);
        istalk = getIntent().getBooleanExtra("istalk", false);
        usopenid = getIntent().getStringExtra("usopenid");
        // The signed-in user's open id from stored preferences, used as the fallback id in
        // initViewPager.
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The right button opens user search; onTabSelected shows it only while the first
                // page is selected.
                UserSearchActivity.start(getContext());
            }
        });
        initViewPager();
        // The pager needs its adapter before setCurrentItem, and onTabSelected is then called
        // directly so the tabs match the start page without relying on the page listener firing
        // for it.
        mVpNote.setCurrentItem(index);
        onTabSelected(index);
    }

    @Override
    protected void initStatusBar() {
        // Sizes the placeholder view to the status bar height so the content below starts beneath
        // it; the params type assumes its parent is a LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(lp);
    }

    private FriendPagerAdapter mPagerAdapter;

    private void initViewPager() {
        // Example: started through start(context, 1), usopenid is null, so both lists load for the
        // signed-in user.
        if (usopenid == null || usopenid.isEmpty()) usopenid = mOpenId;
        mPagerAdapter = new FriendPagerAdapter(getSupportFragmentManager(), usopenid,istalk);
        // The adapter reports zero pages until this call; 2 matches the two cases in its getItem.
        mPagerAdapter.setCount(2);
        mVpNote.setAdapter(mPagerAdapter);
        // A limit of 2 keeps both pages, and the lists they have loaded, alive while switching
        // between them.
        mVpNote.setOffscreenPageLimit(2);
        mVpNote.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes and setCurrentItem calls that change the page both arrive here, so tab
                // styling happens in one place.
                onTabSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.tv_note_new, R.id.tv_note_hot})
    public void onViewClicked(View view) {
        // Tapping a label only moves the pager; the restyling follows through onPageSelected.
        switch (view.getId()) {
            case R.id.tv_note_new:
                mVpNote.setCurrentItem(0);
                break;
            case R.id.tv_note_hot:
                mVpNote.setCurrentItem(1);
                break;
        }
    }

    /**
     * Resets both tabs to text size 16, unselected and without underline, then raises the chosen
     * one to 19 with its underline shown.
     */
    private void onTabSelected(int index) {
        mTvNew.setSelected(false);
        mTvHot.setSelected(false);
        mTvHot.setTextSize(16);
        mTvNew.setTextSize(16);
        mLineHot.setVisibility(View.GONE);
        mLineNew.setVisibility(View.GONE);
        if (index == 0) {
            mTvNew.setSelected(true);
            mLineNew.setVisibility(View.VISIBLE);
            mTvNew.setTextSize(19);
            mTbTitle.setRightVisibility(View.VISIBLE);
        } else {
            mTvHot.setSelected(true);
            mLineHot.setVisibility(View.VISIBLE);
            mTvHot.setTextSize(19);
            // INVISIBLE rather than GONE keeps the search button's space in the title bar on the
            // second page.
            mTbTitle.setRightVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mPresenter.detachView();
    }
}

/*
 * Shows two note lists in a pager, built by NotePagerAdapter, with a pair of tab headers above it
 * that stay in step with the pager. Tapping a header only moves the pager. The pager's page-change
 * listener then calls onTabSelected, which restyles both headers. Other taps open a
 * NoteUploadaFileDialog, the add screen or the search screen. The presenter is attached in
 * onCreate before init runs and detached in onDestroy.
 */
package com.pelrelix.studyabroad.ui.home.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.note.add.NoteAddActivity;
import com.pelrelix.studyabroad.ui.home.note.serch.NoteSearchActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.SlidingNoViewPager;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.pelrelix.studyabroad.view.dialog.NoteUploadaFileDialog;

public class NoteActivity extends BaseActivity implements NoteView{

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.iv_note_prompt)
    ImageView mIvPrompt;
    @BindView(R.id.tv_note_add)
    SuperTextView mTvAdd;
    @BindView(R.id.ll_note_search)
    LinearLayout mLlSearch;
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

    private NotePresenter mPresenter;
    private NotePagerAdapter mPagerAdapter;
    private String mOpenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        // Binding has to follow setContentView, because the bound fields and click handlers are
        // looked up in the layout it inflates. The returned unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new NotePresenter();
        mPresenter.attachView(this);
        initStatusBar();
        // init runs after binding, since it sets the title bar's click callback on a bound field.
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

            }
        });

        initViewPager();
        // ViewPager does not report onPageSelected for the page shown when the adapter is first
        // set, so the first header is styled by hand here.
        onTabSelected(0);
    }
    /**
     * Launches this screen from any context; it takes no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,NoteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        // Sizes the spacer view to the system status bar height at full width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }


    private void initViewPager() {
        mPagerAdapter = new NotePagerAdapter(getSupportFragmentManager());
        // The count is set before the adapter reaches the pager, which reads it at that point;
        // getItem only builds fragments for positions 0 and 1.
        mPagerAdapter.setCount(2);
        mVpNote.setAdapter(mPagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        mVpNote.setOffscreenPageLimit(2);
        mVpNote.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
     * Resets both headers, then highlights one. Any position other than 0 counts as the hot tab.
     * For example, position 1 leaves New at size 16 with its underline gone, while Hot becomes
     * selected at size 19 with its underline visible.
     */
    private void onTabSelected(int position){
        mTvNew.setSelected(false);
        mTvHot.setSelected(false);
        mTvHot.setTextSize(16);
        mTvNew.setTextSize(16);
        mLineHot.setVisibility(View.GONE);
        mLineNew.setVisibility(View.GONE);
        if (position==0){
            mTvNew.setSelected(true);
            mLineNew.setVisibility(View.VISIBLE);
            mTvNew.setTextSize(19);
        }else{
            mTvHot.setSelected(true);
            mLineHot.setVisibility(View.VISIBLE);
            mTvHot.setTextSize(19);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter drops its view reference here so it cannot call into a destroyed activity.
        mPresenter.detachView();
    }

    @OnClick({R.id.tv_note_add, R.id.ll_note_search, R.id.iv_note_prompt,R.id.tv_note_new,R.id.tv_note_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_note_prompt:
                new NoteUploadaFileDialog(this).show();
                break;
            case R.id.tv_note_add:
                NoteAddActivity.start(this);
                break;
            case R.id.ll_note_search:
                NoteSearchActivity.start(this);
                break;
            // Header taps only change the pager page; onPageSelected then applies the styling.
            case R.id.tv_note_new:
                mVpNote.setCurrentItem(0);
                break;
            case R.id.tv_note_hot:
                mVpNote.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

}

/*
 * Shows a list of image URLs as a swipeable pager, one picture per page, with a "current/total"
 * counter and an optional delete button. A caller builds the launch intent with getStartIntent.
 * setUp reads the list, the delete flag and the start page back from that intent, hands the list
 * to PictureViewPagerAdapter and keeps the counter in step with page selection. The activity and
 * the adapter hold the same ArrayList, so a removal in onDelete changes what the pager shows once
 * notifyDataSetChanged runs. Closing goes through finish, which hands the possibly shortened list
 * back to the caller.
 */
package com.pelrelix.studyabroad.ui.pictureview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.view.MTouchViewPager;

import java.util.ArrayList;

public class PictureViewActivity extends BaseActivity {

    /**
     * Extra keys for the launch intent; the URL-list key also carries the list back in the result
     * intent.
     */
    public static final String PICTUREVIEW_URLLIST = "PICTUREVIEW_URLLIST";
    public static final String PICTUREVIEW_ISDELETE = "PICTUREVIEW_ISDELETE";
    public static final String PICTUREVIEW_POSITION = "PICTUREVIEW_POSITION";
    /**
     * Result code that finish passes to setResult in place of RESULT_OK, so callers must compare
     * resultCode against this value.
     */
    public static final int PICTUREVIEW_RESULTCODE = 10021;

    private PictureViewPagerAdapter mPagerAdapter;
    private ArrayList<String> mUrls;
    private boolean mIsDelete;
    private int mPosition;

    @BindView(R.id.iv_pictureview_back)
    ImageView mIvPictureviewBack;
    @BindView(R.id.tv_pictureview_num)
    TextView mTvPictureviewNum;
    @BindView(R.id.iv_pictureview_delete)
    ImageView mIvPictureviewDelete;
    @BindView(R.id.vp_pictureview)
    MTouchViewPager mVpPictureview;

    /**
     * imgs is the list to show, isDelete controls whether the delete icon is visible, and position
     * is the zero-based page to open on.
     */
    public static Intent getStartIntent(Context context, ArrayList<String> imgs, boolean isDelete, int position){
        Intent intent = new Intent(context, PictureViewActivity.class);
        intent.putExtra(PICTUREVIEW_URLLIST, imgs);
        intent.putExtra(PICTUREVIEW_ISDELETE, isDelete);
        intent.putExtra(PICTUREVIEW_POSITION, position);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictureview);
        // Views must be bound before setUp runs, because setUp touches the delete icon, the pager
        // and the counter.
        setUnBinder(ButterKnife.bind(this));
        setUp();
    }

    @Override
    protected void init() {

    }

    /**
     * Order matters here: mUrls must be read before setNum, because setNum divides the display by
     * mUrls.size().
     */
    protected void setUp() {

        //得到数据
        mUrls = getIntent().getStringArrayListExtra(PICTUREVIEW_URLLIST);
        mIsDelete = getIntent().getBooleanExtra(PICTUREVIEW_ISDELETE, false);
        mPosition  = getIntent().getIntExtra(PICTUREVIEW_POSITION,0);
        // An empty list closes the screen right away, and finish hands the empty list back to the
        // caller.
        if (mUrls.size() == 0) {
            finish();
        }

        mIvPictureviewDelete.setVisibility(mIsDelete ? View.VISIBLE : View.GONE);

        //设置数据
        mPagerAdapter = new PictureViewPagerAdapter(getSupportFragmentManager(), mUrls);
        // The adapter gets the same list object as mUrls, so later removals from mUrls are what
        // the pager counts and shows.
        mVpPictureview.setAdapter(mPagerAdapter);
        mVpPictureview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based and the counter is one-based: selecting index 2 of 5 shows
                // "3/5".
                setNum(i+1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mVpPictureview.setCurrentItem(mPosition);
        // Sets the counter directly for the start page, e.g. position 0 with four URLs shows
        // "1/4".
        setNum(mPosition+1);
    }

    /**
     * The total is read from the live list, so after a delete the "/n" part drops by one.
     */
    private void setNum(int num){
        mTvPictureviewNum.setText(num + "/" + mUrls.size());

    }


    /**
     * Removes the picture on the current page from the shared list. If only one page is left,
     * removing it empties the list and the screen closes, returning the empty list. Otherwise
     * notifyDataSetChanged rebuilds the pages and the counter is redrawn from the item the pager
     * now reports as current.
     */
    private void onDelete() {

        if (mPagerAdapter.getCount() == 1) {
            mUrls.remove(mVpPictureview.getCurrentItem());
            finish();
        } else {
            mUrls.remove(mVpPictureview.getCurrentItem());
            // Together with the adapter's POSITION_NONE, this makes the pager drop the deleted
            // page instead of keeping a stale fragment.
            mPagerAdapter.notifyDataSetChanged();
            setNum(mVpPictureview.getCurrentItem()+1);
        }

    }

    /**
     * Both the back icon and the delete icon are dispatched here by view id.
     */
    @OnClick({R.id.iv_pictureview_back, R.id.iv_pictureview_delete})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.iv_pictureview_back:
                finish();
                break;
            case R.id.iv_pictureview_delete:
                onDelete();
                break;
        }
    }


    @Override
    public void finish() {
        // Every call to finish, from the back icon, an empty list or the last delete, returns the
        // current list, so the caller learns of any deletions.
        Intent intent = new Intent();
        intent.putExtra(PICTUREVIEW_URLLIST, mUrls);
        setResult(PICTUREVIEW_RESULTCODE, intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initStatusBar() {
    }


}

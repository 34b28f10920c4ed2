/*
 * Lets the user search courses by keyword and returns the chosen one to the screen that started
 * it. Each text change in the search box stores the keyword and asks the presenter for page 1, and
 * pulling up asks for the next page. Replies come back through showData, which replaces the list,
 * or showMoreData, which appends to it. The presenter drops replies whose keyword no longer
 * matches getKeyword, so mKeyword is state shared between the text listener and the presenter.
 * Tapping an item finishes with RESULT_OK and that item under EXTRA_KEY, while the cancel text
 * finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.pelrelix.studyabroad.ui.home.note.add.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.user.EasyaTeachSeachRep;
import com.pelrelix.studyabroad.data.user.EasyaTeachSeachReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;

import java.io.Serializable;

/**
 * 添加课程
 */

public class NoteAddCourseActivity extends BaseActivity implements NoteAddCourseView {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.et_addeasy_course)
    EditText mEtCourse;
    @BindView(R.id.ll_easy_search)
    LinearLayout mLlEasySearch;
    @BindView(R.id.tv_addeasy_cancel)
    TextView mTvCancel;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_addeasy_search_sum)
    TextView mTvSearchSum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private NoteAddCoursePresenter mPresenter;
    private NoteAddCourseAdapter mAdapter;

    /**
     * Read once in init from preferences and sent with every search request.
     */
    private String mOpenId;
    /**
     * Last text taken from the search box: null before any typing and an empty string once the box
     * is cleared.
     */
    private String mKeyword;
    /**
     * Page numbers start at 1; getData resets to 1 and showMoreData increments once a page arrives.
     */
    private int mPageOn = 1; //页码
    /**
     * Requested page size and also the cut-off: a reply with fewer items than this marks the list
     * as fully loaded.
     */
    private int mPageSize = 20; //每页显示的条数
    /**
     * Intent extra key under which the picked item is returned; the caller reads its result with
     * this key.
     */
    public static final String EXTRA_KEY = "Course";

    /**
     * Format string for the result count, filled with total_num from a first-page reply or with 0
     * when the box is cleared.
     */
    private String mSum;

    /**
     * Launches for a result, so the caller's onActivityResult receives the picked course under
     * EXTRA_KEY with the given request code.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, NoteAddCourseActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_add_course);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new NoteAddCoursePresenter();
        // The presenter is attached before init registers the text listener, so its isViewAttached
        // check passes for the first search.
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // 初始化recyclerview
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCourse.setLayoutManager(manager);
        mAdapter = new NoteAddCourseAdapter();
        mRvCourse.setAdapter(mAdapter);

        // Only pull-up loading is used here; a new search comes from typing rather than from
        // pulling down.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Returns the tapped row's DataBean as a Serializable extra and closes the screen.
                intent.putExtra(EXTRA_KEY, (Serializable) mAdapter.getItem(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mSum = getResources().getString(R.string.easy_search_sum);
        setKeyBoard(false);

        // The empty layout starts hidden until the first search sets a status on it.
        mEmptyLayout.hide();

        //搜索框监听，每次文字变化时都去请求课程
        mEtCourse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored before the request is built, so the presenter's keyword check matches
                // replies to this exact text.
                mKeyword = s.toString();
                if (s.length() != 0) {
                    getData();
                } else {
                    // Clearing the box empties the list, shows a count of 0 and stops load-more. A
                    // reply still in flight for the old text is dropped, because its keyword no
                    // longer equals the empty string.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mTvSearchSum.setText(String.format(mSum, 0));
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        });

    }

    //搜索获取第一页数据
    private void getData() {
        mPageOn = 1;    //重置页码
        EasyaTeachSeachReq easyaTeachSeachReq = new EasyaTeachSeachReq();
        easyaTeachSeachReq.setKeyword(mKeyword);
        easyaTeachSeachReq.setPage(mPageOn);
        easyaTeachSeachReq.setPer_page(mPageSize);
        easyaTeachSeachReq.setOpenid(mOpenId);
        mPresenter.getData(easyaTeachSeachReq, mEmptyLayout);
        // A pending load-more is for the old keyword and its reply is dropped, so end it here.
        mRefreshLayout.finishLoadMore();
        // Re-enables load-more for the new keyword. The first-page reply is delivered later
        // through the main-thread scheduler, so showData can still turn load-more off when that
        // page is short.
        mRefreshLayout.setNoMoreData(false);
    }

    //上拉加载更多数据
    private void getMoreData() {
        EasyaTeachSeachReq easyaTeachSeachReq = new EasyaTeachSeachReq();
        easyaTeachSeachReq.setKeyword(mKeyword);
        // Asks for the page after the last one received, for example page 2 while mPageOn is 1.
        // mPageOn itself only moves in showMoreData, so a failed load-more retries the same page.
        easyaTeachSeachReq.setPage(mPageOn + 1);
        easyaTeachSeachReq.setPer_page(mPageSize);
        easyaTeachSeachReq.setOpenid(mOpenId);
        mPresenter.getMoreData(easyaTeachSeachReq);
    }

    @Override
    protected void initStatusBar() {
        // Sizes the spacer view to the status bar height so the content starts below the bar.
        LinearLayout.LayoutParams statusBarParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(statusBarParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once detached, the presenter's isViewAttached checks skip view updates for replies that
        // arrive later.
        mPresenter.detachView();
    }

    @OnClick(R.id.tv_addeasy_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public String getKeyword() {
        return mKeyword;
    }

    @Override
    public void showData(EasyaTeachSeachRep rep) {
        // Replaces whatever was listed. With mPageSize 20, a first page of 7 items turns load-more
        // off, while a full page of 20 leaves it on.
        mAdapter.setNewData(rep.getData());
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        mTvSearchSum.setText(String.format(mSum, rep.getTotal_num()));
    }

    @Override
    public void showMoreData(EasyaTeachSeachRep rep) {
        // Ends the load-more spinner first, so it stops for every reply passed here, including one
        // with no items.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (rep.getData().size() != 0) {
            mAdapter.addData(rep.getData());
        }
        // A short page, for example 12 of 20 or 0 items, means there are no further pages.
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
    }
}

/*
 * Search screen that lets the user pick a course name by keyword and returns it to the screen that
 * opened it. Each edit to the search box stores the keyword and asks the presenter for page 1. The
 * presenter calls back showData, which puts the typed keyword as the first row ahead of the
 * results. Scrolling to the end asks for the next page, which showMoreData appends. Tapping any
 * row, the keyword row included, sends its name back under EXTRA_KEY with RESULT_OK and closes the
 * screen, while the cancel text closes it with no result set.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelrelix.studyabroad.data.index.group.GroupShortNameListRep;
import com.pelrelix.studyabroad.data.index.group.GroupShortNameListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class AddEasyCourseActivity extends BaseActivity implements AddEasyCourseView {

    /**
     * Intent extra key under which the picked name is handed back to the caller of start.
     */
    public static final String EXTRA_KEY = "Course";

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

    private String mOpenId;
    private String mSum;
    private String mKeyword;
    /**
     * Page numbers start at 1; getData resets to 1 and showMoreData advances by one per loaded page.
     */
    private int mPageOn = 1;
    /**
     * Rows asked for per page; a reply shorter than this is taken as the end of the list and turns
     * load-more off.
     */
    private int mPageSize = 20;
    private AddEasyCourseAdapter mAdapter;
    private AddEasyCoursePresenter mPresenter;


    /**
     * Opens the screen for a result; the pick comes back through the caller's onActivityResult
     * with this requestCode, RESULT_OK and the name under EXTRA_KEY.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddEasyCourseActivity.class), requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addeasy_course);
        setUnBinder(ButterKnife.bind(this));
        // The presenter holds this view until onDestroy detaches it; its callbacks check
        // attachment, so replies arriving after that are dropped.
        mPresenter = new AddEasyCoursePresenter();
        mPresenter.attachView(this);

        initStatusBar();
        init();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvCourse.setLayoutManager(manager);
        mAdapter = new AddEasyCourseAdapter();
        mRvCourse.setAdapter(mAdapter);

        //关闭下拉刷新
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });

        //课程的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Position 0 is the keyword row added in showData, so picking it returns the typed
                // text itself even when it matches no course.
                GroupShortNameListRep.DataBean item = (GroupShortNameListRep.DataBean) mAdapter.getItem(position);
                intent.putExtra(EXTRA_KEY, item.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    protected void init() {
        // The open id is read once here and sent with every search request.
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        // Format string that every String.format(mSum, ...) below fills with the shown result
        // count.
        mSum = getResources().getString(R.string.easy_search_sum);
        setKeyBoard(false);
        mEmptyLayout.hide();

        //监控搜索内容改变
        mEtCourse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // mKeyword is updated before any request is sent, so getKeyword already returns the
            // new text when replies for older text arrive; an empty box sends no request.
            @Override
            public void afterTextChanged(Editable s) {
                //获取输入内容
                mKeyword = s.toString();
                // Every keystroke fires a new first-page request; the presenter drops responses
                // for older keywords.
                if (s.length() != 0) {
                    //查询结果
                    getData();
                } else {
                    // Clearing the list turns load-more off; the next non-empty search turns it
                    // on again in getData.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    // The count shows 0 to match the emptied list, which now has no keyword row
                    // either.
                    mTvSearchSum.setText(String.format(mSum, 0));
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        });


    }

    private void getData() {
        // The page is reset to 1 for each new keyword, so the next load-more asks for page 2.
        mPageOn = 1;
        //请求参数
        GroupShortNameListReq req = new GroupShortNameListReq();
        req.setName(mKeyword);
        req.setPage(mPageOn);
        req.setPer_page(mPageSize);
        req.setOpenid(mOpenId);
        //开始请求数据
        mPresenter.getData(req, mEmptyLayout);
        // A pending load-more is for the old keyword and its reply is dropped, so end it here.
        mRefreshLayout.finishLoadMore();
        //重置加载状态
        mRefreshLayout.setNoMoreData(false);
    }

    private void getMoreData() {
        // The next page is requested, but the page is only advanced once it arrives, so a retry
        // after a failed request asks for the same page again.
        //请求参数
        GroupShortNameListReq req = new GroupShortNameListReq();
        req.setName(mKeyword);
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        req.setOpenid(mOpenId);
        //开始请求数据
        mPresenter.getMoreData(req);
    }

    @Override
    protected void initStatusBar() {
        // Sizes the spacer view to the device status bar height at full width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public String getKeyword() {
        return mKeyword;
    }

    @Override
    public void showData(GroupShortNameListRep rep) {
        //需要在第一条显示输入框内容
        GroupShortNameListRep.DataBean dataBean = new GroupShortNameListRep.DataBean();
        dataBean.setName(mKeyword);
        rep.getData().add(0, dataBean);
        // setNewData replaces any earlier list, keyword row included; with 20 courses returned the
        // adapter holds 21 rows and the sum text shows 20.
        mAdapter.setNewData(rep.getData());
        // The count leaves out the keyword row.
        mTvSearchSum.setText(String.format(mSum, mAdapter.getData().size() - 1));

        if (rep.getData().size() < mPageSize) {
            //没有更多内容了
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showMoreData(GroupShortNameListRep rep) {
        // Load-more is ended first so the footer stops even when the page comes back empty.
        mRefreshLayout.finishLoadMore();
        // The page advances only on a reply that matches the current keyword; after page 2 arrives
        // mPageOn is 2 and the next load-more asks for 3.
        mPageOn++;
        if (rep.getData().size() != 0) {
            mAdapter.addData(rep.getData());
        }
        mTvSearchSum.setText(String.format(mSum, mAdapter.getData().size() - 1));
        // An empty or short page, such as 0 or 7 rows against 20, ends load-more until getData
        // turns it on again for a new keyword.
        if (rep.getData().size() < mPageSize) {
            //没有更多内容了
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @OnClick(R.id.tv_addeasy_cancel)
    public void onViewClicked() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no extra.
        finish();
    }
}

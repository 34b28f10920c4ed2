/*
 * Searches chat groups by keyword and lists the matches. Each edit of the search box sends page 1
 * through GroupSearchPresenter, and showData replaces the list with the reply. Pulling up sends
 * the next page, and showMoreData appends the reply. mKeyWord, mPageOn and mPageSize are shared by
 * the request builders and the reply handlers, and the presenter reads mKeyWord back through
 * getKeyword to drop replies for an old keyword. Tapping a row opens that group's chat through
 * RongIM, and the cancel label clears the box or, when the box is already empty, closes the
 * screen.
 */
package com.pelrelix.studyabroad.ui.talk.group.search;

import android.content.Context;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.group.GroupIndexRep;
import com.pelrelix.studyabroad.data.group.GroupIndexReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;

import io.rong.imkit.RongIM;

public class GroupSearchActivity extends BaseActivity implements GroupSearchView {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.et_user_search)
    EditText mEtSearch;
    @BindView(R.id.tv_user_search_cancle)
    TextView mTvSearchCancle;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private GroupSearchAdapter mAdapter;
    private GroupSearchPresenter mPresenter;
    /**
     * Holds the last text seen by afterTextChanged: null before the first edit, and an empty
     * string after the box is cleared.
     */
    private String mKeyWord;
    private String mOpenId;
    /**
     * Pages are 1-based; page 1 is requested by getData, getRefreshData and a reset search, and
     * showMoreData bumps this once a load-more reply arrives.
     */
    private int mPageOn = 1;
    /**
     * Sent as per_page and also used to find the last page, since a reply shorter than this turns
     * load-more off.
     */
    private int mPageSize = 10;

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_search);
        // Binding comes first, and the presenter is attached before init and initRecyclerView,
        // because their listeners use both the bound views and the presenter.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new GroupSearchPresenter();
        mPresenter.attachView(this);
        initStatusBar();

        init();
        initRecyclerView();
        mEmptyLayout.hide();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();

        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mKeyWord = s.toString();
                // Every keystroke sends a new request; replies are not ordered, so the presenter
                // drops one for an older keyword.
                if (s.length() != 0) {
                    getData();
                } else {
                    // Clearing the box empties the list without sending a request. mKeyWord is now
                    // empty, so any reply still in flight no longer matches and is dropped.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getData() {
        // A new keyword always restarts at page 1 and turns load-more back on, which an earlier
        // short reply may have turned off.
        mPageOn = 1;
        // A pending load-more is for the old keyword and its reply is dropped, so end it here.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setNoMoreData(false);
        GroupIndexReq req = new GroupIndexReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setPer_page(mPageSize);
        req.setIs_all(0);
        mPresenter.getData(req, mEmptyLayout);

        // Status 1 is set after the request is sent, but the reply comes back on the main thread
        // later, so the presenter's hide or status 2 still lands after it.
        mEmptyLayout.setEmptyStatus(1);
    }

    /**
     * Reloads page 1 for the current keyword on pull-to-refresh. Unlike getData it leaves the
     * empty layout as it is, and showData ends the refresh spinner.
     */
    private void getRefreshData() {
        mPageOn = 1;
        GroupIndexReq req = new GroupIndexReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setIs_all(0);
        req.setPer_page(mPageSize);
        mPresenter.getData(req, mEmptyLayout);
    }

    private void getMoreData() {
        // Asks for the next page; the counter only advances when the reply arrives, so a retry
        // of load-more after a failure asks for the same page again.
        int nextPage = mPageOn + 1;
        GroupIndexReq req = new GroupIndexReq();
        req.setKeyword(mKeyWord);
        req.setOpenid(mOpenId);
        req.setIs_all(0);
        req.setPage(nextPage);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvUser.setLayoutManager(layoutManager);
        mAdapter = new GroupSearchAdapter();
        mRvUser.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the row's gopenid and easya_number to RongIM's startGroupChat; the
                // adapter shows the same easya_number as the group name.
                GroupIndexRep.DataBean item = mAdapter.getItem(position);
                RongIM.getInstance().startGroupChat(getContext(),item.getGopenid(),item.getEasya_number());
            }
        });
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(GroupSearchActivity.this));
        mViewStatusBar.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's isViewAttached checks skip replies that arrive once the
        // screen is gone.
        mPresenter.detachView();
    }

    @Override
    public String getKeyword() {
        return mKeyWord;
    }

    @Override
    public void showData(GroupIndexRep rep) {
        // An empty first page clears the previous rows in the adapter and shows status 3.
        if (rep.getData().size() != 0) {
            // Page 1 replaces whatever rows the previous keyword left.
            mAdapter.setNewData(rep.getData());
        } else {
            mAdapter.setNewData(rep.getData());
            mEmptyLayout.setEmptyStatus(3);
        }

        // Example: with a page size of 10, a reply of 7 rows marks the end of the list until the
        // next search.
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(GroupIndexRep rep) {
        mRefreshLayout.finishLoadMore();
        // Example: after page 1, load-more asks for page 2, and its reply moves mPageOn to 2, so
        // the next pull asks for page 3. A reply of 4 rows is appended and, being under 10, turns
        // load-more off.
        mPageOn++;
        if (rep.getData().size() != 0) {
            mAdapter.addData(rep.getData());
        }
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @OnClick({R.id.tv_user_search_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_search_cancle:
                // With an empty box the label closes the screen; otherwise it clears the list and
                // the box.
                if (mEtSearch.getText().toString().isEmpty()) finish();
                else
                {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    // Setting the empty text runs afterTextChanged, which sets mKeyWord to empty,
                    // so replies for the old keyword are dropped.
                    mEtSearch.setText("");
                }

                break;
        }
    }
}

/*
 * Searches users by keyword and lists the results with paging, pull-to-refresh and a follow button
 * on each row. Pressing search on the keyboard stores the typed keyword and calls getData, which
 * always asks for page 1. Pull-to-refresh does the same without the status overlay, and load-more
 * advances mPageOn and asks for the next page. The presenter answers through showData,
 * showMoreData and onFollowAddSuccess, which fill UserSearchAdapter and drive the
 * SmartRefreshLayout header and footer. mOpenId and mKeyWord are shared by every request, so
 * refresh and load-more reuse the last submitted keyword, not whatever the box holds now.
 */
package com.pelrelix.studyabroad.ui.mine.user.serch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.FollowAddReq;
import com.pelrelix.studyabroad.data.person.UserSearchRep;
import com.pelrelix.studyabroad.data.person.UserSearchReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.mine.user.home.UserHomeActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;

import org.greenrobot.eventbus.EventBus;

public class UserSearchActivity extends BaseActivity implements UserSearchView {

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

    /**
     * Created and attached in onCreate and detached in onDestroy; presenter callbacks check
     * attachment, so responses that arrive later are dropped.
     */
    private UserSearchPresenter mPresenter;
    private UserSearchAdapter mEasyAdapter;

    /**
     * Sent as per_page and also used as the end-of-paging threshold: any page with fewer than 10
     * rows turns load-more off.
     */
    private int mPageSize = 10;
    /**
     * One-based page index; every new or refreshed search resets it to 1, and it is incremented
     * when a load-more page arrives.
     */
    private int mPageOn = 1;
    private String mOpenId;
    /**
     * Keyword of the last submitted search; it stays null until the user searches, and refresh and
     * load-more resend it unchanged.
     */
    private String mKeyWord;

    public static void start(Context context) {
        Intent starter = new Intent(context, UserSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);
        // Views must be bound here, before init and initRecyclerView, because both use bound
        // fields.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new UserSearchPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        // init must run before initRecyclerView because it loads mOpenId, which the adapter
        // receives in its constructor.
        init();
        initRecyclerView();
        // The overlay starts hidden, so the blank list shows until the first search.
        mEmptyLayout.hide();
    }

    @Override
    protected void init() {
        // Open id read from preferences; it is sent with every search and follow request.
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        // Retry repeats the last search from page 1 with the stored keyword.
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed by returning true;
                // other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box shows a hint toast and leaves mKeyWord unchanged;
                    // whitespace-only text is not empty here and is sent as the keyword.
                    if (mEtSearch.getText().toString().isEmpty()) {
                        showToast(R.string.easy_search_hint);
                    } else {
                        mKeyWord = mEtSearch.getText().toString();
                        getData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Starts a new search at page 1 and sets EmptyLayout status 1 while the request is in flight;
     * the presenter and showData then replace that status when the response comes back.
     */
    private void getData() {
        mPageOn = 1;
        mRefreshLayout.setNoMoreData(false);
        UserSearchReq req = new UserSearchReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setPer_page(mPageSize);
        mPresenter.getData(req, mEmptyLayout);
        mEmptyLayout.setEmptyStatus(1);
    }

    /**
     * Same request as getData but leaves the EmptyLayout untouched, so the list stays visible
     * while the refresh header is active.
     */
    private void getRefreshData() {
        mPageOn = 1;
        UserSearchReq req = new UserSearchReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setPer_page(mPageSize);
        mPresenter.getData(req, mEmptyLayout);
    }

    /**
     * Asks for the page after the last loaded one, so after page 1 the first load-more asks for
     * page 2; the index advances only when that page arrives.
     */
    private void getMoreData() {
        UserSearchReq req = new UserSearchReq();
        req.setKeyword(mKeyWord);
        req.setOpenid(mOpenId);
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvUser.setLayoutManager(manager);
        // The adapter receives the open id so it can hide the follow button on the current user's
        // own row.
        mEasyAdapter = new UserSearchAdapter(mOpenId);
        mRvUser.setAdapter(mEasyAdapter);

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

        mEasyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens that user's home page by their usopenid.
                UserSearchRep.DataBean dataBean = mEasyAdapter.getItem(position);
                UserHomeActivity.start(getContext(),dataBean.getUsopenid());
            }
        });

        // Child clicks come only from the follow button registered in the adapter's convert; the
        // position is passed along so the result updates the same item.
        mEasyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserSearchRep.DataBean dataBean = mEasyAdapter.getItem(position);
                FollowAddReq req = new FollowAddReq();
                req.setUsopenid(dataBean.getUsopenid());
                req.setOpenid(mOpenId);
                mPresenter.onFollowAdd(req, position);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Sizes the placeholder view to the status bar height so the content below starts under
        // the status bar.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(lp1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, any pending presenter callback sees no view and returns early.
        mPresenter.detachView();
    }

    @OnClick(R.id.tv_user_search_cancle)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_search_cancle:
                finish();
                break;
        }
    }

    @Override
    public void showData(UserSearchRep body) {
        // A non-empty page replaces the adapter list; an empty one sets EmptyLayout status 3 and
        // clears the adapter's current items.
        if (body.getData().size() != 0) {
            mEasyAdapter.setNewData(body.getData());
        } else {
            mEasyAdapter.setNewData(body.getData());
            mEmptyLayout.setEmptyStatus(3);
        }
        // Example: with mPageSize 10, a first page of 7 users disables load-more, while a page of
        // exactly 10 keeps it on even if there is no second page.
        if (body.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        // Ends the refresh header, which is needed when this response answers a pull-to-refresh.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(UserSearchRep body) {
        // Load-more is finished first so the footer stops even when nothing is appended.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (body.getData().size() != 0) {
            mEasyAdapter.addData(body.getData());
        }
        // A short page, such as 3 rows on page 2, ends paging; an empty page does too, since 0 is
        // below 10.
        if (body.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onFollowAddSuccess(FollowAddRep body, int pos) {
        // Posts a follow-refresh event on the default EventBus so that subscribed screens can
        // reload their follow data.
        EventBusInfo eventBusInfo = new EventBusInfo("TYPE_FOLLOW_ADD_REFRESH");
        EventBus.getDefault().post(eventBusInfo);
        // The server's is_follow value becomes the item's type, which the adapter maps to a button
        // label when notifyItemChanged rebinds the row.
        mEasyAdapter.getItem(pos).setType(body.getData().getIs_follow());
        mEasyAdapter.notifyItemChanged(pos);
    }
}

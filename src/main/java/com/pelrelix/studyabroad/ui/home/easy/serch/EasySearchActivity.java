/*
 * Runs the search screen for "easy" entries. It shows a list of hot words until the user types.
 * Each edit to the search box sends a page-1 query through EasySearchPresenter, and the reply
 * either replaces the result list or switches to a no-data panel. Pull-to-refresh reloads page 1,
 * and load-more asks for the next page, which is appended when it arrives. mKeyWord is shared with
 * the presenter through getKeyword, so the presenter drops replies whose keyword no longer
 * matches. mPageOn records the last page shown: getData and getRefreshData reset it, and only
 * showMoreData advances it.
 */
package com.pelrelix.studyabroad.ui.home.easy.serch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListReq;
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.AddEasyActivity;
import com.pelrelix.studyabroad.ui.home.easy.info.EasyInfoActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EasySearchActivity extends BaseActivity implements EasySearchView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.rv_easy)
    RecyclerView mRvEasy;
    @BindView(R.id.ll_easy_search)
    LinearLayout mLlSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tfl_saey_hotword)
    TagFlowLayout mTflHotword;
    @BindView(R.id.et_easy_search)
    EditText mEtSearch;
    @BindView(R.id.tv_easy_search_cancle)
    TextView mTvCancle;

    @BindView(R.id.tv_easy_search_title)
    TextView mTvTitle;
    @BindView(R.id.tv_easy_search_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_easy_search_nodata)
    LinearLayout mLlNodata;
    private EasySearchAdapter mEasyAdapter;
    private EasySearchPresenter mPresenter;
    private EasySearchHotAdapter mEasySearchHotAdapter;

    /**
     * The last page shown, counted from 1. Requests for more data ask for mPageOn + 1, so it must
     * only move once a page has actually arrived.
     */
    private int mPageOn = 1;
    /**
     * A reply with fewer items than this marks the end of the results, and load-more is then
     * turned off.
     */
    private int mPageSize = 10;
    private String mOpenId;
    /**
     * The current search text. The presenter compares each reply's keyword with it, so changing it
     * makes any in-flight replies for the old text get ignored.
     */
    private String mKeyWord;

    public static void start(Context context) {
        Intent intent = new Intent(context, EasySearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_search);
        setUnBinder(ButterKnife.bind(this));
        // The presenter must be attached before getHotWord runs. Its methods return at once while
        // no view is attached, so with the steps reversed the hot-word request would never be
        // sent.
        mPresenter = new EasySearchPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initRecyclerView();
        // Runs after init because the request carries mOpenId, which init reads from preferences.
        getHotWord();
        onInitTextView();
        // The screen opens in the hot-word state. The result list and the no-data panel stay
        // hidden until a search reply comes in.
        onShowHotWord();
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
        // Retry always reruns the keyword search for mKeyWord, even when the failure was in the
        // hot-word request.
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
                // Every edit sends a new page-1 query. Clearing the box does not query with an
                // empty keyword; it returns to the hot words and empties the list instead. Because
                // mKeyWord becomes empty, replies still pending for earlier text fail the
                // presenter's keyword check and are dropped.
                mKeyWord = s.toString();
                if (s.length() != 0) {
                    getData();
                } else {
                    onShowHotWord();
                    mEasyAdapter.getData().clear();
                    mEasyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getHotWord() {
        IndexSearchHotListReq req = new IndexSearchHotListReq();
        req.setType(4);
        req.setOpenid(mOpenId);
        mPresenter.getHotWordData(req, mEmptyLayout);
    }

    private void getData() {
        // A new keyword starts from page 1, so a later load-more asks for page 2.
        mPageOn = 1;
        // A pending load-more is for the old keyword and its reply is dropped, so end it here.
        mRefreshLayout.finishLoadMore();
        // Turns load-more back on in case the previous keyword's results had reached their end.
        mRefreshLayout.setNoMoreData(false);
        EasyaListReq req = new EasyaListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setPer_page(mPageSize);
        mPresenter.getData(req, mEmptyLayout);
        mEmptyLayout.setEmptyStatus(1);
    }

    /**
     * Reloads page 1 for the same keyword when the list is pulled down. The refresh indicator is
     * ended by showData's finishRefresh when the reply arrives.
     */
    private void getRefreshData() {
        mPageOn = 1;
        mRefreshLayout.setNoMoreData(false);
        EasyaListReq req = new EasyaListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setPer_page(mPageSize);
        mPresenter.getData(req, mEmptyLayout);
    }

    /**
     * Asks for the page after the last loaded one, e.g. after page 1, load-more asks for page 2
     * with per_page 10, which is items 11–20; the page advances when it arrives.
     */
    private void getMoreData() {
        EasyaListReq req = new EasyaListReq();
        req.setKeyword(mKeyWord);
        req.setOpenid(mOpenId);
        // mPageOn is not changed here. If the request fails or its reply is dropped, the next
        // load-more asks for the same page again.
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEasy.setLayoutManager(layoutManager);
        mEasyAdapter = new EasySearchAdapter();
        mRvEasy.setAdapter(mEasyAdapter);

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
                // Opens the detail screen with the eaopenid of the item at the tapped position in
                // the adapter's current data.
                EasyInfoActivity.start(getContext(), ((EasyaListRep.DataBean) mEasyAdapter.getItem(position)).getEaopenid());
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Sizes the spacer view to the status bar's height so the content starts below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    private void onInitTextView() {
        String nodata = getResources().getString(R.string.easy_search_nodata);
        SpannableStringBuilder builder = new SpannableStringBuilder(nodata);
        // The clickable part is the two characters starting at the first "新" in the string
        // resource. The resource must contain that character, because indexOf would return -1 and
        // setSpan rejects a negative start.
        int firstIndex = nodata.indexOf("新");
        ClickableSpan fistString = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AddEasyActivity.start(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_blue_color));       //设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(fistString, firstIndex, firstIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the span from showing a coloured background when it is
        // tapped.
        mTvNodata.setHighlightColor(Color.TRANSPARENT);
        mTvNodata.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan, so
        // the link would do nothing.
        mTvNodata.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Along with onShowHotWord and onShowNotData, sets all four panels so that exactly one state
     * shows at a time.
     */
    private void onShowRecyclerView() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mTflHotword.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
        mLlNodata.setVisibility(View.GONE);
    }

    private void onShowHotWord() {
        mLlNodata.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mTflHotword.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    private void onShowNotData() {
        mLlNodata.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        mTflHotword.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after the base teardown. From then on, late network replies fail the
        // presenter's isViewAttached checks and never reach this activity.
        mPresenter.detachView();
    }

    @Override
    public String getKeyword() {
        return mKeyWord;
    }

    @Override
    public void showData(EasyaListRep rep) {
        // A non-empty reply replaces the list. An empty one shows the no-data panel and leaves the
        // adapter's old items in place, out of sight. For example, 7 items is fewer than 10, so
        // load-more is turned off. With exactly 10 items it stays on, and the next load-more
        // returns 0 items and turns it off then.
        if (rep.getData().size() != 0) {
            mEasyAdapter.setNewData(rep.getData());
            onShowRecyclerView();
        } else {
            onShowNotData();
        }

        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(EasyaListRep rep) {
        // The load-more indicator is ended first and the page is advanced even when the reply is
        // empty. For example, page 2 bringing 3 items sets mPageOn to 2, appends the 3 items, and
        // turns off further load-more.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (rep.getData().size() != 0) {
            mEasyAdapter.addData(rep.getData());
        }
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showHotWord(IndexSearchHotListRep rep) {
        // A new adapter and click listener are installed on each reply. The listener captures rep,
        // so a tag's position indexes that reply's list.
        mEasySearchHotAdapter = new EasySearchHotAdapter(rep.getData(), this);
        mTflHotword.setAdapter(mEasySearchHotAdapter);
        mTflHotword.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mKeyWord = rep.getData().get(position).getName();
                // setText fires the TextWatcher, which sets mKeyWord and runs afterTextChanged.
                // setSelection then moves the cursor to the end of the inserted word.
                mEtSearch.setText(mKeyWord);
                mEtSearch.setSelection(mKeyWord.length());
                getData();
                return false;
            }
        });
    }


    @OnClick(R.id.tv_easy_search_cancle)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_easy_search_cancle:
                // Clearing the text runs the watcher's empty branch, which sets mKeyWord to an
                // empty string so that any pending search replies are discarded.
                onShowHotWord();
                mEasyAdapter.getData().clear();
                mEasyAdapter.notifyDataSetChanged();
                mEtSearch.setText("");
                break;
        }
    }
}

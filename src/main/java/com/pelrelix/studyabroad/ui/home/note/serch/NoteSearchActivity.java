/*
 * Runs the note search screen. At first it shows hot-word tags, and typing in the search box or
 * tapping a tag sends a page-1 search of type 2 through the presenter. Replies come back through
 * the NoteSearchView callbacks: showData replaces the list, showMoreData appends a page, and
 * showHotWord builds the tags. Requests and reply handlers share mKeyWord and the page counter
 * mPageOn. Three view states are switched by onShowRecyclerView, onShowHotWord and onShowNotData,
 * and each of them sets all four toggled views, so only one state shows at a time. onCreate binds
 * views and attaches the presenter before anything that sends a request.
 */
package com.pelrelix.studyabroad.ui.home.note.serch;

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
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListReq;
import com.pelrelix.studyabroad.data.index.IndexSearchListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.note.info.NoteInfoActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * @description: 笔记搜索页面
 */
public class NoteSearchActivity extends BaseActivity implements NoteSearchView {
    /**
     * Filled by ButterKnife.bind in onCreate through NoteSearchActivity_ViewBinding, whose unbind
     * sets them back to null.
     */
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
    /**
     * Page number for the search list. A new search or a pull-to-refresh resets it to 1 before
     * sending. Each page that load-more brings increments it.
     */
    private int mPageOn = 1;
    /**
     * Sent as per_page, and also compared with each reply's size: a reply shorter than this is
     * taken as the last page.
     */
    private int mPageSize = 10;
    /**
     * Read from preferences in init and sent as openid with every request from this screen.
     */
    private String mOpenId;
    /**
     * The current search text, set by the text watcher and by hot-word taps. Refresh and load-more
     * reuse it, and it stays null until the first edit.
     */
    private String mKeyWord;

    private NoteSearchAdapter mEasyAdapter;
    private NoteSearchHotAdapter mEasySearchHotAdapter;
    private NoteSearchPresenter mPresenter;

    /**
     * Starts the screen with no extras, so it always opens on the hot-word state.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, NoteSearchActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_search);
        setUnBinder(ButterKnife.bind(this));
        // The presenter must exist and be attached before getHotWord runs below, and before any
        // listener set in init can fire.
        mPresenter = new NoteSearchPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initRecyclerView();
        // Asks for the hot words, then makes the hot-word tags the first visible state.
        getHotWord();
        onShowHotWord();
    }

    @Override
    protected void init() {
        // Read once here, so a change to the stored openid while the screen is open is not picked
        // up.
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
        // Retry reruns the keyword search, not the hot-word request.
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
                // Every edit starts a new page-1 search. Typing "ab" sends one request for "a" and
                // another for "ab". The watcher uses mEasyAdapter, which initRecyclerView creates
                // after init, and this works only because the watcher fires on later edits.
                mKeyWord = s.toString();
                if(s.length() != 0){
                    getData();
                }else{
                    // An empty box goes back to the hot words. The adapter's list is cleared
                    // directly, so notifyDataSetChanged is needed for the RecyclerView to drop the
                    // old rows.
                    onShowHotWord();
                    mEasyAdapter.getData().clear();
                    mEasyAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void getHotWord(){
        IndexSearchHotListReq req = new IndexSearchHotListReq();
        // Every request on this screen sends type 2.
        req.setType(2);
        req.setOpenid(mOpenId);
        mPresenter.getHotWordData(req,mEmptyLayout);

    }


    private void getData(){
        mPageOn = 1;
        // A pending load-more is for the old keyword and its reply is dropped, so end it here.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setNoMoreData(false);
        IndexSearchListReq req = new IndexSearchListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setPer_page(mPageSize);
        req.setType(2);
        mPresenter.getData(req,mEmptyLayout);
        mEmptyLayout.setEmptyStatus(1);
    }

    /**
     * The pull-to-refresh request: page 1 with the current keyword, like getData, but it leaves
     * load-more and the empty layout status alone. The reply goes to showData, which ends the
     * refresh animation.
     */
    private void getRefreshData(){
        mPageOn = 1;
        mRefreshLayout.setNoMoreData(false);
        IndexSearchListReq req = new IndexSearchListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setType(2);
        req.setPer_page(mPageSize);
        mPresenter.getData(req,mEmptyLayout);
    }

    /**
     * Asks for the page after the last loaded one. Results are appended in showMoreData, which
     * advances the page number.
     */
    private void getMoreData(){
        IndexSearchListReq req = new IndexSearchListReq();
        req.setKeyword(mKeyWord);
        req.setOpenid(mOpenId);
        req.setType(2);
        // mPageOn itself is left as it is until the reply arrives. With two pages loaded, mPageOn
        // is 2, so this asks for page 3.
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEasy.setLayoutManager(manager);
        // One adapter serves the screen's whole life. showData swaps its list and showMoreData
        // appends to it.
        mEasyAdapter = new NoteSearchAdapter();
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
                // Opens the note detail with the tapped row's nopenid.
                NoteInfoActivity.start(getContext(), mEasyAdapter.getItem(position).getNopenid());
            }
        });

    }

    @Override
    protected void initStatusBar() {
        // Sizes the spacer view to the status bar's height so the content starts below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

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

    private void onShowNotData(){
        mLlNodata.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        mTflHotword.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public String getKeyword() {
        return mKeyWord;
    }

    @Override
    public void showData(final IndexSearchListRep rep) {
        // A non-empty reply replaces all rows and shows the list. An empty reply shows the no-data
        // panel and leaves the adapter's old rows in place, hidden.
        if (rep.getData().getNote_list().size() != 0){
            mEasyAdapter.setNewData(rep.getData().getNote_list());
            onShowRecyclerView();
        }else {
            onShowNotData();
        }

        // A short page turns off load-more until the next search.
        if(rep.getData().getNote_list().size()<mPageSize){
            mRefreshLayout.setNoMoreData(true);
        }

        // Ends the pull-to-refresh animation. It is also called after a plain getData.
        mRefreshLayout.finishRefresh();

    }

    @Override
    public void showMoreData(IndexSearchListRep rep) {
        // The page counter rises even when the reply is empty. For example, mPageOn is 1 and page
        // 2 returns 4 rows: mPageOn becomes 2, the 4 rows are appended, and since 4 < 10 load-more
        // is switched off.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (rep.getData().getNote_list().size() != 0){
            mEasyAdapter.addData(rep.getData().getNote_list());
        }
        if(rep.getData().getNote_list().size()<mPageSize){
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showHotWord( final IndexSearchHotListRep rep) {
        // A new adapter is made for each hot-word reply. The click listener captures this rep, so
        // position indexes rep.getData().
        mEasySearchHotAdapter = new NoteSearchHotAdapter(rep.getData(),this);
        mTflHotword.setAdapter(mEasySearchHotAdapter);
        mTflHotword.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mKeyWord = rep.getData().get(position).getName();
                // setText fires the text watcher, which runs the search. setSelection then puts
                // the cursor after the keyword.
                mEtSearch.setText(mKeyWord);
                mEtSearch.setSelection(mKeyWord.length());
                return false;
            }
        });
    }


    @OnClick(R.id.tv_easy_search_cancle)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_easy_search_cancle){
            // Clears the list before emptying the box. setText("") then fires the watcher's empty
            // branch, which shows the hot words and clears the list again.
            onShowHotWord();
            mEasyAdapter.getData().clear();
            mEasyAdapter.notifyDataSetChanged();
            mEtSearch.setText("");
        }

    }
}

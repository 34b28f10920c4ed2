/*
 * Search screen for teachers. It shows hot words while the box is empty, and a paged result list
 * or a no-data prompt once text is typed. Each text change or hot-word tap resets to page 1
 * through getData. Pull-to-refresh also reloads page 1, and load-more asks for the page after
 * mPageOn. The presenter answers through showData, showMoreData and showHotWord. mPageOn, mKeyWord
 * and the adapter's list are the state these paths share. onShowRecyclerView, onShowHotWord and
 * onShowNotData each set all four panel views, so exactly one panel is visible at a time.
 */
package com.pelrelix.studyabroad.ui.home.professor.serch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;
import com.pelrelix.studyabroad.data.index.teach.TeachListsReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.AddEasyActivity;
import com.pelrelix.studyabroad.ui.home.professor.info.ProfessorInfoActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * @name ProfessorSearchActivity
 *
 * @describe 名师搜索页
 */

public class ProfessorSearchActivity extends BaseActivity implements ProfessorSearchView{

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

    private ProfessorSearchPresenter mPresenter;

    /**
     * 1-based page number. getData and getRefreshData reset it to 1, and showMoreData advances it.
     */
    private int mPageOn = 1;                // 当前页面
    private int mPageSize = 10;             // 每页条数
    private String mOpenId;
    private ProfessorSearchAdapter mEasyAdapter;
    private ProfessorSearchHotAdapter mEasySearchHotAdapter;
    private String mKeyWord;

    /**
     * 跳转到搜索页
     */
    public static void start(Context context){
        Intent starter = new Intent(context, ProfessorSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, and the remaining order matters. Binding must follow
        // setContentView. init sets mOpenId before getHotWord sends it. initRecyclerView creates
        // mEasyAdapter before any text change can clear it.
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor_search);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new ProfessorSearchPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initRecyclerView();
        getHotWord();
        onInitTextView();
        onShowHotWord();
    }

    @Override
    protected void init() {
        // Read once, and sent with every request this screen makes.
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
            public void afterTextChanged(final Editable s) {
                // The keyword is taken from the box on every edit, so each keystroke starts a
                // fresh page-1 search.
                mKeyWord = s.toString();
                if (s.length() != 0) {
                    getData();
                }else {
                    // Empty text returns to the hot-word panel and empties the adapter, so old
                    // results do not reappear on the next search.
                    onShowHotWord();
                    mEasyAdapter.getData().clear();
                    mEasyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取搜索热词
     */
    private void getHotWord() {
        IndexSearchHotListReq req = new IndexSearchHotListReq();
        // Sends 3 as the hot-list type.
        req.setType(3);
        req.setOpenid(mOpenId);
        mPresenter.getHotWordData(req,mEmptyLayout);
    }

    private void getData(){
        mPageOn = 1;
        // A pending load-more is for the old keyword and its reply is dropped, so end it here.
        mRefreshLayout.finishLoadMore();
        // Clears any earlier "no more data" state, so load-more works again for the new keyword.
        mRefreshLayout.setNoMoreData(false);
        TeachListsReq req = new TeachListsReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setPer_page(mPageSize);
        mPresenter.getData(req,mEmptyLayout);
        // Set after the request is issued. The value 1 is passed to EmptyLayout unchanged.
        mEmptyLayout.setEmptyStatus(1);
    }
    /**
     * This is the pull-to-refresh path. Unlike getData, it leaves the no-more-data flag and the
     * empty-layout status as they are.
     */
    private void getRefreshData(){
        mPageOn = 1;
        TeachListsReq req = new TeachListsReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setPer_page(mPageSize);
        mPresenter.getData(req,mEmptyLayout);
    }
    private void getMoreData(){
        TeachListsReq req = new TeachListsReq();
        req.setKeyword(mKeyWord);
        req.setOpenid(mOpenId);
        // Asks for the next page without moving mPageOn. showMoreData advances it only when a
        // reply arrives. For example, with mPageOn at 1 this requests page 2, and a reply sets
        // mPageOn to 2.
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEasy.setLayoutManager(llm);
        mEasyAdapter = new ProfessorSearchAdapter();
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
                // Opens the detail screen with the tsopenid of the tapped row.
                ProfessorInfoActivity.start(getContext(),mEasyAdapter.getItem(position).getTsopenid());
            }
        });
    }

    /**
     * 初始化透明状态栏
     */
    @Override
    protected void initStatusBar() {
        // Sizes the spacer view to the status-bar height, so content starts below it.
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    /**
     * 自定义特殊 style 的 TextView：
     * 无数据提示中的可点击文字，蓝色、无下划线
     */
    private void onInitTextView() {
        String string = getResources().getString(R.string.easy_search_nodata);
        //生成一个 SpannableStringBuilder 对象
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        // The resource must contain "新" followed by at least one character. If it is absent,
        // indexOf returns -1 and the span range below is invalid.
        int indexOf = string.indexOf("新");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AddEasyActivity.start(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colors the link blue and removes the underline, so the span looks like plain
                // link text.
                ds.setColor(getResources().getColor(R.color.text_blue_color));
                ds.setUnderlineText(false);
            }
        }, indexOf, indexOf + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A zero highlight color keeps a tap from painting a background behind the span.
        mTvNodata.setHighlightColor(0);
        mTvNodata.setText(builder);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        mTvNodata.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 当 EditView 里有文字时，显示搜索结果列表
     */
    private void onShowRecyclerView() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mTflHotword.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
        mLlNodata.setVisibility(View.GONE);
    }


    /**
     * 当 EditView 里为空时，显示热词
     */
    private void onShowHotWord() {
        mLlNodata.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mTflHotword.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
    }


    /**
     * 当 EditView 里有文字，并且 搜索列表 没有数据时
     * 显示无数据提示
     */
    private void onShowNotData() {
        mLlNodata.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        mTflHotword.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here means the presenter has no view to call once the screen is gone.
        mPresenter.detachView();
    }

    @Override
    public String getKeyword() {
        // Returns the last text seen in the box, or a tapped hot word.
        return mKeyWord;
    }

    @Override
    public void showData(TeachListsRep rep) {
        // With an empty reply, the adapter keeps its old rows but the list is hidden behind the
        // no-data panel.
        if(rep.getData().size()!=0){
            mEasyAdapter.setNewData(rep.getData());
            onShowRecyclerView();
        }else {
            onShowNotData();
        }
        // A short page means the last page. For example, 7 rows against a page size of 10 disables
        // load-more, while exactly 10 rows leaves it enabled.
        if(rep.getData().size()<mPageSize){
            mRefreshLayout.setNoMoreData(true);
        }
        // Ends the pull-to-refresh indicator. This also runs when the page came from getData.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(TeachListsRep rep) {
        mRefreshLayout.finishLoadMore();
        // mPageOn advances even when the reply is empty, so it tracks the last page requested.
        mPageOn++;
        if(rep.getData().size()!=0){
            mEasyAdapter.addData(rep.getData());
        }
        if(rep.getData().size()<mPageSize){
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showHotWord(final IndexSearchHotListRep rep) {
        // The hot-word panel and the tag-click handler both read the same rep, so a tap position
        // maps to the tag that was shown there.
        mEasySearchHotAdapter = new ProfessorSearchHotAdapter(rep.getData(),this);
        mTflHotword.setAdapter(mEasySearchHotAdapter);
        mTflHotword.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mKeyWord = rep.getData().get(position).getName();
                // setText fires the TextWatcher, which also sets mKeyWord from the box and calls
                // getData. setSelection then puts the cursor at the end.
                mEtSearch.setText(mKeyWord);
                mEtSearch.setSelection(mKeyWord.length());
                getData();
                // Returns false, so the tap is not reported as consumed.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_easy_search_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_easy_search_cancle:
                onShowHotWord();
                mEasyAdapter.getData().clear();
                mEasyAdapter.notifyDataSetChanged();
                // Clearing the box fires afterTextChanged with empty text, which again shows hot
                // words and empties the list.
                mEtSearch.setText("");
                break;
            default:
                break;
        }
    }
}

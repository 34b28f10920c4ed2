/*
 * Keyword search screen: it loads hot words at start, and sends the search box text as a keyword
 * request for a paged result list. The search box text drives the screen. A non-empty edit calls
 * getData for page 1. An empty edit goes back to the hot-word panel and clears the list. showData
 * and showMoreData merge the three result lists of a reply into one list of typed row beans for
 * HomeSearchAdapter. mPageOn, mKeyWord and mOpenId feed every request builder, and init must run
 * before getHotWord because that request reads mOpenId.
 */
package com.pelrelix.studyabroad.ui.home.search;

import android.content.Context;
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
import androidx.recyclerview.widget.OrientationHelper;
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
import com.pelrelix.studyabroad.data.index.IndexSearchBean;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListReq;
import com.pelrelix.studyabroad.data.index.IndexSearchListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.easy.info.EasyInfoActivity;
import com.pelrelix.studyabroad.ui.home.note.info.NoteInfoActivity;
import com.pelrelix.studyabroad.ui.home.professor.info.ProfessorInfoActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

//关键字搜索
public class HomeSearchActivity extends BaseActivity implements HomeSearchView {

    /**
     * 1-based page number sent with every list request. getData and getRefreshData reset it to 1,
     * and showMoreData advances it when a load-more page arrives.
     */
    private int mPageOn = 1;
    /**
     * Rows asked for per page, sent as per_page with each list request.
     */
    private int mPageSize = 10;
    /**
     * Read from app preferences in init and put on every request; it is null until init runs.
     */
    private String mOpenId;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_home_search)
    EditText mEtSearch;
    @BindView(R.id.tv_home_search_cancle)
    TextView mTvCancle;
    @BindView(R.id.ll_home_search)
    LinearLayout mLlSearch;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    private HomeSearchPresenter mPresenter;
    @BindView(R.id.tv_home_search_title)
    TextView mTvTitle;
    @BindView(R.id.tfl_home_hotword)
    TagFlowLayout mTflHotword;
    private HomeSearchHotAdapter mHomeSearchHotAdapter;

    /**
     * Current search text, set by the text watcher and by hot-word taps; every list request
     * carries it and getKeyword returns it.
     */
    private String mKeyWord;
    @BindView(R.id.rv_home)
    RecyclerView mRvHome;
    private HomeSearchAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_home_search_nodata)
    TextView mTvNodata;
    @BindView(R.id.ll_home_search_nodata)
    LinearLayout mLlNodata;


    /**
     * Starts the screen with no extras; all state comes from preferences and user input.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeSearchActivity.class));
    }

    /**
     * Views must be bound before the presenter or init touch them, and getHotWord needs mOpenId,
     * which init sets; the text watcher added in init reads mAdapter, which initRecyclerView
     * creates right after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new HomeSearchPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initRecyclerView();
        getHotWord();
    }

    @Override
    protected void init() {
        // Read once here, so a later change to the stored open id is not seen while this screen
        // lives.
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

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored before the branch, so mKeyWord follows the box text on every edit,
                // including an empty one.
                mKeyWord = s.toString();
                // Each non-empty edit restarts at page 1; typing "ab" sends two page-1 requests,
                // first for "a", then for "ab".
                if (s.length() != 0)
                    getData();
                else {
                    // Clearing the box returns to hot words and empties the list, so old results
                    // are gone when the next search shows the list again.
                    onShowHotWord();
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Gives mViewStatusBar full width and the status bar's height.
        LinearLayout.LayoutParams params=
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.getStatusBarHeight(this));

        mViewStatusBar.setLayoutParams(params);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvHome.setLayoutManager(layoutManager);
        // The adapter starts empty; showData replaces its rows and showMoreData appends to them.
        mAdapter = new HomeSearchAdapter(new ArrayList<>());
        mRvHome.setAdapter(mAdapter);
        // Pull-to-refresh reloads page 1 for the current keyword; load-more asks for the page
        // after mPageOn.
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
                IndexSearchBean bean = mAdapter.getItem(position);
                // Item types are set by the onDatasAnd methods: 2 note, 3 professor, 4 easy entry.
                // Each opens its detail screen with that entry's own open id, and any other type
                // does nothing.
                switch (bean.getItemType()) {
                    case 2:
                        NoteInfoActivity.start(getContext(), bean.getNopenid());
                        break;
                    case 3:
                        ProfessorInfoActivity.start(getContext(), bean.getTsopenid());
                        break;
                    case 4:
                        EasyInfoActivity.start(getContext(), bean.getEaopenid());
                        break;
                }
            }
        });
    }

    /**
     * Type 1 and the user's open id are the only request fields; unlike list requests there is no
     * keyword or paging.
     */
    private void getHotWord() {
        IndexSearchHotListReq req = new IndexSearchHotListReq();
        req.setType(1);
        req.setOpenid(mOpenId);
        mPresenter.getHotWordData(req, mEmptyLayout);
    }

    /**
     * 重置page 重新获取第一页
     */
    private void getRefreshData() {
        // Unlike getData, this neither ends a pending load-more nor sets the empty-layout status.
        mPageOn = 1;
        // Clears the no-more flag that an empty reply may have set, so load-more works again after
        // the refresh.
        mRefreshLayout.setNoMoreData(false);
        IndexSearchListReq req = new IndexSearchListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setPer_page(mPageSize);
        req.setType(1);
        mPresenter.getData(req, mEmptyLayout);
    }

    /**
     * 获取第一页数据
     */
    private void getData() {
        mPageOn = 1;
        // A pending load-more is for the old keyword and its reply is dropped, so end it here.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setNoMoreData(false);
        IndexSearchListReq req = new IndexSearchListReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setKeyword(mKeyWord);
        req.setType(1);
        req.setPer_page(mPageSize);
        mPresenter.getData(req, mEmptyLayout);
        mEmptyLayout.setEmptyStatus(1);
    }

    /**
     * 获取更多数据
     */
    private void getMoreData() {
        IndexSearchListReq req = new IndexSearchListReq();
        req.setKeyword(mKeyWord);
        req.setOpenid(mOpenId);
        // Asks for the page after the last one received, and mPageOn itself moves only in
        // showMoreData: after page 1 this asks for page 2, and it asks for page 3 only once page 2
        // has arrived.
        req.setPage(mPageOn + 1);
        req.setType(1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    /**
     * The three show methods each leave one area visible: the result list, the hot-word panel with
     * its title, or the no-data panel; the other areas are hidden.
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
    public void showHotWord(IndexSearchHotListRep rep) {
        // A new adapter is built on each reply, replacing the tags shown before.
        mHomeSearchHotAdapter = new HomeSearchHotAdapter(rep.getData(), this);
        mTflHotword.setAdapter(mHomeSearchHotAdapter);
        mTflHotword.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the name from the reply captured by this listener, so position indexes the
                // same list the adapter displays.
                mKeyWord = rep.getData().get(position).getName();
                mEtSearch.setText(mKeyWord);
                // Puts the cursor after the inserted word.
                mEtSearch.setSelection(mKeyWord.length());
                getData();
                return false;
            }
        });

    }

    @Override
    public String getKeyword() {
        return mKeyWord;
    }

    /**
     * 显示初始数据
     *
     * @param rep
     */
    @Override
    public void showData(IndexSearchListRep rep) {
        List<IndexSearchListRep.DataBean.TeachListBean> teachList = rep.getData().getTeach_list();
        List<IndexSearchListRep.DataBean.EasyaListBean> easyaList = rep.getData().getEasya_list();
        List<IndexSearchListRep.DataBean.NoteListBean> noteList = rep.getData().getNote_list();
        List<IndexSearchBean> datas = new ArrayList<>();
        // Rows are built only when at least one list has entries. For example, 2 easy, 1 teach and
        // 0 note entries give three rows, two of type 4 then one of type 3: easy rows come first,
        // then teach, then note. setNewData replaces the earlier results.
        if (noteList.size() + easyaList.size() + teachList.size() != 0) {
            onDatasAndEasya(datas, easyaList);
            onDatasAndTeach(datas, teachList);
            onDatasAndNote(datas, noteList);
            mAdapter.setNewData(datas);
            onShowRecyclerView();
        } else {
            // With no entries the no-data panel shows; the adapter keeps its old rows, hidden
            // along with the list.
            onShowNotData();
        }
        // An empty first page also stops load-more until a refresh or a new search resets the
        // flag.
        if (noteList.size() + easyaList.size() + teachList.size() == 0)
            mRefreshLayout.setNoMoreData(true);
        // Ends the refresh state on every reply, including replies to getData rather than to a
        // pull.
        mRefreshLayout.finishRefresh();
    }


    /**
     * 显示更多数据
     *
     * @param rep
     */
    @Override
    public void showMoreData(IndexSearchListRep rep) {
        List<IndexSearchListRep.DataBean.TeachListBean> teachList = rep.getData().getTeach_list();
        List<IndexSearchListRep.DataBean.EasyaListBean> easyaList = rep.getData().getEasya_list();
        List<IndexSearchListRep.DataBean.NoteListBean> noteList = rep.getData().getNote_list();
        List<IndexSearchBean> datas = new ArrayList<>();
        if (noteList.size() + easyaList.size() + teachList.size() != 0) {
            onDatasAndEasya(datas, easyaList);
            onDatasAndTeach(datas, teachList);
            onDatasAndNote(datas, noteList);
            // Appends after the existing rows, using the same easy, teach, note order within the
            // page.
            mAdapter.addData(datas);
        }
        if (noteList.size() + easyaList.size() + teachList.size() == 0)
            mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.finishLoadMore();
        // Advances on every reply, empty or not; page 2 arriving moves mPageOn from 1 to 2, so the
        // next load-more asks for page 3.
        mPageOn++;
    }

    /**
     * Copies each easy entry into a type-4 row and appends it; the adapter lays type 4 out with
     * item_esay_a, and a click opens EasyInfoActivity with eaopenid.
     */
    private void onDatasAndEasya(List<IndexSearchBean> datas, List<IndexSearchListRep.DataBean.EasyaListBean> easyaList) {
        for (int i = 0; i < easyaList.size(); i++) {
            IndexSearchListRep.DataBean.EasyaListBean teachListBean = easyaList.get(i);
            IndexSearchBean bean = new IndexSearchBean();
            bean.setLike_num(teachListBean.getLike_num());
            bean.setName(teachListBean.getName());
            bean.setEaopenid(teachListBean.getEaopenid());
            bean.setDepartment(teachListBean.getDepartment());
            bean.setName_short(teachListBean.getName_short());
            bean.setImg(teachListBean.getImg());
            bean.setNumber(teachListBean.getNumber());
            bean.setNumber_search(teachListBean.getNumber_search());
            bean.setDifficulty(teachListBean.getDifficulty());
            bean.setItemType(4);
            datas.add(bean);
        }
    }

    /**
     * Professor entries become type-3 rows holding the like count, both open ids, the name and the
     * position; a click uses tsopenid.
     */
    private void onDatasAndTeach(List<IndexSearchBean> datas, List<IndexSearchListRep.DataBean.TeachListBean> teachList) {
        for (int i = 0; i < teachList.size(); i++) {
            IndexSearchListRep.DataBean.TeachListBean teachListBean = teachList.get(i);
            IndexSearchBean bean = new IndexSearchBean();
            bean.setLike_num(teachListBean.getLike_num());
            bean.setTsopenid(teachListBean.getTsopenid());
            bean.setTopenid(teachListBean.getTopenid());
            bean.setName(teachListBean.getName());
            bean.setPosition(teachListBean.getPosition());
            bean.setItemType(3);
            datas.add(bean);
        }
    }


    /**
     * Note entries become type-2 rows; the label is kept as one string, which the adapter splits
     * on commas into tags.
     */
    private void onDatasAndNote(List<IndexSearchBean> datas, List<IndexSearchListRep.DataBean.NoteListBean> noteList) {
        for (int i = 0; i < noteList.size(); i++) {
            IndexSearchListRep.DataBean.NoteListBean noteListBean = noteList.get(i);
            IndexSearchBean bean = new IndexSearchBean();
            bean.setNopenid(noteListBean.getNopenid());
            bean.setTitle(noteListBean.getTitle());
            bean.setExt(noteListBean.getExt());
            bean.setRead_num(noteListBean.getRead_num());
            bean.setDownload_num(noteListBean.getDownload_num());
            bean.setIs_pay(noteListBean.getIs_pay());
            bean.setIntegral(noteListBean.getIntegral());
            bean.setAdd_time(noteListBean.getAdd_time());
            bean.setLabel(noteListBean.getLabel());
            bean.setIs_read(noteListBean.getIs_read());
            bean.setState(noteListBean.getState());
            bean.setIs_show(noteListBean.getIs_show());
            bean.setIs_anonymous(noteListBean.getIs_anonymous());
            bean.setNick_name(noteListBean.getNick_name());
            bean.setItemType(2);
            datas.add(bean);
        }
    }


    /**
     * Clears the results before emptying the box. setText("") then fires the text watcher, which
     * takes its empty branch and does the same again, so the hot-word panel is left showing.
     */
    @OnClick(R.id.tv_home_search_cancle)
    public void onViewClicked() {
        onShowHotWord();
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mEtSearch.setText("");
    }
}

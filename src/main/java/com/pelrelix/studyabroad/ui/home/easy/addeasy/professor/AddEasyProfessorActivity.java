/*
 * Lets the user search professors by name and return one to the calling screen. Each edit that
 * leaves text in the search box starts a page-one request through the presenter. The presenter
 * passes replies back through showData or showMoreData only when the request's keyword still
 * matches getKeyword. showData puts a row holding the typed keyword at the top of the list, so
 * free text can be picked too, and the shown count leaves that row out. Scrolling to the end asks
 * for page mPageOn + 1, and mPageOn advances only when that page's reply arrives. Tapping a row
 * finishes with RESULT_OK and the row's name under EXTRA_KEY.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy.professor;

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
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;
import com.pelrelix.studyabroad.data.index.teach.TeachListsReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class AddEasyProfessorActivity extends BaseActivity implements AddEasyProfessorView {
    /**
     * Intent extra key under which the chosen name is returned to the caller.
     */
    public static final String EXTRA_KEY = "Professor";
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.et_addeasy_professor)
    EditText mEtProfessor;
    @BindView(R.id.ll_easy_search)
    LinearLayout mLlEasySearch;
    @BindView(R.id.tv_addeasy_cancel)
    TextView mTvCancel;
    @BindView(R.id.rv_professor)
    RecyclerView mRvProfessor;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_addeasy_search_sum)
    TextView mTvSearchSum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private AddEasyProfessorPresenter mPresenter;
    private AddEasyProfessorAdapter mAdapter;
    private String mKeyword;

    /**
     * Last page shown; getData resets it to 1 and showMoreData raises it, so the next load-more
     * asks for mPageOn + 1.
     */
    private int mPageOn = 1;
    /**
     * Rows asked for per page; a reply shorter than this marks the end of the list.
     */
    private int mPageSize = 20;
    private String mOpenId;
    /**
     * Format string filled with the result count, loaded in init.
     */
    private String mSum;//搜索结果

    /**
     * Opens the search for a result; on a pick the caller gets RESULT_OK and the name in the
     * EXTRA_KEY extra, while cancel finishes without setting a result.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, AddEasyProfessorActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addeasy_professor);
        // Binding must follow setContentView, since views are looked up in the window. It must
        // also precede initStatusBar and init, which use the bound fields.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new AddEasyProfessorPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        // init runs before the adapter exists; this works because its text watcher touches
        // mAdapter only when the text later changes.
        init();
        initRecyclerView();
    }

    /**
     * 初始化ReyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvProfessor.setLayoutManager(manager);
        mAdapter = new AddEasyProfessorAdapter();
        mRvProfessor.setAdapter(mAdapter);

        // Pull-to-refresh is off; only loading more at the bottom is used.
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
                // Position 0 is the keyword row added in showData, so picking it returns the typed
                // text as is.
                intent.putExtra(EXTRA_KEY, mAdapter.getItem(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void init() {
        // The openid read here is sent with every search and page request.
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mSum = getResources().getString(R.string.easy_search_sum);
        setKeyBoard(false);
        mEmptyLayout.hide();
        mEtProfessor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mKeyword = editable.toString();
                // Any non-empty text, even one character, starts a fresh search. Clearing the box
                // empties the list locally without a request, sets the count to 0 and blocks
                // load-more.
                if (editable.length() != 0) {
                    getData();
                } else {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mTvSearchSum.setText(String.format(mSum, 0));
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        mPageOn = 1;
        TeachListsReq req = new TeachListsReq();
        req.setKeyword(mKeyword);
        req.setPage(mPageOn);
        req.setPer_page(mPageSize);
        req.setOpenid(mOpenId);
        mPresenter.getData(req, mEmptyLayout);
        // A pending load-more is for the old keyword and its reply is dropped, so end it here.
        mRefreshLayout.finishLoadMore();
        // Re-enables load-more that an earlier short page or a cleared box turned off.
        mRefreshLayout.setNoMoreData(false);
    }

    /**
     * 获取更多数据
     */
    private void getMoreData() {
        TeachListsReq req = new TeachListsReq();
        req.setKeyword(mKeyword);
        // mPageOn is not raised here, so a failed or dropped request leaves it as is and the same
        // page is asked for again.
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        req.setOpenid(mOpenId);
        mPresenter.getMoreData(req);
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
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
    public void showData(TeachListsRep rep) {
        // A bean named with the keyword goes first; for example, 3 server rows show as 4 rows with
        // a count of 3.
        TeachListsRep.DataBean bean = new TeachListsRep.DataBean();
        bean.setName(mKeyword);
        rep.getData().add(0, bean);
        mAdapter.setNewData(rep.getData());
        // The count leaves out the keyword row.
        mTvSearchSum.setText(String.format(mSum, mAdapter.getData().size() - 1));
        if (rep.getData().size() < mPageSize)
            mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void showMoreData(TeachListsRep rep) {
        // Ends the load-more spinner before the new rows are added.
        mRefreshLayout.finishLoadMore();
        // The page number advances even for an empty page, and the size check below then sets
        // no-more-data.
        mPageOn++;
        if (rep.getData().size() != 0)
            mAdapter.addData(rep.getData());
        // As in showData, the count leaves out the keyword row at position 0.
        mTvSearchSum.setText(String.format(mSum, mAdapter.getData().size() - 1));
        if (rep.getData().size() < mPageSize)
            mRefreshLayout.setNoMoreData(true);
    }

    @OnClick(R.id.tv_addeasy_cancel)
    public void onViewClicked() {
        finish();
    }
}

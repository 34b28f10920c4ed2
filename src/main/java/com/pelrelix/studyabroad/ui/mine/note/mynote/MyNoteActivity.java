/*
 * Shows the notes stored under the open id held in app preferences, with pull-to-refresh, paged
 * load-more and a running total. onCreate attaches a MyNotePresenter and then runs init,
 * initRecyclerView and getData in that order, because getData reads both mOpenId and mAdapter. The
 * presenter answers asynchronously through showData, which replaces the list and the total, or
 * through showMoreData, which appends rows and advances the page counter. EventBus events from
 * other screens either reload page 1 or remove a deleted note and lower the total held in rep.
 */
package com.pelrelix.studyabroad.ui.mine.note.mynote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.user.UserNoteIndexRep;
import com.pelrelix.studyabroad.data.user.UserNoteIndexReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.note.add.NoteAddActivity;
import com.pelrelix.studyabroad.ui.home.note.info.NoteInfoActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.pelrelix.studyabroad.view.dialog.NoteUploadaFileDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的笔记页面
 */
public class MyNoteActivity extends BaseActivity implements MyNoteView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_note_add)
    SuperTextView mTvAdd; //添加笔记按钮
    @BindView(R.id.tv_note_total_num)
    TextView mTvTotalNum; //笔记总数
    @BindView(R.id.rv_note)
    RecyclerView mRvNote;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Page numbers start at 1; getData resets to 1, getMoreData asks for the next page and
     * showMoreData advances the counter only once that page has loaded.
     */
    private int mPageOn = 1;
    /**
     * Rows per request, and also the cutoff for the end of the list: a page that returns fewer
     * rows than this turns load-more off.
     */
    private int mPageSize = 10;
    private MyNoteListAdapter mAdapter;
    private MyNotePresenter mPresenter;
    /**
     * Latest first-page response, kept so that delete events can lower its total; it stays null
     * until showData first runs, and deletes before then leave the count text unchanged.
     */
    UserNoteIndexRep rep;
    private String mOpenId;

    public static void start(Context context){
        Intent intent = new Intent(context, MyNoteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false); //是否顶起键盘
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_note);
        setUnBinder(ButterKnife.bind(this));

        mPresenter = new MyNotePresenter();
        // The view is attached before any request, because the presenter returns early and sends
        // nothing while no view is attached.
        mPresenter.attachView(this);

        initStatusBar();
        init();
        initRecyclerView();
        getData();
    }

    @Override
    protected void init() {
        // The open id is read once and reused for every request in getData and getMoreData.
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();

        // 订阅EventBus
        EventBus.getDefault().register(this);

        // 标题设置
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                // 左上角点击事件
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // 设置重试请求点击事件
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // A refresh replaces the whole list, so the counter restarts and the next load-more asks
        // for page 2.
        mPageOn = 1;

        UserNoteIndexReq req = new UserNoteIndexReq();
        req.setOpenid(mOpenId);
        req.setPage(mPageOn);
        req.setPer_page(mPageSize);
        mPresenter.getData(req, mEmptyLayout);

        // 如果列表没数据,则设置空布局状态
        if (mAdapter.getData().size() == 0) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    /**
     * 获取更多数据
     */
    private void getMoreData() {
        // The counter is advanced in showMoreData, so a failed load-more asks for the same page
        // next time.
        UserNoteIndexReq req = new UserNoteIndexReq();
        req.setOpenid(mOpenId);
        // Example: after pages 1 and 2 have loaded, mPageOn is 2 and this asks for page 3.
        req.setPage(mPageOn + 1);
        req.setPer_page(mPageSize);
        mPresenter.getMoreData(req);
    }

    /**
     * 初始化笔记列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNote.setLayoutManager(layoutManager);
        mAdapter = new MyNoteListAdapter();

        mRvNote.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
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
                // The detail screen is opened with the tapped row's nopenid.
                NoteInfoActivity.start(getContext(), mAdapter.getItem(position).getNopenid());
            }
        });
    }

    /**
     * 状态栏设置
     */
    @Override
    protected void initStatusBar() {
        // Sizes the spacer view to the device's status bar height so the title bar sits below the
        // status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once detached, late network callbacks are dropped by the presenter's isViewAttached
        // checks instead of touching destroyed views.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo info) {
        if (info.getType().equals("TYPE_ADD_NOTE_REFRESH")) {
            // 刷新数据
            getData();
        } else if (info.getType().equals("TYPE_NOTE_DEL_REFRESH")) {
            // 如果删除的笔记id等于当前笔记id,则删除笔记
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                // Only the first row whose nopenid matches is removed, and the loop stops there.
                if (mAdapter.getItem(i).getNopenid().equals(info.getNopenid())) {
                    mAdapter.remove(i);
                    break;
                }
            }

            // 笔记总数-1
            String string = getResources().getString(R.string.mine_note_total_num);
            // The total is lowered even when no loaded row matched, for example a note on a page
            // not yet fetched. Example: a total of 12 becomes 11.
            if (rep != null) {
                rep.setTotal_num(rep.getTotal_num() - 1);
                mTvTotalNum.setText(String.format(string, rep.getTotal_num()));
            }
        }
    }

    @Override
    public void showData(UserNoteIndexRep rep) {
        this.rep = rep;
        String string = getResources().getString(R.string.mine_note_total_num);

        if (rep.getData().size() != 0) {
            mAdapter.setNewData(rep.getData());
        } else {
            // Both branches replace the adapter data, so an empty result clears old rows before
            // empty status 3 is shown.
            mAdapter.setNewData(rep.getData());
            mEmptyLayout.setEmptyStatus(3);
        }

        // Example: 7 rows is fewer than 10, so load-more is turned off. A page of exactly 10
        // leaves it on, and the next load-more that returns 0 rows turns it off.
        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }

        mTvTotalNum.setText(String.format(string, rep.getTotal_num())); //笔记总数
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(UserNoteIndexRep rep) {
        // The counter only moves here, and the presenter calls this only for a successful
        // response.
        mRefreshLayout.finishLoadMore();
        mPageOn++;

        if (rep.getData().size() != 0) {
            mAdapter.addData(rep.getData());
        }

        if (rep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Both the add button and the prompt icon are routed here, and the view id selects the action.
     */
    @OnClick({R.id.tv_note_add, R.id.iv_note_prompt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_note_add: //添加笔记按钮
                NoteAddActivity.start(this);
                break;
            case R.id.iv_note_prompt: //添加笔记提示
                new NoteUploadaFileDialog(this).show();
                break;
        }
    }
}

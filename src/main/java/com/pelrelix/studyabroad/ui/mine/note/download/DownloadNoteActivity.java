/*
 * Shows the user's downloaded notes as a paged list with pull-to-refresh and load-more. A refresh,
 * a retry on the empty layout, or either of two event-bus messages calls getData, which asks the
 * presenter for page 1; the presenter then calls showData, which replaces the adapter's list.
 * Load-more calls getMoreData, which requests the page after mPageOn, and showMoreData appends
 * that page and advances mPageOn. Both paths switch off further loading once a page comes back
 * with fewer than mPageSize items, and tapping a row opens that note's detail screen.
 */
package com.pelrelix.studyabroad.ui.mine.note.download;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.user.UserNoteDownloadIndexRep;
import com.pelrelix.studyabroad.data.user.UserNoteDownloadIndexReq;
import com.pelrelix.studyabroad.data.user.UserNoteIndexRep;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.note.info.NoteInfoActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.pelrelix.studyabroad.view.dialog.NoteUploadaFileDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadNoteActivity extends BaseActivity implements DownloadNoteView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_note_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.rv_note)
    RecyclerView mRvNote;
    UserNoteIndexRep rep;
    private DownloadNoteListAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private String mOpenId;
    /**
     * Pages are 1-based. getData resets this to 1, and showMoreData increments it when a further
     * page arrives.
     */
    private int mPageOn = 1;
    /**
     * Sets the items per request, and is also the threshold below which a reply is taken as the
     * last page.
     */
    private int mPageSize = 10;
    private DownloadNotePresenter mPresenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, DownloadNoteActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_note);
        setUnBinder(ButterKnife.bind(this));


        // The presenter is attached before getData runs, so its isViewAttached check passes for
        // the first load.
        mPresenter = new DownloadNotePresenter();
        mPresenter.attachView(this);

        // Order matters here: init reads mOpenId before getData puts it in the request, and
        // initRecyclerView creates mAdapter, which getData reads.
        initStatusBar();
        init();
        initRecyclerView();
        getData();
    }

    @Override
    protected void init() {

        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();

        // This registration is undone in onDestroy; while it holds, receiveEventBus runs on the
        // main thread.
        EventBus.getDefault().register(this);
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
    }

    /**
     * Always restarts from page 1. The request is asynchronous, so the adapter check just after it
     * still sees the list from before the call. If that list is empty, as on the first load or
     * after an empty result, the empty layout switches to status 1 until the presenter hides it or
     * sets another status.
     */
    private void getData() {
        mPageOn = 1;
        UserNoteDownloadIndexReq userNoteDownloadIndexReq = new UserNoteDownloadIndexReq();
        userNoteDownloadIndexReq.setOpenid(mOpenId);
        userNoteDownloadIndexReq.setPage(mPageOn);
        userNoteDownloadIndexReq.setPer_page(mPageSize);
        mPresenter.getData(userNoteDownloadIndexReq, mEmptyLayout);
        if (mAdapter.getData().size() == 0) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    /**
     * Asks for mPageOn + 1 but leaves mPageOn unchanged, because only showMoreData advances the
     * counter. For example, with page 2 loaded this requests page 3, and a second load-more sent
     * before the reply would request page 3 again.
     */
    private void getMoreData() {
        UserNoteDownloadIndexReq userNoteDownloadIndexReq = new UserNoteDownloadIndexReq();
        userNoteDownloadIndexReq.setOpenid(mOpenId);
        userNoteDownloadIndexReq.setPage(mPageOn + 1);
        userNoteDownloadIndexReq.setPer_page(mPageSize);
        mPresenter.getMoreData(userNoteDownloadIndexReq);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvNote.setLayoutManager(layoutManager);
        mAdapter = new DownloadNoteListAdapter();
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
                // getItem(position) returns the row's data bean, and its nopenid is what the
                // detail screen receives.
                NoteInfoActivity.start(getContext(), mAdapter.getItem(position).getNopenid());
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Gives the status-bar placeholder view full width and the height of the device's status
        // bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo eventBusInfo) {
        // getType is called on the event before the comparison, so the event's type must be
        // non-null. Both known types reload from page 1, and any other type is ignored.
        if (eventBusInfo.getType().equals("TYPE_ADD_NOTE_REFRESH")) {
            getData();
        } else if (eventBusInfo.getType().equals("TYPE_NOTE_COLLECT_REFRESH")) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showData(UserNoteDownloadIndexRep userNoteDownloadIndexRep) {
        String noteNum = getResources().getString(R.string.mine_note_total_num);
        // An empty first page switches the empty layout to status 3 and clears the adapter data.
        if (userNoteDownloadIndexRep.getData().size() != 0) {
            mAdapter.setNewData(userNoteDownloadIndexRep.getData());
        } else {
            mAdapter.setNewData(userNoteDownloadIndexRep.getData());
            mEmptyLayout.setEmptyStatus(3);
        }
        // A short page is taken as the last one. For example, 7 items with mPageSize 10 switches
        // load-more off.
        if (userNoteDownloadIndexRep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
        // The count shown comes from the reply's total_num, formatted into the mine_note_total_num
        // string; it is not the size of this page.
        mTvTotalNum.setText(String.format(noteNum, userNoteDownloadIndexRep.getTotal_num()));
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreData(UserNoteDownloadIndexRep userNoteDownloadIndexRep) {
        // The load-more indicator is stopped first, so it stops even when the page is empty.
        // mPageOn advances on every successful reply: with mPageOn 2 and a reply of 4 items,
        // mPageOn becomes 3, the 4 items are appended, and no more data is requested.
        mRefreshLayout.finishLoadMore();
        mPageOn++;
        if (userNoteDownloadIndexRep.getData().size() != 0) {
            mAdapter.addData(userNoteDownloadIndexRep.getData());
        }
        if (userNoteDownloadIndexRep.getData().size() < mPageSize) {
            mRefreshLayout.setNoMoreData(true);
        }
    }


    /**
     * Only the prompt icon is bound here, and a tap on it opens a NoteUploadaFileDialog.
     */
    @OnClick({R.id.iv_note_prompt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_note_prompt:
                new NoteUploadaFileDialog(this).show();
                break;
            default:
                break;
        }
    }
}

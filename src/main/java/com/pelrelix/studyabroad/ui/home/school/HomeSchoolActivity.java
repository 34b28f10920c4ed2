/*
 * Lets the user pick a school. It loads the school list once through HomeSchoolPresenter, keeps
 * the full list in mDatas and filters it locally as the user types. An item tap sends the chosen
 * school's sopenid, together with the user's openid, to be bound. A successful bind posts a
 * TYPE_HOME_SCHOOL_REFRESH event on the default EventBus and closes the screen. The presenter is
 * attached in onCreate and detached in onDestroy, and its results come back through the
 * HomeSchoolView methods.
 */
package com.pelrelix.studyabroad.ui.home.school;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.user.UserSchooleBindSecendRep;
import com.pelrelix.studyabroad.data.user.UserSchooleBindSecendReq;
import com.pelrelix.studyabroad.data.user.UserSchooleListRep;
import com.pelrelix.studyabroad.data.user.UserSchooleListReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 选择学校
 */
public class HomeSchoolActivity extends BaseActivity implements HomeSchoolView {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.rv_school)
    RecyclerView mRvSchool;
    @BindView(R.id.et_home_school_search)
    EditText mEtSearch;
    @BindView(R.id.tv_home_school_search_cancle)
    TextView mTvSearchCancle;
    @BindView(R.id.ll_home_school_search)
    LinearLayout mLlSearch;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;


    private SchoolAdapter mAdapter;

    private HomeSchoolPresenter mPresenter;
    // 用户openid
    private String mOpenId;

    /**
     * Reused buffer for filter results; onSearch clears and refills it on every change of text, so
     * the adapter is handed the same list object each time.
     */
    private List<UserSchooleListRep.DataBean> mSearchDatas;
    /**
     * The full list from the last successful load. It is null until showData runs; before that,
     * searching yields an empty list and clearing the box hands the adapter null.
     */
    private List<UserSchooleListRep.DataBean> mDatas;

    public static void start(Context context) {
        Intent starter = new Intent(context, HomeSchoolActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 关闭软输入法
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_school);
        setUnBinder(ButterKnife.bind(this));
        // Attach comes before getData because HomeSchoolPresenter.getData returns without sending
        // a request while no view is attached.
        mPresenter = new HomeSchoolPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        // init runs before getData so mOpenId is filled in before the list request is built, and
        // initRecyclerView runs before getData so showData has an adapter to fill.
        init();
        initRecyclerView();
        getData();
    }

    @Override
    protected void init() {
        // 获取本地用户的openid
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();

        mSearchDatas = new ArrayList<>();
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Retry repeats the full list load with the same openid.
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });

        // 监听编辑框内容
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入框内容为空，显示首页的列表数据
                if (editable.length() == 0) {
                    mAdapter.setNewData(mDatas);
                } else {
                    // Any non-empty text, even a single space, filters the cached list locally
                    // instead of querying the server.
                    onSearch(editable.toString());
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        //设置为垂直布局，这也是默认的
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvSchool.setLayoutManager(manager);
        mAdapter = new SchoolAdapter();
        mRvSchool.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // position indexes the adapter's current data, so after filtering it points into
            // mSearchDatas rather than mDatas.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 获取该条item数据
                UserSchooleListRep.DataBean dataBean = mAdapter.getItem(position);
                // 用户点击的Item学校对应的openid
                onUserSchooleBindSecend(dataBean.getSopenid());
            }
        });
    }


    private void getData() {
        UserSchooleListReq req = new UserSchooleListReq();
        req.setOpenid(mOpenId);
        mPresenter.getData(req, mEmptyLayout);
    }

    /**
     * 用户选择学校，将id传给服务器
     */
    private void onUserSchooleBindSecend(String sopenid) {
        UserSchooleBindSecendReq req = new UserSchooleBindSecendReq();
        req.setSopenid(sopenid);
        req.setOpenid(mOpenId);
        mPresenter.onUserSchooleBindSecend(req);
    }

    /**
     * Case-insensitive substring match on getName_en over the cached list, keeping its order. For
     * example, typing "OX" keeps a school named "Oxford", because both sides are lowercased to
     * "ox" and "oxford" before contains runs.
     */
    private void onSearch(String keyword) {
        mSearchDatas.clear();
        if (mDatas != null) {
            for (UserSchooleListRep.DataBean bean : mDatas) {
                if (bean.getName_en().toLowerCase().contains(keyword.toLowerCase())) {
                    mSearchDatas.add(bean);
                }
            }
        }
        mAdapter.setNewData(mSearchDatas);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }





    @OnClick(R.id.tv_home_school_search_cancle)
    public void onViewClicked() {
        // Clearing the text fires afterTextChanged with length 0, which already restores mDatas;
        // the next line sets the same list again.
        mEtSearch.setText("");
        mAdapter.setNewData(mDatas);
    }


    @Override
    public void showData(UserSchooleListRep rep) {
        // Kept as the source for every later local search, so typing never triggers a new request.
        mDatas = rep.getData();
        // 第一次进来，设置全部数据
        mAdapter.setNewData(mDatas);
    }

    /**
     * Reached only after the server marks the bind successful; listeners for
     * TYPE_HOME_SCHOOL_REFRESH hear about the new school before this screen finishes.
     */
    @Override
    public void onSchooleBindSuccess(UserSchooleBindSecendRep rep) {
        // 发送消息到首页
        EventBus.getDefault().post(new EventBusInfo("TYPE_HOME_SCHOOL_REFRESH"));
        // 关闭当前的选择学校页面
        finish();
    }
}

/*
 * Shows the home screen: a header with the school logo and name, a banner, a stacked pile of
 * easy-course cards and a horizontal professor list, above a vertical list of notes. The header
 * layout is inflated before the base class builds the content view. initAllMembersView then binds
 * views, creates the presenter, registers with EventBus, wires the header and list, and requests
 * data. HomePresenter answers through showData, which fills every section from one IndexRep.
 * Pull-to-refresh, the empty layout's retry and a school-refresh event all rerun getData, while a
 * note-deletion event only removes the matching note locally.
 */
package com.pelrelix.studyabroad.ui.home;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseFragment;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.index.IndexRep;
import com.pelrelix.studyabroad.data.index.IndexReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.easy.EasyActivity;
import com.pelrelix.studyabroad.ui.home.easy.info.EasyInfoActivity;
import com.pelrelix.studyabroad.ui.home.note.NoteActivity;
import com.pelrelix.studyabroad.ui.home.note.info.NoteInfoActivity;
import com.pelrelix.studyabroad.ui.home.professor.ProfessorActivity;
import com.pelrelix.studyabroad.ui.home.professor.info.ProfessorInfoActivity;
import com.pelrelix.studyabroad.ui.home.school.HomeSchoolActivity;
import com.pelrelix.studyabroad.ui.home.search.HomeSearchActivity;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.BannerImageLoader;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.PileLayout;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.stack.StackLayoutManager;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment implements HomeView, View.OnClickListener {
    /**
     * Fields bound by ButterKnife from the content layout returned by getContentViewId; they are
     * null again after the unbinder runs.
     */
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.iv_home_school_logo)
    RoundImageView mIvSchoolLogo;
    @BindView(R.id.tv_home_school_name)
    TextView mTvSchoolName;
    @BindView(R.id.ll_home_school)
    LinearLayout mLlSchool;
    @BindView(R.id.iv_home_school_search)
    ImageView mIvSearch;
    @BindView(R.id.rv_home)
    RecyclerView mRvHome;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Header views are looked up by hand from mHeadHome in initHeadView, because they live in
     * head_home rather than in the bound content view.
     */
    private RecyclerView mRvProfessor;
    private TextView mTvEsayCourse;
    private TextView mTvEsayDegree;
    private TextView mTvEsayDes;
    private TextView mTvEsay;
    private TextView mTvNote;
    private TextView mTvProfessor;
    private PileLayout mPlEsay;
    private StackLayoutManager stackLayoutManager;
    private Banner mBanner;
    private HomeAdapter mAdapter;
    private ProfessorAdapter mProfessorAdapter;
    private HomePresenter mPresenter;
    /**
     * Re-read from preferences on every getData call, so a changed openid is picked up on the next
     * request.
     */
    private String mOpendId;
    /**
     * Latest response payload; the easy-card click listener indexes its list by position, so it
     * must be the same list handed to mEsayAdapter.
     */
    private IndexRep.DataBean mDataBean;
    private EasyAdapter mEsayAdapter;
    private View mHeadHome;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the container only for layout params, not attached. initHeadView and
        // initRecyclerView both dereference it, so it must be set before they run.
        mHeadHome = inflater.inflate(R.layout.head_home, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState, View view) {
        // Binding comes first because init already uses mEmptyLayout; the unbinder is handed to
        // the base class.
        setUnBinder(ButterKnife.bind(this, view));
        init();

        // getData must run last: it reads mAdapter, and the response it triggers fills header
        // views and adapters created by the two calls before it.
        initStatusBar();
        initHeadView();
        initRecyclerView();
        getData();
    }

    private void init() {
        // The presenter must be attached before any getData call, because HomePresenter.getData
        // returns without sending a request when no view is attached.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        // Paired with unregister in onDestroy; from here on receiveEventBus gets events on the
        // main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Retry simply re-sends the same index request.
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });
    }

    protected void initStatusBar() {
        // Gives the spacer full width and the status bar height reported by ScreenUtils.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(getActivity()));
        mViewStatusBar.setLayoutParams(lp);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHome.setLayoutManager(manager);
        mAdapter = new HomeAdapter();
        // The header is added before setAdapter, so it takes the adapter's header slot and the
        // notes are laid out below it.
        mAdapter.addHeaderView(mHeadHome);
        mRvHome.setAdapter(mAdapter);

        // Only pull-to-refresh is enabled; load-more is off, so the whole note list comes from one
        // response.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped note, identified by its nopenid.
                NoteInfoActivity.start(getContext(), mAdapter.getItem(position).getNopenid());
            }
        });
    }

    private void initHeadView() {
        mRvProfessor = mHeadHome.findViewById(R.id.rv_professor);
        mPlEsay = mHeadHome.findViewById(R.id.pl_esay);
        mBanner = mHeadHome.findViewById(R.id.banner);
        mTvEsayCourse = mHeadHome.findViewById(R.id.tv_esay_course);
        mTvEsayDegree = mHeadHome.findViewById(R.id.tv_esay_degree);
        mTvEsayDes = mHeadHome.findViewById(R.id.tv_esay_des);

        mTvEsay = mHeadHome.findViewById(R.id.tv_home_easy);
        mTvNote = mHeadHome.findViewById(R.id.tv_home_note);
        mTvProfessor = mHeadHome.findViewById(R.id.tv_home_professor);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvProfessor.setLayoutManager(manager);
        mProfessorAdapter = new ProfessorAdapter();
        mRvProfessor.setAdapter(mProfessorAdapter);

        mEsayAdapter = new EasyAdapter(getActivity());
        mPlEsay.setAdapter(mEsayAdapter);
        mTvEsay.setOnClickListener(this);
        mTvNote.setOnClickListener(this);
        mTvProfessor.setOnClickListener(this);

        // setNestedScrollingEnabled on View exists only from API 21. Turning it off keeps the pile
        // from taking scroll gestures away from the outer RecyclerView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPlEsay.setNestedScrollingEnabled(false);
        }

        // Opens the detail screen for the tapped professor, identified by its tsopenid.
        mProfessorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProfessorInfoActivity.start(getContext(), mProfessorAdapter.getItem(position).getTsopenid());
            }
        });
        // The image loader is set once here; showData only supplies images and starts the banner.
        mBanner.setImageLoader(new BannerImageLoader());
    }

    private void getData() {
        mOpendId = AppPreferencesHelper.getAppPreferencesHelper(getActivity()).getOpenId();
        IndexReq indexReq = new IndexReq();
        indexReq.setOpenid(mOpendId);
        // The empty layout is passed along so the presenter can hide it on success or set status 2
        // on failure.
        mPresenter.getData(indexReq, mEmptyLayout);
        // This runs right after the asynchronous request is sent, before any answer arrives.
        // Status 1 is therefore set only while the note list is empty, as on first load; on a
        // refresh with notes present, the current list stays visible.
        if (mAdapter.getData().size() == 0) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detachView, isViewAttached is false, so responses that arrive later are dropped in
        // onSuccess and onFailure.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showData(IndexRep rep) {
        // Ends the pull-to-refresh animation.
        mRefreshLayout.finishRefresh();
        mDataBean = rep.getData();
        GlideUtils.loadCenterCrop(getActivity(), mDataBean.getLogo(), mIvSchoolLogo);
        mTvSchoolName.setText(rep.getData().getSchool_name());

        // With no easy items, the pile and its three caption texts become INVISIBLE rather than
        // GONE, so they still take up their space in the header.
        if (mDataBean.getEasya_list().size() == 0) {
            mPlEsay.setVisibility(View.INVISIBLE);
            mTvEsayCourse.setVisibility(View.INVISIBLE);
            mTvEsayDegree.setVisibility(View.INVISIBLE);
            mTvEsayDes.setVisibility(View.INVISIBLE);
        } else {
            mPlEsay.setVisibility(View.VISIBLE);
            mTvEsayCourse.setVisibility(View.VISIBLE);
            mTvEsayDegree.setVisibility(View.VISIBLE);
            mTvEsayDes.setVisibility(View.VISIBLE);
        }

        // The pile redraws only when notifyDataSetChanged is called after the new list is set.
        mEsayAdapter.setEasya_list(mDataBean.getEasya_list());
        mPlEsay.notifyDataSetChanged();
        // setNewData replaces rather than appends, so after each refresh both lists show exactly
        // the latest response.
        mProfessorAdapter.setNewData(mDataBean.getTeach_list());
        mAdapter.setNewData(mDataBean.getNote_list());
        // Fills the three caption texts from the card currently displayed; a difficulty of 3, for
        // example, appears as 难度3.
        mEsayAdapter.setDisplayingListener(new EasyAdapter.onDisplayingListener() {
            @Override
            public void onDisplaying(IndexRep.DataBean.EasyaListBean bean) {
                mTvEsayCourse.setText(bean.getNumber());
                mTvEsayDegree.setText("难度" + bean.getDifficulty());
                mTvEsayDes.setText(bean.getName());
            }
        });
        mEsayAdapter.setItemClickListener(new EasyAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is resolved against mDataBean's easy list, which is the same list
                // given to mEsayAdapter above.
                EasyInfoActivity.start(getActivity(), mDataBean.getEasya_list().get(position).getEaopenid());
            }
        });
        // With an empty banner list, one placeholder bean with an empty img is appended to the
        // response's own list, so the banner always gets at least one page before start.
        if (rep.getData().getBanner().size() != 0) {
            mBanner.setImages(rep.getData().getBanner());
            mBanner.start();
        } else {
            IndexRep.DataBean.BannerListBean bannerListBean = new IndexRep.DataBean.BannerListBean();
            bannerListBean.setImg("");
            rep.getData().getBanner().add(bannerListBean);
            mBanner.setImages(rep.getData().getBanner());
            mBanner.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo message) {
        // Compares the event type strings; getType must not be null here.
        if (message.getType().equals("TYPE_HOME_SCHOOL_REFRESH")) {
            getData();
        } else if (message.getType().equals("TYPE_NOTE_DEL_REFRESH")) {
            // Linear scan for the first note whose nopenid matches. It removes that note and
            // stops, so later duplicates remain, and nothing changes if no note matches.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).getNopenid().equals(message.getNopenid())) {
                    mAdapter.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Taps on the school row and the search icon arrive here through the ButterKnife binding.
     */
    @OnClick({R.id.ll_home_school, R.id.iv_home_school_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_school:
                HomeSchoolActivity.start(getActivity());
                break;
            case R.id.iv_home_school_search:
                HomeSearchActivity.start(getActivity());
                break;
        }
    }

    /**
     * Layout the base class inflates as this fragment's content view.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    /**
     * Handles the three section titles inside the header. They are registered manually in
     * initHeadView, because ButterKnife binds only the content view.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_easy:
                EasyActivity.start(getActivity());
                break;
            case R.id.tv_home_note:
                NoteActivity.start(getActivity());
                break;
            case R.id.tv_home_professor:
                ProfessorActivity.start(getActivity());
                break;
        }
    }
}

/*
 * Shows the details of one course, chosen by the eaopenid extra, with one swipeable page per
 * teacher, and lets the user join a teacher's group chat. onCreate wires the views, attaches
 * EasyInfoPresenter and requests the details. The presenter calls back showData, which fills the
 * header and feeds the teacher list into EasyInfoPagerAdapter. The title bar's right button opens
 * a teacher picker built from the last loaded details. A successful join opens a Rong group chat,
 * and a TYPE_EASY_EVALUATION_REFRESH event reloads the details.
 */
package com.pelrelix.studyabroad.ui.home.easy.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.group.GroupAddRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoReq;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupRep;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.pelrelix.studyabroad.view.dialog.EasyGroupeDialog;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EasyInfoActivity extends BaseActivity implements EasyInfoView {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.tv_easy_info_name)
    TextView mTvName;
    @BindView(R.id.tv_easy_info_nnumber)
    TextView mTvNnumber;
    @BindView(R.id.vp_easyinfo)
    ViewPager mVpEasyinfo;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_easy_info_professor_num)
    TextView mTvProfessorNum;
    @BindView(R.id.tv_easy_info_type)
    TextView mTvType;
    @BindView(R.id.tv_easy_info_units)
    TextView mTvUnits;

    private EasyInfoPagerAdapter mPagerAdapter;
    private EasyInfoPresenter mPresenter;
    /**
     * Course id read from the launching intent; it is sent as eaopenid in every details request.
     */
    private String mEaopenid;
    private String mOpenId;
    /**
     * Details from the last successful load; it stays null until showData runs, and onShowDialog
     * checks that before building the picker.
     */
    EasyaInfoRep.DataBean dataBean;

    public static void start(Context context, String eaopenid) {
        Intent intent = new Intent(context, EasyInfoActivity.class);
        intent.putExtra("eaopenid", eaopenid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_info);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new EasyInfoPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        // init must run before getEasyInfo because it sets mEaopenid and mOpenId. initViewPager
        // must run before any result arrives because showData writes into mPagerAdapter.
        init();
        initViewPager();
        getEasyInfo();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        EventBus.getDefault().register(this);
        mEaopenid = getIntent().getStringExtra("eaopenid");
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                onShowDialog();
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Sizes the spacer view to the status bar height so the content starts below it;
        // LinearLayout params are used, so its parent is expected to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    private void initViewPager() {
        mPagerAdapter = new EasyInfoPagerAdapter(getSupportFragmentManager());
        mVpEasyinfo.setAdapter(mPagerAdapter);
        mVpEasyinfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting the second of three teachers shows (2/3).
                mTvProfessorNum.setText("课程教授" + "(" + (position + 1) + "/" + mPagerAdapter.getCount() + ")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo info) {
        // Any other event type is ignored; the matching one refetches, and the page is re-rendered
        // through showData.
        if (info.getType().equals("TYPE_EASY_EVALUATION_REFRESH")) {
            getEasyInfo();
        }
    }

    private void getEasyInfo() {
        EasyaInfoReq req = new EasyaInfoReq();
        req.setEaopenid(mEaopenid);
        req.setOpenid(mOpenId);
        mPresenter.getEasyInfo(req, mEmptyLayout);
    }

    private void onShowDialog() {
        // course details not loaded yet
        if (dataBean == null) {
            return;
        }
        // The picker lists the teachers of the loaded course. Choosing one dismisses it and asks
        // the presenter to join that teacher's group, passing the chosen teacher along.
        EasyGroupeDialog dialog = new EasyGroupeDialog(this, dataBean.getTeach_list());
        dialog.show();
        dialog.setOnClickListener(new EasyGroupeDialog.OnClickListener() {
            @Override
            public void onClick(EasyaInfoRep.DataBean.TeachListBean teachListBean) {
                dialog.dismiss();
                EaysaAddGroupReq req = new EaysaAddGroupReq();
                // The group is looked up by the teacher's etopenid, not by the course id.
                req.setEtopenid(teachListBean.getEtopenid());
                req.setOpenid(mOpenId);
                mPresenter.onAddGroup(req,teachListBean);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's isViewAttached checks drop any network result that
        // arrives later.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showData(EasyaInfoRep rep) {
        this.dataBean = rep.getData();
        mTvNnumber.setText(rep.getData().getNumber());
        mTvName.setText(rep.getData().getName());
        mTvType.setText(rep.getData().getType());
        mTvUnits.setText(rep.getData().getUnits() + "units");
        // Keeps every teacher page alive instead of recreating neighbours on swipe; with three
        // teachers the limit is 3.
        mVpEasyinfo.setOffscreenPageLimit(rep.getData().getTeach_list().size());
        // dataBean must be set before setTeach_list, because setTeach_list calls
        // notifyDataSetChanged and the rebuilt pages read dataBean in getItem.
        mPagerAdapter.setDataBean(rep.getData());
        mPagerAdapter.setTeach_list(rep.getData().getTeach_list());
        // After a reload the label names the page still shown (page 1 on the first load).
        mTvProfessorNum.setText("课程教授" + "(" + (mVpEasyinfo.getCurrentItem() + 1) + "/" + mPagerAdapter.getCount() + ")");
    }

    @Override
    public void onSuccess(EaysaAddGroupRep rep, EasyaInfoRep.DataBean.TeachListBean item) {
            if (rep.isSuccess()){
                // Opens the group chat with the returned gopenid as the chat id and the returned
                // number as its title.
                RongIM.getInstance().startGroupChat(this, rep.getData().getGopenid(),  rep.getData().getNumber());
                //发送加群成功消息
                EventBusInfo info = new EventBusInfo("TYPE_GROUP_ADD_REFRESH");
                info.setGopenid(rep.getData().getGopenid());
                info.setName(rep.getData().getNumber());
                // Posted on Rong's io.rong.eventbus bus, not on the greenrobot bus this activity
                // subscribes to, so receiveEventBus does not see it.
                io.rong.eventbus.EventBus.getDefault().post(info);
            }else {
                showToast(rep.getMsg());
            }
    }

    @Override
    public void onSuccess(GroupAddRep rep) {
        //加群
        Gson gson = new Gson();
        // Serialises getData() to JSON and parses it back, so whatever object it holds is read
        // into GroupAddRep.DataBean by matching field names.
        String json = gson.toJson(rep.getData());
        GroupAddRep.DataBean dataBean = gson.fromJson(json, GroupAddRep.DataBean.class);
        RongIM.getInstance().startGroupChat(this, dataBean.getGopenid(), dataBean.getNumber());
        //发送加群成功消息
        EventBusInfo info = new EventBusInfo("TYPE_GROUP_ADD_REFRESH");
        info.setGopenid(dataBean.getGopenid());
        info.setName(dataBean.getNumber());
        io.rong.eventbus.EventBus.getDefault().post(info);
    }
}

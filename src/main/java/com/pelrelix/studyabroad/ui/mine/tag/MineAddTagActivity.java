/*
 * Lets the user choose profile tags from a chip grid and save them. The earlier selection comes in
 * through the launching intent, is merged into a fixed list of twelve tags and preselected in the
 * TagFlowLayout, and typed keywords can be appended as extra chips. The title bar's right button
 * joins the selected chip texts with commas and sends them, with the stored open id, through the
 * presenter. On success showData posts a refresh event and closes the screen.
 */
package com.pelrelix.studyabroad.ui.mine.tag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.user.UserLabelSaveRep;
import com.pelrelix.studyabroad.data.user.UserLabelSaveReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的标签-添加
 */

public class MineAddTagActivity extends BaseActivity implements MineAddTagView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_mine_tag)
    EditText mEtTag;
    @BindView(R.id.tv_mine_add)
    TextView mTvAdd;
    @BindView(R.id.tfl_mine_tag)
    TagFlowLayout mTflTag;

    private MineAddTagSelectedAdapter mSelectedAdapter;
    private MineAddTagPresenter mPresenter;
    private String mOpenId;
    private ArrayList<String> mSelectedTags;
    public static final String EXTRA_KEY = "mTagSelected";
    /**
     * Backing list shared with the adapter, so each position the flow layout reports as selected
     * maps straight to a tag text here; this class only appends to it, which keeps those positions
     * stable.
     */
    private ArrayList<String> mTag;
    private String mKeyword;

    /**
     * 打开界面
     */
    public static void start(Activity activity, ArrayList<String> mTagSelected) {
        Intent intent = new Intent(activity, MineAddTagActivity.class);
        // init reads the list back under this same key, and initTagFlowLayout iterates it, so it
        // is expected to be non-null.
        intent.putStringArrayListExtra("tags", mTagSelected);
        activity.startActivity(intent);
    }

    /**
     * 生命周期方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_add_tag);
        // Binding comes after setContentView so the views exist, the presenter is attached before
        // init wires the save button that uses it, and init fills mSelectedTags before
        // initTagFlowLayout reads it.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new MineAddTagPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initTagFlowLayout();
    }

    /**
     * 初始化方法
     */
    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mSelectedTags = getIntent().getStringArrayListExtra("tags");
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                onLabelSave();
            }
        });
    }

    /**
     * 初始化状态栏方法
     */
    @Override
    protected void initStatusBar() {
        //动态设置状态栏占位高度等于状态栏高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    /**
     * 初始化FlowLayout方法
     */
    private void initTagFlowLayout() {
        //用于转存被选择的项标签
        Set<Integer> selectedSet = new HashSet<>();
        //待选择的数据list
        mTag = new ArrayList<>();
        mTag.add("潮牌");
        mTag.add("创业");
        mTag.add("吃货");
        mTag.add("摄影");
        mTag.add("电竞");
        mTag.add("扑克");
        mTag.add("购物");
        mTag.add("旅行");
        mTag.add("自驾游");
        mTag.add("运动");
        mTag.add("烹饪");
        mTag.add("阅读");

        //如果先前有被选中的项，添加到mTag中（不存在才添加）
        for (int i = 0; i < mSelectedTags.size(); i++) {
            if (!mTag.contains(mSelectedTags.get(i))) {
                mTag.add(mSelectedTags.get(i));
            }
        }
        //添加适配器
        mSelectedAdapter = new MineAddTagSelectedAdapter(mTag, this);
        mTflTag.setAdapter(mSelectedAdapter);

        //设置先被选择的标签项
        for (int i = 0; i < mTag.size(); i++) {
            if (mSelectedTags.contains(mTag.get(i))) {
                selectedSet.add(i);
            }
        }
        mSelectedAdapter.setSelectedList(selectedSet);
    }

    /**
     * 注销Presenter
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's callbacks find no view if the save request ends after
        // the screen is gone.
        mPresenter.detachView();
    }

    /**
     * 保存标签
     */
    private void onLabelSave() {
        //获得被选择的项
        Set<Integer> selectedList = mTflTag.getSelectedList();
        String str = "";
        int index = 0;
        //转化为String
        for (Integer i : selectedList) {
            // Adds a comma after every item except the last, in the set's own order; selected
            // positions 0 and 3 give mTag[0] + "," + mTag[3], and an empty selection sends an
            // empty label.
            if (index == selectedList.size() - 1) {
                str += mTag.get(i);
            } else {
                str += mTag.get(i) + ",";
            }
            index++;
        }
        UserLabelSaveReq userLabelSaveReq = new UserLabelSaveReq();
        userLabelSaveReq.setLabel(str);
        userLabelSaveReq.setOpenid(mOpenId);
        mPresenter.onLabelSave(userLabelSaveReq);
    }

    /**
     * 添加标签
     */
    @OnClick(R.id.tv_mine_add)
    public void onViewClicked() {
        String keyword = mEtTag.getText().toString();
        if (!keyword.isEmpty()) {
            // The new chip goes to the end of the shared list and starts unselected, so it is
            // saved only once tapped; the text field keeps its text.
            mTag.add(keyword);
            mSelectedAdapter.notifyDataChanged();
        }
    }

    /**
     * 保存标签结果
     */
    @Override
    public void showData(UserLabelSaveRep userLabelSaveRep) {
        showToast("保存成功");
        //通知上级更新标签
        EventBus.getDefault().post(new EventBusInfo("TYPE_MINE_TAG_REFRESH"));
        finish();
    }
}

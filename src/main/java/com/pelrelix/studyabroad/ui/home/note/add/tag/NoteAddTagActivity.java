/*
 * Lets the user search note tags and pick up to five, then hands the picks back to the caller.
 * Typing starts a request through getData and the presenter; showData fills the result list with
 * the typed keyword first. Tapping a result toggles it in mTagSelected, and the flow layout above
 * shows that list. The right title button returns the list under EXTRA_KEY, while the left one
 * closes without a result.
 */
package com.pelrelix.studyabroad.ui.home.note.add.tag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.user.UserNoteLableSearchRep;
import com.pelrelix.studyabroad.data.user.UserNoteLableSearchReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * 添加标签
 */

public class NoteAddTagActivity extends BaseActivity implements NoteAddTagView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_note_tag_search)
    EditText mEtSearch;
    @BindView(R.id.tfl_note_tag)
    TagFlowLayout mTflTag;//已选择标签
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;//标签列表

    private NoteAddTagAdapter mAdapter;
    private NoteAddTagSelectedAdapter mSelectedAdapter;
    private NoteAddTagPresenter mPresenter;
    private String mOpenId;
    private String mKeyword;
    /**
     * The newest pick is at index 0 and there are never more than five entries; the same list
     * object backs mSelectedAdapter.
     */
    private ArrayList<String> mTagSelected;//已选标签

    public static final String EXTRA_KEY = "mTagSelected";

    /**
     * The caller reads the picked tags in onActivityResult under the same requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent starter = new Intent(context, NoteAddTagActivity.class);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_add_tag);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new NoteAddTagPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        // The item click listener set up in initRecyclerView uses mTagSelected and
        // mSelectedAdapter, which initTagFlowLayout creates only afterwards; this works because
        // that listener runs on user taps, after onCreate has returned.
        init();
        initRecyclerView();
        initTagFlowLayout();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper
                .getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                // Finishing without setResult gives the caller RESULT_CANCELED, so the picks are
                // discarded.
                finish();
            }

            @Override
            public void rightClick() {
                Intent intent = new Intent();
                intent.putStringArrayListExtra(EXTRA_KEY, mTagSelected);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //监听搜索
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke sends a new search; the presenter drops a late reply for an older
                // keyword.
                mKeyword = editable.toString();
                if (editable.length() != 0) {
                    // Typing a then ab sends two requests; if the reply for a comes back last, it
                    // does not match the current ab and is not shown.
                    getData();
                } else {
                    // The empty box clears the list without a request, and mKeyword is now empty,
                    // so a reply still in flight fails the presenter's keyword check and cannot
                    // refill it.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // -1 is MATCH_PARENT; the spacer takes the status bar's height so the title bar sits below
        // it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTag.setLayoutManager(manager);
        mAdapter = new NoteAddTagAdapter();
        mRvTag.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                String name = mAdapter.getItem(i);
                // With [a,b,c,d,e] picked, a tap on f drops index 4 (e, the oldest) and puts f
                // first, giving [f,a,b,c,d]; a later tap on b removes it, giving [f,a,c,d].
                if (mTagSelected.contains(name)) {
                    //已选 （需要移除）
                    mTagSelected.remove(name);
                } else {
                    //未选
                    if (mTagSelected.size() == 5) {
                        //已满五个标签，移除最后一个
                        mTagSelected.remove(4);
                        mTagSelected.add(0, name);
                    } else {
                        mTagSelected.add(0, name);
                    }
                }
                // The flow layout's adapter was given this same list, so this redraws the chips
                // from it.
                mSelectedAdapter.notifyDataChanged();
            }
        });
    }

    private void initTagFlowLayout() {
        mTagSelected = new ArrayList<>();
        mSelectedAdapter = new NoteAddTagSelectedAdapter(mTagSelected, this);
        mTflTag.setAdapter(mSelectedAdapter);
    }

    private void getData() {
        UserNoteLableSearchReq req = new UserNoteLableSearchReq();
        req.setKeyword(mKeyword);
        req.setOpenid(mOpenId);
        mPresenter.getData(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's isViewAttached checks skip replies that arrive once the
        // screen is gone.
        mPresenter.detachView();
    }

    @Override
    public String getKeyword() {
        return mKeyword;
    }

    /**
     * 展示返回数据
     *
     * @param rep
     */
    @Override
    public void showData(UserNoteLableSearchRep rep) {
        // Puts the typed keyword first so it can be picked as a new tag: keyword art with results
        // [arts, art history] shows #art#, #arts#, #art history#.
        rep.getData().add(0, mKeyword);
        mAdapter.setNewData(rep.getData());
    }
}

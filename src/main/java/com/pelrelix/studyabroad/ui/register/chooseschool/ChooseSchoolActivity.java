/*
 * Shows the schools carried in a bind response and, when the user taps one, sends the bind request
 * again with that school's name filled in. The caller passes both the request and the response as
 * serializable intent extras, and init reads them back before the list is built, so the list data
 * comes straight from the response. The presenter runs the network call and reports back through
 * onSchooleBindSuccess, which stores the returned user profile in preferences, closes the tracked
 * activities and opens the main screen. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.pelrelix.studyabroad.ui.register.chooseschool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.login.LoginOrBindRep;
import com.pelrelix.studyabroad.data.user.SchooleBindRep;
import com.pelrelix.studyabroad.data.user.SchooleBindReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.utils.AppManager;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

/**
 * 选择学校
 */
public class ChooseSchoolActivity extends BaseActivity implements ChooseSchoolView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.rv_school)
    RecyclerView mRvSchool;

    private ChooseSchoolPresenter mPresenter;
    private SchoolAdapter mAdapter;
    private SchooleBindRep mRep;
    private SchooleBindReq mReq;

    /**
     * Both objects travel as Serializable extras under the same keys that init reads, so the keys
     * must match exactly or init gets null.
     */
    public static void start(Context context, SchooleBindReq req, SchooleBindRep rep) {
        Intent intent = new Intent(context, ChooseSchoolActivity.class);
        intent.putExtra("SchooleBindRep", rep);
        intent.putExtra("SchooleBindReq", req);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_school);
        // Binding must come after setContentView so the annotated views exist, and the returned
        // unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new ChooseSchoolPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        // init runs last because it uses the bound title bar and list.
        init();
    }

    @Override
    protected void init() {
        mRep = (SchooleBindRep) getIntent().getSerializableExtra("SchooleBindRep");
        // The same request object is kept and changed on each tap, so it carries the most recently
        // chosen school name.
        mReq = (SchooleBindReq) getIntent().getSerializableExtra("SchooleBindReq");

        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);//Item间的分割线
        // A 1-pixel-high light grey drawable replaces the default divider, and the zero width lets
        // the decoration stretch it across the row.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#E6E6E6"));
        drawable.setSize(0, 1);
        divider.setDrawable(drawable);

        mRvSchool.setLayoutManager(manager);

        mAdapter = new SchoolAdapter();
        mRvSchool.setAdapter(mAdapter);
        mRvSchool.addItemDecoration(divider);
        // The rows are exactly the response's school_list, in that order, and mRep is dereferenced
        // here, so the response extra has to be present.
        mAdapter.setNewData(mRep.getDataBean().getSchool_list());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap overwrites school_name on the shared request and starts a separate bind
                // call.
                SchooleBindRep.DataBean.SchoolListBean item = mAdapter.getItem(position);
                String school_name = item.getSchool_name();
                mReq.setSchool_name(school_name);
                mPresenter.onSchooleBind(mReq);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // The placeholder view is sized to the device's status bar height, so the content below
        // starts under the status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every presenter callback checks isViewAttached before touching the view, and those
        // checks depend on this detach.
        mPresenter.detachView();
    }

    @Override
    public void onSchooleBindSuccess(SchooleBindRep rep) {
        if (rep.isSuccess()) {
            Gson gson = new Gson();
            // The response data is converted into the login DataBean by writing it to JSON and
            // reading it back, so fields are matched by their JSON names.
            String s = gson.toJson(rep.getData());
            LoginOrBindRep.DataBean dataBean = gson.fromJson(s, LoginOrBindRep.DataBean.class);
            AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).setUserInfo(dataBean.getOpenid(),
                    dataBean.getRy_token(), dataBean.getNick_name(), dataBean.getHead_img(), dataBean.getMobile(),
                    dataBean.getArea_code(), dataBean.getSchool_name(), dataBean.getSchool_id(), dataBean.getLogo());

            // The tracked activities are closed before MainActivity starts, so the registration
            // screens are not left behind it.
            AppManager.getAppManager().finishAllActivity();

            MainActivity.start(this);
        }else {
            // On a failed bind the server message is shown here, and the presenter has already
            // shown that same message once before calling this method.
            showToast(rep.getMsg());
        }
    }
}

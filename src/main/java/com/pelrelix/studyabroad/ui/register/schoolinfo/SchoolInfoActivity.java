/*
 * Lets the user pick a province and city from a two-column picker loaded from a bundled plist,
 * type a school name, and send a school-bind request through the presenter. The title bar's right
 * button instead asks the server to bind a default school using only the stored openid. The next
 * button is enabled only when a city has been picked and the school text is longer than two
 * characters. Both the text watcher and the picker callback recompute this state, because either
 * input can change last. Replies return through the SchoolInfoView callbacks: on success the user
 * info is saved and the app restarts at MainActivity, and code 9999 forwards the saved request to
 * ChooseSchoolActivity.
 */
package com.pelrelix.studyabroad.ui.register.schoolinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.CityPlistInfo;
import com.pelrelix.studyabroad.data.user.BindDefaultSchoolRep;
import com.pelrelix.studyabroad.data.user.BindDefaultSchoolReq;
import com.pelrelix.studyabroad.data.user.SchooleBindRep;
import com.pelrelix.studyabroad.data.user.SchooleBindReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.ui.register.chooseschool.ChooseSchoolActivity;
import com.pelrelix.studyabroad.utils.AppManager;
import com.pelrelix.studyabroad.utils.PListHelp;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

public class SchoolInfoActivity extends BaseActivity implements SchoolInfoView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.tv_school_info_city)
    TextView mTvCity;
    @BindView(R.id.ll_school_info_city)
    LinearLayout mLlCity;
    @BindView(R.id.et_school_info_school)
    EditText mEtSchool;
    @BindView(R.id.tv_school_info_next)
    TextView mTvNext;
    private SchoolInfoPresenter mPresenter;
    private OptionsPickerView pvOptions;
    /**
     * Stays null until the picker's select callback runs, and it gates both the next button and
     * the submit check.
     */
    private String mCity;
    private String mSchool;
    private String mProvince;
    /**
     * Kept as a field so the code-9999 branch of onSchooleBindSuccess can hand the same request on
     * to ChooseSchoolActivity.
     */
    private SchooleBindReq req;

    public static void start(Context context) {
        Intent intent = new Intent(context, SchoolInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_info);
        // Must follow setContentView, because binding looks up the views by id in the inflated
        // layout; the returned Unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new SchoolInfoPresenter();
        // Attached before init(), so the title-bar click and the submit handler always find a
        // presenter with a view.
        mPresenter.attachView(this);
        initStatusBar();
        init();

    }

    @Override
    protected void init() {
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The default-school request carries only the openid, unlike the school-bind
                // request built in onViewClicked.
                BindDefaultSchoolReq req = new BindDefaultSchoolReq();
                req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId());
                mPresenter.onBindDefaultSchool(req);
            }
        });
        initCityPicker();
        mEtSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Requires three or more characters, so "MIT" (3) enables the button once a city
                // is chosen, while "UC" (2) does not.
                if (s.length()>2&&mCity!=null) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    private void initCityPicker() {
        // Reads the plist through the class loader from the assets path inside the package, then
        // parses it into parallel province and city lists.
        final CityPlistInfo cityPlistInfo = PListHelp.initPlist(this.getClass().getClassLoader().getResourceAsStream("assets/USACity.plist"));
        //实例化对象
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mCity = cityPlistInfo.getCityList().get(options1).get(option2);
                mProvince = cityPlistInfo.getProvinceList().get(options1);
                mTvCity.setText(mProvince + " " + mCity);
                // Repeats the watcher's rule, because the city may be chosen after the school name
                // has already been typed.
                if (mEtSchool.getText().length()>2&&mCity!=null) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setTitleText("城市选择").setTitleColor(getResources().getColor(R.color.black)).build();
        //设置数据
        pvOptions.setPicker(cityPlistInfo.getProvinceList(), cityPlistInfo.getCityList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes isViewAttached() false, so a network reply arriving after the screen
        // closes is ignored by the presenter.
        mPresenter.detachView();
    }

    @OnClick({R.id.ll_school_info_city, R.id.tv_school_info_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_school_info_city:
                pvOptions.show();
                break;
            case R.id.tv_school_info_next:
                // getText().toString() yields an empty string rather than null for an empty field,
                // so the emptiness test is what catches a blank name.
                mSchool = mEtSchool.getText().toString();
                if (mCity == null) {
                    showToast(R.string.reg_usa_city_hint);
                } else if (mSchool == null || mSchool.equals("")) {
                    showToast(R.string.reg_school_hint);
                } else {
                    req = new SchooleBindReq();
                    req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId());
                    req.setSchool_name(mSchool);
                    req.setUsa_province(mProvince);
                    req.setUsa_city(mCity);
                    mPresenter.onSchooleBind(req);

                }
                break;
        }
    }

    @Override
    public void onSchooleBindSuccess(SchooleBindRep rep) {
        if (rep.isSuccess()) {
            Gson gson = new Gson();
            // Serialising getData() back to JSON and parsing it as DataBean turns the loosely
            // typed payload into the typed bean whose getters are read below.
            SchooleBindRep.DataBean data = gson.fromJson(gson.toJson(rep.getData()), SchooleBindRep.DataBean.class);
            AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).setUserInfo(data.getOpenid(),
                    data.getRy_token(), data.getNick_name(), data.getHead_img(), data.getMobile(), data.getArea_code()
                    , data.getSchool_name(), data.getSchool_id(), data.getLogo());
            // Finishing every tracked activity before starting MainActivity leaves the
            // registration screens off the back stack.
            AppManager.getAppManager().finishAllActivity();
            MainActivity.start(SchoolInfoActivity.this);
        } else if (rep.getCode() == 9999) {
            Gson gson = new Gson();
            // The typed bean is stored back on the reply, so ChooseSchoolActivity receives the
            // school list inside rep.
            rep.setDataBean(gson.fromJson(gson.toJson(rep.getData()), SchooleBindRep.DataBean.class));
            // A null or empty candidate list ends in an error toast instead of opening the
            // chooser.
            if (rep.getDataBean().getSchool_list()==null||rep.getDataBean().getSchool_list().size()==0){
                showToast(R.string.reg_choose_school_err);
            }else {
                ChooseSchoolActivity.start(SchoolInfoActivity.this, req, rep);
            }
        } else {
            // Any other code shows the server's message text.
            showToast(rep.getMsg());
        }
    }

    @Override
    public void onBindDefaultSuccessSchoole(BindDefaultSchoolRep rep) {
        Gson gson = new Gson();
        BindDefaultSchoolRep.DataBean data = gson.fromJson(gson.toJson(rep.getData()), BindDefaultSchoolRep.DataBean.class);
        AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).setUserInfo(data.getOpenid(),
                data.getRy_token(), data.getNick_name(), data.getHead_img(), data.getMobile(), data.getArea_code()
                , data.getSchool_name(), data.getSchool_id(), data.getLogo());
        AppManager.getAppManager().finishAllActivity();
        MainActivity.start(SchoolInfoActivity.this);
    }
}

/*
 * Collects the user's sex, birthday and domestic province and city, and on "next" builds a
 * PersonDataSaveReq that OtherInfoPresenter sends through OtherInfoModel. When the server accepts
 * it, the presenter calls back onPersonDataSaveSuccess, which opens SchoolInfoActivity. onCreate
 * binds the views before creating the presenter and before init, because the title bar and both
 * pickers use the bound fields. The next button is enabled once both a birthday and a city are
 * chosen, whichever comes first. The title bar's right action opens SchoolInfoActivity without
 * saving anything.
 */
package com.pelrelix.studyabroad.ui.register.otherinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.CityPlistInfo;
import com.pelrelix.studyabroad.data.user.PersonDataSaveReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.register.schoolinfo.SchoolInfoActivity;
import com.pelrelix.studyabroad.utils.PListHelp;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.DatePickerView.CustomDatePicker;
import com.pelrelix.studyabroad.view.TitleBarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OtherInfoActivity extends BaseActivity implements OtherInfoView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.tv_other_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_other_man)
    ImageView mIvMan;
    @BindView(R.id.iv_other_woman)
    ImageView mIvWoman;
    /**
     * 默认显示
     */
    private String mSex = "男";
    @BindView(R.id.tv_other_birthday)
    TextView mTvBirthday;
    @BindView(R.id.ll_other_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.tv_other_domestic_city)
    TextView mTvCity;
    @BindView(R.id.ll_other_domestic_city)
    LinearLayout mLlCity;
    @BindView(R.id.tv_other_next)
    TextView mTvNext;

    /**
     * Built in initDatePicker. Its range runs from "1900-01-01 00:00" up to now, and it shows only
     * the date part.
     */
    private CustomDatePicker customDatePicker;
    /**
     * The current time as "yyyy-MM-dd HH:mm". It is captured once when init runs and serves as
     * both the picker's upper bound and its initial selection.
     */
    private String now;
    /**
     * mProvince and mCity are set together by the city picker only. mBirthday ("yyyy-MM-dd") is
     * set by the date picker only. All stay null until chosen, which the submit checks rely on.
     */
    private String mProvince;
    private String mCity;
    private String mBirthday;
    private OptionsPickerView pvOptions;
    private OtherInfoPresenter mPresenter;

    /**
     * The intent carries no extras, so the screen always starts with empty selections.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OtherInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_info);
        // Binding must happen first, since init and initStatusBar dereference the bound views.
        setUnBinder(ButterKnife.bind(this));
        // The presenter is attached before any click can reach onPersonDataSave and detached in
        // onDestroy.
        mPresenter = new OtherInfoPresenter();
        mPresenter.attachView(this);

        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        // Left closes this screen; right moves on to school info without saving.
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                SchoolInfoActivity.start(getContext());
            }
        });
        initDatePicker();
        initCityPicker();
    }

    @Override
    protected void initStatusBar() {
        // Sizes the placeholder view to the system status bar height at full width, so content
        // starts below the bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    private void initDatePicker() {
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // time comes in the picker's "yyyy-MM-dd HH:mm" format; the part before the space
                // is the plain "yyyy-MM-dd" date that ageOf later parses.
                String[] split = time.split(" ");
                mBirthday = split[0];
                mTvBirthday.setText(mBirthday);

                // The same check runs in the city callback, so next becomes enabled after the
                // second of the two choices, in either order.
                if (mBirthday != null && mCity != null) {
                    mTvNext.setEnabled(true);
                }
            }

            @Override
            public void handle(long l) {

            }
        }, "1900-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    private void initCityPicker() {
        // The plist is read from the classpath. getProvinceList() and getCityList() run in
        // parallel: cityList.get(i) holds the cities of province i.
        final CityPlistInfo cityPlistInfo = PListHelp.initPlist(getClass().getClassLoader().getResourceAsStream("assets/city.plist"));
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the province and option2 a city within it. options3 is unused
                // because the picker has two levels.
                mCity = cityPlistInfo.getCityList().get(options1).get(option2);
                mProvince = cityPlistInfo.getProvinceList().get(options1);
                //返回的分别是三个级别的选中位置
                mTvCity.setText(mProvince + " " + mCity);

                if (mBirthday != null && mCity != null) {
                    mTvNext.setEnabled(true);
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(final int option1, final int option2, final int options3) {

                    }
                })
                .setTitleText("城市选择").setTitleColor(getResources().getColor(R.color.black))
                .build();

        // The parallel lists make this a two-level picker, in which choosing a province filters
        // the city column.
        pvOptions.setPicker(cityPlistInfo.getProvinceList(), cityPlistInfo.getCityList());//二级选择器
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, late network callbacks find no view and return without touching the
        // destroyed screen.
        mPresenter.detachView();
    }

    @OnClick({R.id.iv_other_man, R.id.iv_other_woman, R.id.ll_other_birthday, R.id.ll_other_domestic_city, R.id.tv_other_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_other_man:
                // Sex toggles between the two strings, and the highlighted image moves to the
                // chosen button.
                mSex = "男";
                mIvMan.setImageResource(R.mipmap.male_h);
                mIvWoman.setImageResource(R.mipmap.female);
                break;
            case R.id.iv_other_woman:
                mSex = "女";
                mIvMan.setImageResource(R.mipmap.male);
                mIvWoman.setImageResource(R.mipmap.female_h);
                break;
            case R.id.ll_other_birthday:
                // Opens the picker preselected at the current moment.
                customDatePicker.show(now);
                break;
            case R.id.ll_other_domestic_city:
                pvOptions.show();
                break;
            // The birthday is sent as the age in whole years, beside openid, sex, province and city.
            case R.id.tv_other_next:
                // Checks run in the order sex, birthday, city. The first missing value shows its
                // hint toast and nothing is sent.
                if (mSex == null) {
                    showToast(R.string.reg_sex_hint);
                    return;
                }
                if (mBirthday == null) {
                    showToast(R.string.reg_birthday_hint);
                    return;
                }
                if (mCity == null) {
                    showToast(R.string.reg_domestic_city_hint);
                    return;
                }
                PersonDataSaveReq req = new PersonDataSaveReq();
                // The openid comes from app preferences stored earlier in registration; it is not
                // validated here.
                req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getApplication()).getOpenId());
                req.setSex(mSex);
                req.setProvince(mProvince);
                req.setCity(mCity);
                req.setAge(ageOf(mBirthday));
                mPresenter.onPersonDataSave(req);
                break;
            default:
                break;
        }
    }

    /**
     * Whole years from a "yyyy-MM-dd" birthday to today, e.g. "1999-07-15" gives "27" on 2026-12-18
     * and "26" on 2026-07-14.
     */
    private static String ageOf(String birthday) {
        String[] ymd = birthday.split("-");
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - Integer.parseInt(ymd[0]);
        // Month and day are packed into one number as month*100+day, so month 3 day 10 becomes
        // 310. If today's number is below the birthday's, the birthday hasn't come yet this year
        // and one is subtracted. Because the test is strict, the birthday itself already counts as
        // a full year.
        int monthDay = (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        if (monthDay < Integer.parseInt(ymd[1]) * 100 + Integer.parseInt(ymd[2])) {
            age--;
        }
        return String.valueOf(age);
    }

    @Override
    public void onPersonDataSaveSuccess() {
        // Called by the presenter only when the response reports success.
        SchoolInfoActivity.start(this);
    }
}

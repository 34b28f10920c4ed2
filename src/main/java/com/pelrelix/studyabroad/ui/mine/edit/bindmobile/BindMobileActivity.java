/*
 * Lets the user bind a phone number to the account: it reads the openid from preferences, lets the
 * user pick a country dialling code through PickActivity, requests a verification code, then
 * submits the number, code, area code and openid. Clicks and title-bar taps call into
 * BindMobilePresenter, which reports back through the BindMobileView callbacks onGetCodeSuccess
 * and onBindeSuccess. Both requests read the shared fields mCountryCode and mOpenId, so the code
 * request and the save use whatever area code was picked last. On success the number is posted on
 * EventBus and the screen closes.
 */
package com.pelrelix.studyabroad.ui.mine.edit.bindmobile;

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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.user.BindMobileCodeReq;
import com.pelrelix.studyabroad.data.user.BindMobileSaveReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.CountDownHelper;
import com.pelrelix.studyabroad.utils.PhoneUtils;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机界面
 */

public class BindMobileActivity extends BaseActivity implements BindMobileView {


    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.tv_bind_mobile_country)
    TextView mTvCountry;
    @BindView(R.id.et_bind_mobile_phone)
    EditText mEtPhone;
    @BindView(R.id.et_bind_mobile_code)
    EditText mEteCode;
    @BindView(R.id.tv_bind_mobile_getcode)
    TextView mTvGetcode;
    /**
     * Created and attached in onCreate and detached in onDestroy; every request goes through it.
     */
    private BindMobilePresenter mPresenter;
    /**
     * Loaded in init from AppPreferencesHelper and sent with both the code request and the save
     * request.
     */
    private String mOpenId;


    /**
     * Holds digits only, without the plus sign; onActivityResult replaces it with the picked
     * country's code, and the + is added only for display.
     */
    private String mCountryCode = "86";//区域编码，默认+86
    private String mCountryName = "中国";//区域名称，默认中国
    /**
     * Set from the phone field by onSave and by the get-code click, and read again in
     * onBindeSuccess for the event payload.
     */
    private String mPhone;


    /**
     * Starts the screen without extras; the openid comes from preferences rather than from the
     * Intent.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, BindMobileActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        // Binding must run right after setContentView so the annotated fields are filled before
        // initStatusBar and init use them.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new BindMobilePresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        // The title bar's right button is the save action; the left one closes the screen without
        // saving.
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                onSave();
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    protected void initStatusBar() {
        // Sizes the placeholder view to the status bar height so content starts below it; because
        // it uses LinearLayout params, the placeholder must sit inside a LinearLayout.
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(rl);
    }


    /**
     * 绑定手机号，提交信息
     */
    private void onSave() {

        mPhone = mEtPhone.getText().toString();
        String code = mEteCode.getText().toString();

        // Checks run in order: the phone number against the selected area code first, then a
        // non-empty code; the first failure shows a toast and returns without sending anything.
        if (!PhoneUtils.validPhoneNumber(mCountryCode, mPhone)) {
            showToast(getResources().getString(R.string.reg_phone_number_hint));
            return;
        }

        if (code.isEmpty()) {
            showToast(getResources().getString(R.string.reg_code_hint));
            return;
        }

        // The request carries the same area code and openid as the code request, so picking
        // another country between the two steps changes what is sent here.
        BindMobileSaveReq req = new BindMobileSaveReq();
        req.setArea_code(mCountryCode);
        req.setMobile(mPhone);
        req.setCode(code);
        req.setOpenid(mOpenId);
        mPresenter.onBindMobileSave(req);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }


    @OnClick({R.id.tv_bind_mobile_country, R.id.tv_bind_mobile_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_mobile_country://选择国家
                // 111 is the request code that onActivityResult checks for before reading the
                // picked country.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            case R.id.tv_bind_mobile_getcode://获取验证码
                // Only the number is validated here, since the code field is not needed to request
                // a code.
                mPhone = mEtPhone.getText().toString();
                if (!PhoneUtils.validPhoneNumber(mCountryCode, mPhone)) {
                    showToast(getResources().getString(R.string.reg_phone_number_hint));
                    return;
                }
                BindMobileCodeReq req = new BindMobileCodeReq();
                req.setOpenid(mOpenId);
                req.setArea_code(mCountryCode);
                req.setMobile(mPhone);
                mPresenter.onBindMobileCode(req);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The picker returns the chosen Country as a JSON string in the country extra; for
            // example, picking code 44 sets mCountryCode to "44" and shows "+44".
            Country cc = Country.fromJson(data.getStringExtra("country"));
            mCountryCode = cc.code + "";
            mCountryName = cc.name;
            mTvCountry.setText("+" + mCountryCode);
        }
    }


    @Override
    public void onGetCodeSuccess() {
        /**
         * 获取验证码倒计时
         */
        String hintText = getResources().getString(R.string.login_phone_securitycode_hint);
        String getCodeText = getResources().getString(R.string.login_phone_securitycode_getcode);
        // Starts a countdown on the get-code TextView using the two strings; a new helper is made
        // on every successful code request.
        CountDownHelper helper = new CountDownHelper(mTvGetcode, getCodeText, hintText, 60, 1);
        helper.start();
    }


    @Override
    public void onBindeSuccess() {
        showToast("绑定成功");
        // Subscribers receive the TYPE_BIND_MOBILE_SUCCEED event with the number held in mPhone,
        // which is the value validated in the last onSave.
        EventBusInfo info = new EventBusInfo("TYPE_BIND_MOBILE_SUCCEED");
        info.setMobile(mPhone);
        EventBus.getDefault().post(info);
        finish();
    }
}

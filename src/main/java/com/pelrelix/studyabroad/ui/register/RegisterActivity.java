/*
 * Runs phone-number sign-up. The user can pick a country calling code through PickActivity,
 * request a verification code, then submit phone, code and password. Both requests go through
 * RegisterPresenter, which calls back onGetCodeSuccess or onRegisterSuccess on this view. Text
 * watchers on the three inputs re-run onNextEnabled so the Next button follows their lengths. On
 * success, the returned openid and the entered phone and password are stored in
 * AppPreferencesHelper, and this screen is replaced by BasicInfoActivity. The title bar's right
 * action switches to EmailRegisterActivity instead.
 */
package com.pelrelix.studyabroad.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.register.MobileCodeReq;
import com.pelrelix.studyabroad.data.register.RegisterRep;
import com.pelrelix.studyabroad.data.register.RegisterReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.register.basicinfo.BasicInfoActivity;
import com.pelrelix.studyabroad.ui.register.email.EmailRegisterActivity;
import com.pelrelix.studyabroad.utils.CountDownHelper;
import com.pelrelix.studyabroad.utils.PhoneUtils;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

public class RegisterActivity extends BaseActivity implements RegisterView {

    @BindView(R.id.et_regiseter_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_regiseter_country)
    TextView mTvCountry;
    @BindView(R.id.et_register_code)
    EditText mEtCode;
    @BindView(R.id.et_register_password)
    EditText mEtPassword;
    @BindView(R.id.tv_register_next)
    TextView mTvNext;
    @BindView(R.id.tv_register_getcode)
    TextView mTvGetcode;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;

    private RegisterPresenter mPresenter;
    /**
     * Calling code without the "+" sign. It is "86" until the picker returns another one, and it
     * is sent as the area code in both requests.
     */
    private String mCountryCode = "86";
    /**
     * Phone text as read at the most recent get-code or Next click.
     */
    private String mPhone;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;

    public static void start(Context context){
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setUnBinder(ButterKnife.bind(this));
        // The presenter is attached here and detached in onDestroy. Its callbacks check
        // isViewAttached, so responses that arrive after detach are dropped.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        //初始化titlebar
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                finish();
                // Started after finish, so backing out of email sign-up does not return to this
                // screen.
                EmailRegisterActivity.start(getContext());
            }
        });

        //注册输入的监听
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onNextEnabled();
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onNextEnabled();
            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onNextEnabled();
            }
        });

    }

    /**
     * Enables Next only when the phone has more than 5 characters, the code has exactly 6 and the
     * password at least 6. For example, a 5-digit code keeps the button disabled. This only gates
     * the button; onViewClicked validates again on click.
     */
    private void onNextEnabled(){
        if (mEtPhone.length() > 5 && mEtCode.getText().length() == 6 && mEtPassword.getText().length() >= 6){
            mTvNext.setEnabled(true);
        }else {
            mTvNext.setEnabled(false);
        }
    }

    @Override
    protected void initStatusBar() {
        // Full-width placeholder whose height is set to the device's status bar height.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(parms);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @OnClick({R.id.tv_regiseter_country, R.id.tv_register_getcode, R.id.tv_register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_regiseter_country:
                //请求国家
                Intent intent = new Intent(getApplicationContext(), PickActivity.class);
                // Request code 111 is the value onActivityResult matches to read the picked
                // country.
                startActivityForResult(intent, 111);
                break;
            // The phone is validated against the current country code before anything is sent. On
            // failure, only a hint toast is shown and no request is made.
            case R.id.tv_register_getcode:
                //获取手机号
                mPhone = mEtPhone.getText().toString();

                //检查手机号
                if (!PhoneUtils.validPhoneNumber(mCountryCode, mPhone)) {
                    showToast(getResources().getString(R.string.reg_phone_number_hint));
                    return;
                }

                //检查成功请求手机验证码
                MobileCodeReq mobileCodeReq = new MobileCodeReq();
                mobileCodeReq.setArea_code(mCountryCode);
                mobileCodeReq.setMobile(mPhone);
                mPresenter.getMobileCode(mobileCodeReq);
                break;

            case R.id.tv_register_next:
                //获取信息
                mPhone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                String password = mEtPassword.getText().toString();

                //检查信息
                if (mCountryCode == null) {
                    showToast(getResources().getString(R.string.reg_phone_number_hint));
                    return;
                }

                // The Next path re-reads all three fields and re-checks the phone, so a number
                // edited after requesting the code is validated again.
                if (!PhoneUtils.validPhoneNumber(mCountryCode, mPhone)) {
                    showToast(getResources().getString(R.string.reg_phone_number_hint));
                    return;
                }

                if (code == null) {
                    showToast(getResources().getString(R.string.reg_code_hint));
                    return;
                }

                // Repeats the password minimum of 6 characters that onNextEnabled applies to the
                // button.
                if (password == null || password.length() < 6) {
                    showToast(getResources().getString(R.string.reg_password_hint));
                    return;
                }

                //请求注册
                RegisterReq registerReq = new RegisterReq(mCountryCode, mPhone, code, password);
                // The request carries the country code, phone, code and password, in that
                // constructor order.
                mPresenter.onRegister(registerReq);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 111 changes the code; a cancelled pick keeps the
        // previous one. country.code is turned into a string, so a code of 44 becomes "44" and the
        // label shows "+44".
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            mCountryCode = country.code + "";
            mTvCountry.setText("+" + mCountryCode);
        }
    }

    @Override
    public void onGetCodeSuccess() {
        String textPre = getResources().getString(R.string.login_phone_securitycode_hint);
        String textAfter = getResources().getString(R.string.login_phone_securitycode_getcode);
        // A new CountDownHelper on the get-code view is started after each successful code
        // request.
        CountDownHelper helper = new CountDownHelper(mTvGetcode, textAfter, textPre, 60, 1);
        helper.start();
    }

    @Override
    public void onRegisterSuccess(RegisterRep rep) {

        //取得返回的数据
        Gson gson = new Gson();
        // Converts getData() into a DataBean by writing it to JSON with Gson and parsing that JSON
        // back as DataBean.
        RegisterRep.DataBean dataBean = gson.fromJson(gson.toJson(rep.getData()), RegisterRep.DataBean.class);

        //将data存储到本地
        AppPreferencesHelper helper1 = new AppPreferencesHelper(getApplicationContext());
        helper1.setOpenId(dataBean.getOpenid());
        // Account and password are taken from the input fields at the time of success, not from
        // mPhone.
        helper1.setAccount(mEtPhone.getText().toString());
        helper1.setPassword(mEtPassword.getText().toString());

        //跳到基本信息界面
        finish();
        // Started after finish, so backing out of the basic-info screen does not return to
        // registration.
        BasicInfoActivity.start(this);
    }
}

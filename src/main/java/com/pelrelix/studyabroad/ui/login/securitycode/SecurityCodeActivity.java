/*
 * Screen where a user enters the six-digit code sent to a phone number and logs in with it. The
 * start helper packs country code, phone and country name into the intent, and init reads them
 * back. The screen forwards requests to SecurityCodePresenter, which calls SecurityCodeModel and
 * answers through onGetCodeSuccess and onLoginSuccess. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.pelrelix.studyabroad.ui.login.securitycode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.login.LoginCodeReq;
import com.pelrelix.studyabroad.data.login.LoginMobileCodeReq;
import com.pelrelix.studyabroad.data.login.LoginRep;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.utils.AppManager;
import com.pelrelix.studyabroad.utils.CountDownHelper;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

public class SecurityCodeActivity extends BaseActivity implements SecurityCodeView {

    private SecurityCodePresenter mPresenter;

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_securitycode_code)
    VerificationCodeEditText mEtCode;
    @BindView(R.id.tv_securitycode_time)
    TextView mTvTime;
    @BindView(R.id.tv_securitycode_login)
    TextView mTvLogin;
    @BindView(R.id.tv_securitycode_phone)
    TextView mTvPhone;
    /**
     * Set only from intent extras in init; if the launching intent lacked a key, the value is null
     * and both the requests and the phone label carry null.
     */
    private String mCountryCode;
    private String mPhone;
    private String mCountryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_securitycode);
        // Binding must come before initStatusBar and init, because both dereference the bound view
        // fields; the returned Unbinder goes to the base class.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new SecurityCodePresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        // These keys must match exactly those written by start, or the fields stay null.
        mCountryCode = getIntent().getStringExtra("CountryCode");
        mPhone = getIntent().getStringExtra("phone");
        mCountryName = getIntent().getStringExtra("CountryName");
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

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
                // Login is enabled at exactly six characters: a fifth digit leaves it disabled,
                // and deleting one from six disables it again, so the button cannot submit a short
                // code.
                if (s.length() == 6) {
                    mTvLogin.setEnabled(true);
                } else {
                    mTvLogin.setEnabled(false);
                }
            }
        });
        startTimer();
        // With country name N, code 44 and phone P this gives N区号（+44）P, which String.format then
        // puts into the login_phone_securitycode_send string resource.
        String phone = mCountryName + "区号（+" + mCountryCode + "）" + mPhone;
        String format = String.format(getResources().getString(R.string.login_phone_securitycode_send), phone);
        mTvPhone.setText(format);
    }

    @Override
    protected void initStatusBar() {
        // 获取状态栏高度
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Each call builds a new CountDownHelper on the time label with both label strings and the
     * values 60 and 1, then starts it. It runs when the screen opens, on a resend tap and when the
     * presenter reports that the code was sent.
     */
    public void startTimer() {
        String enableStr = getResources().getString(R.string.login_phone_securitycode_hint);
        String disableStr = getResources().getString(R.string.login_phone_securitycode_getcode);
        CountDownHelper helper = new CountDownHelper(mTvTime, disableStr, enableStr, 60, 1);
        helper.start();
    }

    @OnClick({R.id.tv_securitycode_time, R.id.tv_securitycode_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_securitycode_time:
                // Resend tap: requests a new code for the same country code and phone, then
                // restarts the timer without waiting for the reply.
                LoginMobileCodeReq req = new LoginMobileCodeReq(mCountryCode, mPhone);
                mPresenter.onLoginMobileCode(req);
                startTimer();
                break;
            case R.id.tv_securitycode_login:
                // Sends whatever the code field holds; only the button's enabled state enforces
                // the six-character rule.
                LoginCodeReq loginCodeReq = new LoginCodeReq(mCountryCode, mPhone, mEtCode.getText().toString());
                mPresenter.onLoginCode(loginCodeReq);
                break;
        }
    }

    @Override
    public void onGetCodeSuccess() {
        showToast("验证码已发送");
        startTimer();
    }

    @Override
    public void onLoginSuccess(LoginRep loginRep) {
        // getData is serialized to JSON and parsed back as DataBean, which turns whatever shape
        // the reply's data has into the typed bean; the bean is also stored back on loginRep.
        Gson gson = new Gson();
        String s = gson.toJson(loginRep.getData());
        LoginRep.DataBean dataBean = gson.fromJson(s, LoginRep.DataBean.class);
        loginRep.setDataBean(dataBean);
        // The user fields are saved through AppPreferencesHelper before any activity is finished
        // or MainActivity is started.
        AppPreferencesHelper appPreferencesHelper = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext());
        appPreferencesHelper.setUserInfo(dataBean.getOpenid(), dataBean.getRy_token(), dataBean.getNick_name(), dataBean.getHead_img(),
                dataBean.getMobile(), dataBean.getArea_code(), dataBean.getSchool_name(), dataBean.getSchool_id(), dataBean.getLogo());
        // finishAllActivity runs before MainActivity.start, which still uses this activity as the
        // launching context.
        AppManager.getAppManager().finishAllActivity();
        MainActivity.start(this);
    }

    /**
     * Entry point for callers; writes the three extras under the keys init reads.
     */
    public static void start(Context context, String countryCode, String phone, String countryName) {
        Intent starter = new Intent(context, SecurityCodeActivity.class);
        starter.putExtra("CountryCode", countryCode);
        starter.putExtra("phone", phone);
        starter.putExtra("CountryName", countryName);
        context.startActivity(starter);
    }
}

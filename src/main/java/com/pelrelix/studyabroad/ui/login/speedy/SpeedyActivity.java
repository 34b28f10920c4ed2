/*
 * Screen where a user enters a phone number and country code to ask for a login verification code.
 * A click on the get-code view reads the number, checks it with PhoneUtils against the current
 * country code, and passes a LoginMobileCodeReq to SpeedyPresenter. When the presenter reports
 * success through onLoginSuccess, this screen closes and opens SecurityCodeActivity with the same
 * code, number and country name. The code and name start at defaults and are replaced by the
 * result of PickActivity.
 */
package com.pelrelix.studyabroad.ui.login.speedy;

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

import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.login.LoginMobileCodeReq;
import com.pelrelix.studyabroad.ui.login.securitycode.SecurityCodeActivity;
import com.pelrelix.studyabroad.utils.PhoneUtils;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

public class SpeedyActivity extends BaseActivity implements SpeedyView {
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.et_speedy_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_speedy_getcode)
    TextView mTvGetcode;
    @BindView(R.id.tv_speedy_country)
    TextView mTvCountry;
    private SpeedyPresenter mPresenter;
    /**
     * Set from the input only when get-code is clicked, so onLoginSuccess forwards the exact
     * number that was sent, even if the field was edited while the request ran.
     */
    private String mPhone;
    /**
     * Default dialing code used until a country is picked; it is sent without a plus, which is
     * added only for display.
     */
    private String mCountryCode = "86";
    private String mCountryName = "中国";

    public static void start(Context context) {
        Intent intent = new Intent(context, SpeedyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedy);
        // Binding must come before init and initStatusBar, because both use the bound views.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new SpeedyPresenter();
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
                // The button is enabled only for more than six characters: "1234567" (7) enables
                // it, "123456" disables it. This checks length only; the format is checked on
                // click.
                if (s.toString().length() > 6) {
                    mTvGetcode.setEnabled(true);
                } else {
                    mTvGetcode.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(linearParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, late network callbacks in SpeedyPresenter find no view and return
        // without touching this destroyed activity.
        mPresenter.detachView();
    }

    @OnClick({R.id.tv_speedy_getcode, R.id.tv_speedy_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_speedy_country:
                // Request code 111 is the value onActivityResult checks before reading the picked
                // country.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            case R.id.tv_speedy_getcode:
                mPhone = mEtPhone.getText().toString();
                if (PhoneUtils.validPhoneNumber(mCountryCode, mPhone)) {
                    LoginMobileCodeReq req = new LoginMobileCodeReq(mCountryCode, mPhone);
                    mPresenter.onLoginMobileCode(req);
                } else {
                    showToast(getResources().getString(R.string.reg_phone_number_hint));
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // finish() only schedules the close, so the next line still starts SecurityCodeActivity
        // from this context, and pressing back there does not return here.
        finish();
        SecurityCodeActivity.start(this, mCountryCode, mPhone, mCountryName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code leaves the current country unchanged.
        if (resultCode == RESULT_OK && requestCode == 111) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            // Appending an empty string turns the code into a String; the label shows it with a
            // plus, so code 44 displays "+44".
            mCountryCode = country.code + "";
            mCountryName = country.name;
            mTvCountry.setText("+" + mCountryCode);
        }
    }
}

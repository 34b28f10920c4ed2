package com.pelrelix.studyabroad.ui.mine.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.NumberPicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.application.MyAppApplication;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.CityPlistInfo;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.login.LoginOrBindRep;
import com.pelrelix.studyabroad.data.login.wx.WxTokenReq;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;
import com.pelrelix.studyabroad.data.user.BindClearReq;
import com.pelrelix.studyabroad.data.user.PersonDataRep;
import com.pelrelix.studyabroad.data.user.PersonDataReq;
import com.pelrelix.studyabroad.data.user.PersonDataSaveReq;
import com.pelrelix.studyabroad.ui.mine.edit.bindmail.BindMailActivity;
import com.pelrelix.studyabroad.ui.mine.edit.bindmobile.BindMobileActivity;
import com.pelrelix.studyabroad.ui.mine.edit.education.EducationInfoActivity;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.utils.HeadPortraitUtils;
import com.pelrelix.studyabroad.utils.LubanHelp;
import com.pelrelix.studyabroad.utils.PListHelp;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.Date;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 编辑资料: avatar, nickname, sex, age, area (US state and city), home city and signature, saved
 * together through the title bar's right button; the education records, each opened in
 * EducationInfoActivity; and the bound accounts, where a tap binds an unbound account and, after a
 * confirmation, unbinds a bound one. Only the fields the user touched on this screen are sent for
 * area and home city, so a save does not blank what the server already holds.
 */
public class EditProfileActivity extends BaseActivity implements EditProfileView {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.iv_mime_icon)
    RoundImageView mIvMimeIcon;
    @BindView(R.id.et_mime_name)
    EditText mEtMimeName;
    @BindView(R.id.tv_mime_sex)
    TextView mTvMimeSex;
    @BindView(R.id.ll_mime_sex)
    LinearLayout mLlMimeSex;
    @BindView(R.id.tv_mime_area)
    TextView mTvMimeArea;
    @BindView(R.id.ll_mime_area)
    LinearLayout mLlMimeArea;
    @BindView(R.id.tv_mime_domestic_city)
    TextView mTvMimeDomesticCity;
    @BindView(R.id.ll_mime_domestic_city)
    LinearLayout mLlMimeDomesticCity;
    @BindView(R.id.et_mime_signature)
    EditText mEtMimeSignature;
    @BindView(R.id.tv_mine_add_education)
    TextView mTvMineAddEducation;
    @BindView(R.id.tv_mime_binding_mobile)
    TextView mTvMimeBindingMobile;
    @BindView(R.id.ll_mime_mobile)
    LinearLayout mLlMimeMobile;
    @BindView(R.id.tv_mime_binding_wx)
    TextView mTvMimeBindingWx;
    @BindView(R.id.ll_mime_wx)
    LinearLayout mLlMimeWx;
    @BindView(R.id.tv_mime_binding_email)
    TextView mTvMimeBindingEmail;
    @BindView(R.id.ll_mime_email)
    LinearLayout mLlMimeEmail;
    @BindView(R.id.tv_mime_binding_ing)
    TextView mTvMimeBindingIng;
    @BindView(R.id.ll_mime_ing)
    LinearLayout mLlMimeIng;
    @BindView(R.id.tv_mime_binding_fb)
    TextView mTvMimeBindingFb;
    @BindView(R.id.ll_mime_fb)
    LinearLayout mLlMimeFb;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_mime_age)
    TextView mTvMimeAge;
    @BindView(R.id.ll_mime_age)
    LinearLayout mLlMimeAge;
    @BindView(R.id.rv_education)
    RecyclerView mRvEducation;

    /**
     * BindClearReq types, one per binding row; "wechat" is also the platform the bind reply
     * reports.
     */
    private static final String TYPE_MOBILE = "mobile";
    private static final String TYPE_EMAIL = "email";
    private static final String TYPE_WECHAT = "wechat";
    private static final String TYPE_INSTAGRAM = "instagram";
    private static final String TYPE_FACEBOOK = "facebook";

    private EditProfilePresenter mPresenter;
    private EducationListAdapter mEducationAdapter;
    private String mOpenId;
    /**
     * The profile as last loaded; null until the first load succeeds, and saving waits for it.
     */
    private PersonDataRep.DataBean mDataBean;
    private String mHeadImg;
    private String mSex;
    private String mAge;
    /**
     * Set only when picked on this screen; null means "leave as it is" when saving.
     */
    private String mProvince;
    private String mCity;
    private String mUsaProvince;
    private String mUsaCity;
    /**
     * A reload after an education change only replaces the education list, so unsaved edits in
     * the other fields stay on screen.
     */
    private boolean mEducationOnly;
    /**
     * True from the WeChat bind tap until an answer arrives, so a WeChat sign-in answer meant for
     * another screen is not taken for a binding.
     */
    private boolean mWxAuthPending;
    /**
     * Set when the camera is started and read when its result comes back.
     */
    private File tempFile;
    private OptionsPickerView<String> mCityPicker;
    private OptionsPickerView<String> mAreaPicker;

    public static void start(Context context) {
        Intent starter = new Intent(context, EditProfileActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        setContentView(R.layout.activity_edit_profile);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new EditProfilePresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void init() {
        mOpenId = mAppPreferencesHelper.getOpenId();
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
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
        mEmptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });
        initRecyclerView();
        getData();
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(lp);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEducation.setLayoutManager(manager);
        // The list sits inside the page's scroll view, which does the scrolling.
        mRvEducation.setNestedScrollingEnabled(false);
        mEducationAdapter = new EducationListAdapter();
        mRvEducation.setAdapter(mEducationAdapter);
        mEducationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Edit mode: the record travels as a Serializable extra.
                EducationInfoActivity.start(getContext(), mEducationAdapter.getItem(position));
            }
        });
    }

    private void getData() {
        mEducationOnly = false;
        PersonDataReq req = new PersonDataReq();
        req.setOpenid(mOpenId);
        mPresenter.getPersonData(req, mEmptyLayout);
        mEmptyLayout.setEmptyStatus(1);
    }

    /**
     * Reloads the profile without covering the page; only its education list is used.
     */
    private void getEducationData() {
        mEducationOnly = true;
        PersonDataReq req = new PersonDataReq();
        req.setOpenid(mOpenId);
        mPresenter.getPersonData(req, mEmptyLayout);
    }

    @Override
    public void showData(PersonDataRep rep) {
        PersonDataRep.DataBean data = rep.getData();
        mEducationAdapter.setNewData(data.getEducation_list());
        if (mEducationOnly && mDataBean != null) {
            return;
        }
        mDataBean = data;
        mHeadImg = data.getHead_img();
        mSex = data.getSex();
        mAge = data.getAge();
        mProvince = null;
        mCity = null;
        mUsaProvince = null;
        mUsaCity = null;
        GlideUtils.loadCenterCrop(this, mHeadImg, mIvMimeIcon);
        mEtMimeName.setText(data.getNick_name());
        mTvMimeSex.setText(mSex);
        mTvMimeAge.setText(mAge);
        mTvMimeArea.setText(data.getArea());
        mTvMimeDomesticCity.setText(data.getDomestic_city());
        mEtMimeSignature.setText(data.getSignature());
        showBinding(mTvMimeBindingMobile, data.getMobile());
        showBinding(mTvMimeBindingWx, data.getWx());
        showBinding(mTvMimeBindingEmail, data.getEmail());
        showBinding(mTvMimeBindingIng, data.getIng());
        showBinding(mTvMimeBindingFb, data.getFb());
    }

    /**
     * An empty value means the account is not bound.
     */
    private void showBinding(TextView textView, String value) {
        textView.setText(isEmpty(value) ? getString(R.string.edit_profile_unbound) : value);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    @OnClick({R.id.iv_mime_icon, R.id.ll_mime_sex, R.id.ll_mime_area, R.id.ll_mime_domestic_city,
            R.id.tv_mine_add_education, R.id.ll_mime_mobile, R.id.ll_mime_wx, R.id.ll_mime_email,
            R.id.ll_mime_ing, R.id.ll_mime_fb, R.id.ll_mime_age})
    public void onViewClicked(View view) {
        // Everything below edits the loaded profile, so nothing happens before it has arrived.
        if (mDataBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_mime_icon:
                showAvatarOptions();
                break;
            case R.id.ll_mime_sex:
                onShowSex();
                break;
            case R.id.ll_mime_age:
                onShowAge();
                break;
            case R.id.ll_mime_area:
                onShowArea();
                break;
            case R.id.ll_mime_domestic_city:
                onShowCity();
                break;
            case R.id.tv_mine_add_education://添加学术信息
                EducationInfoActivity.start(this);
                break;
            case R.id.ll_mime_mobile:
                if (isEmpty(mDataBean.getMobile())) {
                    BindMobileActivity.start(this);
                } else {
                    showUnbindDialog(TYPE_MOBILE);
                }
                break;
            case R.id.ll_mime_email:
                if (isEmpty(mDataBean.getEmail())) {
                    BindMailActivity.start(this);
                } else {
                    showUnbindDialog(TYPE_EMAIL);
                }
                break;
            case R.id.ll_mime_wx:
                if (isEmpty(mDataBean.getWx())) {
                    // The code comes back from WXEntryActivity on the EventBus (onWxResp).
                    mWxAuthPending = true;
                    mPresenter.onWXAuth();
                } else {
                    showUnbindDialog(TYPE_WECHAT);
                }
                break;
            case R.id.ll_mime_ing:
                if (isEmpty(mDataBean.getIng())) {
                    showToast(R.string.edit_profile_not_supported);
                } else {
                    showUnbindDialog(TYPE_INSTAGRAM);
                }
                break;
            case R.id.ll_mime_fb:
                if (isEmpty(mDataBean.getFb())) {
                    showToast(R.string.edit_profile_not_supported);
                } else {
                    showUnbindDialog(TYPE_FACEBOOK);
                }
                break;
        }
    }

    /**
     * Sends the fields shown on screen. The nickname is required; area and home city go out only
     * when picked here.
     */
    private void onSave() {
        if (mDataBean == null) {
            return;
        }
        String nickname = mEtMimeName.getText().toString().trim();
        if (nickname.isEmpty()) {
            showToast(R.string.reg_nickname_hint);
            return;
        }
        PersonDataSaveReq req = new PersonDataSaveReq();
        req.setOpenid(mOpenId);
        req.setNick_name(nickname);
        req.setHead_img(mHeadImg);
        req.setSex(mSex);
        req.setAge(mAge);
        req.setSignature(mEtMimeSignature.getText().toString());
        if (mCity != null) {
            req.setProvince(mProvince);
            req.setCity(mCity);
        }
        if (mUsaCity != null) {
            req.setUsa_province(mUsaProvince);
            req.setUsa_city(mUsaCity);
        }
        hideKeyboard();
        mPresenter.onPersonDataSave(req);
    }

    @Override
    public void onPersonDataSaveSuccess() {
        showToast(R.string.edit_profile_save_success);
        // The saved name and avatar are also the ones kept for the signed-in user.
        mAppPreferencesHelper.setNickName(mEtMimeName.getText().toString().trim());
        mAppPreferencesHelper.setHeadImg(mHeadImg);
        // MineFragment reloads the whole profile on this event.
        EventBus.getDefault().post(new EventBusInfo("TYPE_MINE_TAG_REFRESH"));
        finish();
    }

    private void onShowSex() {
        SinglePicker<String> picker = new SinglePicker<>(this, new String[]{"男", "女"});
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(false);//隐藏内部横线
        picker.setWheelModeEnable(true);
        picker.setOffset(2);//偏移量
        if (!isEmpty(mSex)) {
            picker.setSelectedItem(mSex);//初始化时显示的数据
        }
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                mSex = item;
                mTvMimeSex.setText(mSex);
            }
        });
        picker.show();
    }

    private void onShowAge() {
        NumberPicker picker = new NumberPicker(this);
        picker.setCanLoop(false);
        picker.setLineVisible(false);
        picker.setWheelModeEnable(true);
        picker.setOffset(2);
        picker.setRange(1, 100, 1);
        picker.setLabel(getString(R.string.edit_profile_age_label));
        // An age that is not a plain number leaves the picker on its first value.
        if (!isEmpty(mAge) && TextUtils.isDigitsOnly(mAge)) {
            picker.setSelectedItem(Integer.valueOf(mAge));
        }
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                mAge = String.valueOf(item.intValue());
                mTvMimeAge.setText(mAge);
            }
        });
        picker.show();
    }

    /**
     * 所在地区: a US state and one of its cities from "assets/USACity.plist". The picker is built
     * on first use.
     */
    private void onShowArea() {
        if (mAreaPicker == null) {
            final CityPlistInfo info = PListHelp.initPlist(getClass().getClassLoader().getResourceAsStream("assets/USACity.plist"));
            mAreaPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mUsaProvince = info.getProvinceList().get(options1);
                    mUsaCity = info.getCityList().get(options1).get(option2);
                    mTvMimeArea.setText(mUsaProvince + " " + mUsaCity);
                }
            }).setTitleText(getString(R.string.edit_profile_area_title)).setTitleColor(getResources().getColor(R.color.black))
                    .build();
            mAreaPicker.setPicker(info.getProvinceList(), info.getCityList());
        }
        mAreaPicker.show();
    }

    /**
     * 国内城市: a province and one of its cities from "assets/city.plist". The picker is built on
     * first use.
     */
    private void onShowCity() {
        if (mCityPicker == null) {
            final CityPlistInfo info = PListHelp.initPlist(getClass().getClassLoader().getResourceAsStream("assets/city.plist"));
            mCityPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mProvince = info.getProvinceList().get(options1);
                    mCity = info.getCityList().get(options1).get(option2);
                    mTvMimeDomesticCity.setText(mProvince + " " + mCity);
                }
            }).setTitleText(getString(R.string.edit_profile_city_title)).setTitleColor(getResources().getColor(R.color.black))
                    .build();
            mCityPicker.setPicker(info.getProvinceList(), info.getCityList());
        }
        mCityPicker.show();
    }

    /**
     * The first button only closes the dialog. The second closes it and then asks the server to
     * remove the binding of the given type.
     */
    private void showUnbindDialog(final String type) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content(getString(R.string.edit_profile_unbind_confirm))
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        BindClearReq req = new BindClearReq();
                        req.setOpenid(mOpenId);
                        req.setType(type);
                        mPresenter.onBindClear(req);
                    }
                });
    }

    @Override
    public void onBindeClerSuccess(String type) {
        switch (type) {
            case TYPE_MOBILE:
                mDataBean.setMobile(null);
                showBinding(mTvMimeBindingMobile, null);
                break;
            case TYPE_EMAIL:
                mDataBean.setEmail(null);
                showBinding(mTvMimeBindingEmail, null);
                break;
            case TYPE_WECHAT:
                mDataBean.setWx(null);
                showBinding(mTvMimeBindingWx, null);
                break;
            case TYPE_INSTAGRAM:
                mDataBean.setIng(null);
                showBinding(mTvMimeBindingIng, null);
                break;
            case TYPE_FACEBOOK:
                mDataBean.setFb(null);
                showBinding(mTvMimeBindingFb, null);
                break;
        }
    }

    /**
     * The bind reply carries the app user, not the bound account, so the row just reads as bound
     * until the profile is loaded again.
     */
    @Override
    public void onBindSuccess(LoginOrBindRep rep, String type) {
        if (TYPE_WECHAT.equals(type)) {
            mDataBean.setWx(getString(R.string.edit_profile_bound));
            showBinding(mTvMimeBindingWx, mDataBean.getWx());
        }
    }

    /**
     * A granted WeChat sign-in, posted by WXEntryActivity; it is used only while this screen is
     * waiting for one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxResp(SendAuth.Resp resp) {
        if (!mWxAuthPending) {
            return;
        }
        mWxAuthPending = false;
        mPresenter.onWxGetToken(new WxTokenReq(MyAppApplication.WX_APP_ID, MyAppApplication.WX_APP_SECRET, resp.code), mOpenId);
    }

    //EventBus部分
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo info) {
        if (mDataBean == null) {
            // Nothing is shown yet; the first load will bring the new state.
            return;
        }
        if (EventBusInfo.TYPE_BIND_MOBILE_SUCCEED.equals(info.getType())) {
            mDataBean.setMobile(info.getMobile());
            showBinding(mTvMimeBindingMobile, info.getMobile());
        } else if (EventBusInfo.TYPE_BIND_EMAIL_SUCCEED.equals(info.getType())) {
            mDataBean.setEmail(info.getEmail());
            showBinding(mTvMimeBindingEmail, info.getEmail());
        } else if (EventBusInfo.TYPE_EDUCATION_INFO_SAVE_SUCCEED.equals(info.getType())) {
            // Sent after a save and after a delete alike.
            getEducationData();
        }
    }

    //头像选择及处理
    private void showAvatarOptions() {
        tempFile = new File(AppUtils.getCacheFilePath(), System.currentTimeMillis() + ".jpg");
        HeadPortraitUtils.showAvatarOptions(this, getString(R.string.edit_profile_avatar), tempFile);
    }

    /**
     * The avatar is cropped to at most 500 by 500 pixels into a new PNG in the cache directory.
     */
    private void startCrop(Uri sourceUri) {
        Uri destinationUri = Uri.fromFile(new File(AppUtils.getCacheFilePath(), new Date().getTime() + ".png"));
        UCrop.of(sourceUri, destinationUri)
                .withMaxResultSize(500, 500)
                .start(this);
    }

    //这里开始图片上传
    private void UpLoad(String filePath) {
        // Files under 5 KB and GIFs are left uncompressed; compressed output goes to
        // LubanHelp.getPath().
        showLoading();
        Luban.with(this)
                .load(filePath)
                .ignoreBy(5)
                .setTargetDir(LubanHelp.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        UpLoadReq req = new UpLoadReq();
                        req.setFile(file.getAbsolutePath());
                        req.setOpenid(mOpenId);
                        mPresenter.onUpLoad(req);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }
                }).launch();
    }

    /**
     * The uploaded avatar is shown at once and saved with the rest of the profile.
     */
    @Override
    public void onUpLoadSuccess(UpLoadRep rep) {
        showToast(R.string.edit_profile_upload_success);
        mHeadImg = rep.getData().getFile();
        GlideUtils.loadCenterCrop(this, mHeadImg, mIvMimeIcon);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HeadPortraitUtils.ALBUM_REQUEST_CODE && resultCode == RESULT_OK) {
            List<Uri> selected = Matisse.obtainResult(data);
            if (selected.size() > 0) {
                startCrop(selected.get(0));
            }
        }
        if (requestCode == HeadPortraitUtils.CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            startCrop(FileProvider.getUriForFile(this, "com.pelrelix.studyabroad.fileprovider", tempFile));
        }
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            UpLoad(UCrop.getOutput(data).getPath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }
}

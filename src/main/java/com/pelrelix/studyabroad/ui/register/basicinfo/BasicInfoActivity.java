/*
 * Collects a nickname and an avatar during registration and saves them. Tapping the avatar offers
 * the camera or the album, and both paths end in a UCrop crop. The cropped image is compressed
 * with Luban and uploaded through the presenter, whose success callback stores the returned image
 * path in mHeadImg. The next button is enabled only while the nickname has at least two characters
 * and mHeadImg is set. Pressing it sends the openid, nickname and mHeadImg through the presenter,
 * and a successful save opens OtherInfoActivity. tempFile links a camera launch to its later
 * result and is carried across recreation in the saved state.
 */
package com.pelrelix.studyabroad.ui.register.basicinfo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;
import com.pelrelix.studyabroad.data.user.PersonDataSaveReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.register.otherinfo.OtherInfoActivity;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.LubanHelp;
import com.pelrelix.studyabroad.utils.MyGlideEngine;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.Date;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BasicInfoActivity extends BaseActivity implements BasicInfoView {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.iv_basic_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.et_basic_nickname)
    EditText mEtNickname;
    @BindView(R.id.tv_basic_next)
    TextView mTvNext;

    private BasicInfoPresenter mPresenter;
    /**
     * Path of the uploaded avatar as returned by the server; it is set only in onUpLoadSuccess and
     * stays null until an upload succeeds, which keeps the next button disabled.
     */
    private String mHeadImg;
    /**
     * Request code for the album picker; onActivityResult compares it with CAMERA_REQUEST_CODE and
     * UCrop.REQUEST_CROP to tell the three kinds of result apart.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    /**
     * File the camera writes to. It is kept as a field because the capture result arrives later in
     * onActivityResult, where it becomes the crop source.
     */
    private File tempFile;

    /**
     * Starts this screen without extras; the openid it later needs comes from preferences.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, BasicInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        // Restores the camera target saved in onSaveInstanceState, so a capture result that
        // arrives after the activity is recreated still finds its file.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        setContentView(R.layout.activity_basic_info);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new BasicInfoPresenter();
        // Attached here and detached in onDestroy; the presenter checks isViewAttached in every
        // callback, so results that arrive after destruction are dropped.
        mPresenter.attachView(this);
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                // Leaving through the title bar's left button also calls setLogOut on the app
                // preferences.
                finish();
                new AppPreferencesHelper(getApplicationContext()).setLogOut();
            }

            @Override
            public void rightClick() {
                // The right button moves on to OtherInfoActivity without saving the nickname or
                // the avatar.
                OtherInfoActivity.start(getContext());
            }
        });

        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as in onUpLoadSuccess, and the two must change together: "Li" with an
                // uploaded avatar enables next, while "L", or any nickname with mHeadImg still
                // null, disables it.
                if(s.length()>=2&&mHeadImg!=null){
                    mTvNext.setEnabled(true);
                }else{
                    mTvNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this)); //取得布局参数
        mViewStatusBar.setLayoutParams(linearParams); //使设置好的布局参数应用到状态栏占位控件上
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // tempFile is set only once the camera option has been used, so otherwise nothing is
        // saved.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @OnClick({R.id.iv_basic_avatar, R.id.tv_basic_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_basic_avatar:
                showAvatarOptions();
                break;
            case R.id.tv_basic_next:
                String nickname = mEtNickname.getText().toString();
                if(nickname==null){
                    showToast(getResources().getString(R.string.reg_nickname_hint));
                    return;
                }
                // Builds the save request from the stored openid, the typed nickname and the
                // uploaded avatar path; the button can only be pressed after the TextWatcher or
                // onUpLoadSuccess has enabled it.
                PersonDataSaveReq req = new PersonDataSaveReq();
                req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getApplication()).getOpenId());
                req.setNick_name(nickname);
                req.setHead_img(mHeadImg);
                mPresenter.onPersonDataSave(req);
                break;
        }
    }


    public void showAvatarOptions() {
        // Item order matters: position 0 opens the camera and position 1 the album, matching the
        // switch in the click listener.
        String[] avaterStrings = {"拍照", "从相册选取"};

        final ActionSheetDialog dialog = new ActionSheetDialog(this, avaterStrings, null);
        dialog.isTitleShow(false).itemTextSize(16F).itemTextColor(Color.parseColor("#333333"))
                .cancelTextSize(16F).cancelText(Color.parseColor("#999999"));
        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The capture starts only after the camera permission group is granted; on
                        // denial nothing happens. The sheet is dismissed right after start()
                        // without waiting for the permission answer.
                        AndPermission.with(getContext())
                                .runtime()
                                .permission(Permission.Group.CAMERA)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                getPicFromCamera();
                            }
                        })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {

                                }
                            })
                            .start();
                        dialog.dismiss();


                        break;
                    case 1:
                        // Picking from the album first needs the storage permission group; a
                        // denial leaves the avatar unchanged.
                        AndPermission.with(getContext())
                                .runtime()
                                .permission(Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        startSelectImageIntent();
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {

                                    }
                                })
                                .start();
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Shows loading, then compresses the cropped image into LubanHelp's directory before uploading
     * it. Images below the ignoreBy threshold are left as they are. The loading state is cleared
     * here on a compression error and by the presenter after the upload.
     */
    private void UpLoad(String filePath){
        showLoading();
        Luban.with(this)
                .load(filePath)
                .ignoreBy(5)
                //压缩输出目录
                .setTargetDir(LubanHelp.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false skips compression: an empty path or a name such as
                        // "a.GIF", which becomes "a.gif" after lowercasing, is passed through
                        // unchanged.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        UpLoadReq req = new UpLoadReq();
                        // The multipart upload carries the compressed file and the openid; from
                        // here the presenter owns the loading state.
                        req.setFile(file.getAbsolutePath());
                        req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getApplication()).getOpenId());
                        mPresenter.onUpLoad(req);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        hideLoading();
                    }
                }).launch();
    }

    /**
     * 从相机中获取图片
     */
    private void getPicFromCamera() {
        // The name comes from the current time in milliseconds, so each capture gets a new file in
        // the cache directory.
        tempFile = new File(AppUtils.getCacheFilePath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.pelrelix.studyabroad.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {//否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 开启启选择图片意图
     */
    private void startSelectImageIntent() {
        // Opens Matisse for a single image; its result comes back under ALBUM_REQUEST_CODE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .forResult(ALBUM_REQUEST_CODE);
    }

    /**
     * 调用UCrop开始剪切图片
     *
     * @param sourceUri 原始图片的路径
     */
    private void startCrop(Uri sourceUri) {
        // The crop is written as a PNG in the cache directory and capped at 500x500; UCrop reports
        // back under UCrop.REQUEST_CROP.
        Uri destiantionUri = Uri.fromFile(new File(AppUtils.getCacheFilePath(), new Date().getTime() + ".png"));
        UCrop.of(sourceUri, destiantionUri)
                .withMaxResultSize(500, 500)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册返回结果
        if (requestCode == ALBUM_REQUEST_CODE && resultCode == RESULT_OK) {
            // maxSelectable(1) limits the result to one URI, so the crop starts once, from the
            // first entry.
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (int i = 0; i < mSelected.size(); i++) {
                startCrop(mSelected.get(0));
            }
        }

        //拍照返回结果
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // The camera result carries no URI; the crop source is the tempFile chosen in
            // getPicFromCamera, wrapped in a content URI.
            Uri mImageUri = FileProvider.getUriForFile(this, "com.pelrelix.studyabroad.fileprovider", tempFile);

            startCrop(mImageUri);
        }

        //裁剪返回结果，上传头像
        if ((requestCode == UCrop.REQUEST_CROP) && (resultCode == RESULT_OK)) {
            // UCrop.getOutput returns the destination URI set in startCrop; its file path is what
            // gets compressed and uploaded.
            UpLoad(UCrop.getOutput(data).getPath());
        }
    }

    @Override
    public void onPersonDataSaveSuccess() {
        // Called by the presenter only when the save response reports success.
        OtherInfoActivity.start(this);
    }

    @Override
    public void onUpLoadSuccess(UpLoadRep rep) {
        showToast("上传成功");
        // The returned file path is kept for the later save request and shown with Glide, using
        // the portrait placeholder until it loads.
        mHeadImg = rep.getData().getFile();

        Glide.with(this).load(mHeadImg).placeholder(R.mipmap.portrait)
                .centerCrop().into(mIvAvatar);

        // Checked again here because the nickname may already be typed when the upload finishes,
        // and the TextWatcher fires only on text changes.
        if(mEtNickname.getText().length()>=2&&mHeadImg!=null){
            mTvNext.setEnabled(true);
        }else{
            mTvNext.setEnabled(false);
        }
    }
}

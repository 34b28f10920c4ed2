/*
 * Lets the user write a feedback message, pick its type, attach images and submit it. Picked
 * images are compressed with Luban and uploaded one by one through FeedBackPresenter. Each
 * returned file string is inserted into mList ahead of the trailing "other" add tile, and the grid
 * adapter displays that list. Submission puts the text fields, the type and every mList entry
 * except the last into an AdviceIndexReq for the presenter, which calls back onSaveSuccess. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package com.pelrelix.studyabroad.ui.mine.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.advice.AdviceIndexReq;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.pictureview.PictureViewActivity;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.CollectionUtils;
import com.pelrelix.studyabroad.utils.LubanHelp;
import com.pelrelix.studyabroad.utils.MyGlideEngine;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements FeedBackView {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_feedback_contact)
    EditText mEtContact;
    @BindView(R.id.et_feedback_content)
    EditText mEtContent;
    @BindView(R.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.iv_feedback_issue)
    ImageView mIvIssue;
    @BindView(R.id.tv_feedback_issue)
    TextView mTvIssue;
    @BindView(R.id.iv_feedback_opinion)
    ImageView mIvOpinion;
    @BindView(R.id.tv_feedback_opinion)
    TextView mTvOpinion;

    /**
     * Request code for the Matisse picker; onActivityResult handles no other code.
     */
    private static final int ALBUM_REQUEST_CODE = 0x3;
    /**
     * Request code for the image preview screen opened from the grid.
     */
    private static final int REQUEST_CODE_PICTRUE = 0x13;

    private FeedBackPresenter mPresenter;
    /**
     * Grid adapter from the note-adding screen, not this package's AddImageAdapter. It is given
     * mList itself, so edits to the list only show after a notify call.
     */
    private com.pelrelix.studyabroad.ui.home.note.add.AddImageAdapter mAdapter;
    /**
     * Uploaded image file strings followed by the "other" add-tile entry appended in
     * initRecyclerView; new images are inserted before that last entry.
     */
    private List<String> mList = new ArrayList<>();
    private String mOpenId;
    /**
     * Feedback type sent with the request: 2 for issue and 1 for opinion, set by onViewClicked.
     * The default 2 matches the issue icon that init selects.
     */
    private int mType = 2;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Views must be bound before init and initRecyclerView touch them.
        setUnBinder(ButterKnife.bind(this));
        // The presenter is attached before any request is made, so its isViewAttached checks pass.
        mPresenter = new FeedBackPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initRecyclerView();
    }

    @Override
    protected void init() {
        // The open id is read once here and sent with the feedback in onSave.
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The title bar's right button submits the feedback.
                onSave();
            }
        });
        mIvIssue.setSelected(true);
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    private void initRecyclerView() {
        // Three columns with vertical scrolling.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        // placeholder entry shown as the "add image" tile at the end of the list
        mList.add("other");

        mRvImage.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new com.pelrelix.studyabroad.ui.home.note.add.AddImageAdapter(mList);
        mRvImage.setAdapter(mAdapter);

        // While mList holds at most maxSize entries, a tap on the last index opens the picker and
        // any other tap opens a preview.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.size() <= maxSize) {
                    if ((mList.size() - 1) == position) {
                        // The picker limit is maxSize minus the list size, tile included: with two
                        // images the size is 3, so 4 - 3 = 1 more can be picked.
                        startSelectImageIntent(maxSize - mList.size());
                    } else {
                        // The preview list leaves out the trailing tile entry, and the tapped
                        // position is its start index.
                        ArrayList<String> bigImgList = new ArrayList<>();
                        for (int i = 0; i < mList.size() - 1; i++) {
                            bigImgList.add(mList.get(i));
                        }
                        startActivityForResult(PictureViewActivity.getStartIntent(getContext(), bigImgList, false, position), REQUEST_CODE_PICTRUE);
                    }
                } else {
                    // With more than maxSize entries even the last index opens the preview, so the
                    // picker cannot be reached.
                    ArrayList<String> bigImgList = new ArrayList<>();
                    for (int i = 0; i < mList.size() - 1; i++) {
                        bigImgList.add(mList.get(i));
                    }
                    startActivityForResult(PictureViewActivity.getStartIntent(getContext(), bigImgList, false, position), REQUEST_CODE_PICTRUE);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.riv_icon:
                        // Tapping the riv_icon child removes that entry and redraws the whole
                        // grid.
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Passes the image limit to the adapter.
        mAdapter.setPosition(maxSize);
    }

    /**
     * Validates the input and sends the feedback; the contact and the images are optional.
     */
    private void onSave() {
        String content = mEtContent.getText().toString();
        String contract = mEtContact.getText().toString();
        // Content under 10 characters is rejected with a hint toast, and nothing is sent.
        if (content.length() < 10) {
            showToast(R.string.feedback_content_hint);
            return;
        }

        AdviceIndexReq req = new AdviceIndexReq();
        req.setOpenid(mOpenId);
        req.setContent(content);
        req.setType(mType);
        // Images are sent only when the list holds more than the tile.
        if (mList.size() - 1 != 0) {
            // Joins every entry except the last with commas, e.g. [a, b, other] gives "a,b".
            req.setImgs(AppUtils.list2string(mList.subList(0, mList.size() - 1), ","));
        }
        if (!contract.isEmpty()) {
            req.setWx_account(contract);
        }
        mPresenter.onAdviceIndex(req);
    }

    /**
     * Requests the storage permission group at runtime, then opens the Matisse image picker capped
     * at max selections. Its result arrives in onActivityResult under ALBUM_REQUEST_CODE. If
     * permission is denied, nothing happens.
     */
    private void startSelectImageIntent(final int max) {
        AndPermission.with(getContext())
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Matisse.from(FeedBackActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)//true:显示选中的数量
                                .maxSelectable(max)//最大的选中图片数量
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new MyGlideEngine())
                                .forResult(ALBUM_REQUEST_CODE);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes pending presenter callbacks return early instead of reaching this
        // destroyed screen.
        mPresenter.detachView();
    }

    @Override
    public void onSaveSuccess() {
        showToast("提交成功");
        finish();
    }

    /**
     * Number of uploads still expected in the current batch. It is set to the pick count and
     * lowered by one for each compression failure.
     */
    public int uploadFinish = 0;
    /**
     * Successful upload responses of the current batch; cleared when a new batch starts.
     */
    private ArrayList<UpLoadRep> contentList = new ArrayList<>();

    @Override
    public void onUpLoadSuccess(UpLoadRep upLoadRep, int position) {
        // Stamps the response with its index in the picked list before storing it.
        upLoadRep.setPosition(position);
        contentList.add(upLoadRep);
        addAlbumImagesWhenAllArrived();
    }

    /**
     * Once the expected number of responses has arrived, sorts them, inserts each returned file
     * before the trailing tile and redraws. For example, [a, other] plus two uploads gives [a, x,
     * y, other].
     */
    private void addAlbumImagesWhenAllArrived() {
        if (uploadFinish == contentList.size()) {
            hideLoading();
            CollectionUtils.sort(contentList);
            for (UpLoadRep contentListBean : contentList) {
                mList.add(mList.size() - 1, contentListBean.getData().getFile());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Entry limit for the list, tile included; also passed to the adapter.
     */
    public static int maxSize = 4;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALBUM_REQUEST_CODE:
                    List<Uri> list = Matisse.obtainResult(data);
                    // The expected count is set before any upload starts, because the completion
                    // check compares against it.
                    uploadFinish = list.size();
                    contentList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        // Each picked Uri is turned into a file path and compressed together with
                        // its index, so the responses can be ordered later.
                        uploadImageCompress(AppUtils.getFilePathFromContentUri(list.get(i), getContentResolver()), i);
                    }
                    break;
            }
        }
    }

    /**
     * Compresses one image with Luban and uploads the result through the presenter, tagged with
     * its index in the batch.
     */
    private void uploadImageCompress(String filePath, final int position) {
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
                        // The open id is read again from preferences here rather than taken from
                        // mOpenId.
                        req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getApplication()).getOpenId());
                        mPresenter.onUpLoad(req, position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression lowers the expected count and rechecks, so the
                        // remaining images are still added. For example, three picks with one
                        // failure complete after two responses.
                        uploadFinish--;
                        addAlbumImagesWhenAllArrived();
                    }
                }).launch();

    }

    @OnClick({R.id.iv_feedback_issue, R.id.tv_feedback_issue, R.id.iv_feedback_opinion, R.id.tv_feedback_opinion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_feedback_issue:
            case R.id.tv_feedback_issue:
                mIvIssue.setSelected(true);
                mIvOpinion.setSelected(false);
                mType = 2;
                break;
            case R.id.iv_feedback_opinion:
            case R.id.tv_feedback_opinion:
                mIvIssue.setSelected(false);
                mIvOpinion.setSelected(true);
                mType = 1;
                break;
        }
    }
}

/*
 * Lets a user write or edit a group note with a title, body, tags, a public or private choice, and
 * either a grid of images or one recorded video, then submits it through GroupNoteAddPresenter.
 * Both start overloads pass the group gopenid; the editing one also passes the existing note,
 * which init reads and initData copies into the views. Picked, photographed or recorded media
 * comes back through onActivityResult, images are compressed, and the presenter uploads each file.
 * The presenter's onUpLoadSuccess callback then appends the returned URL to mList or stores it in
 * mVideoUrl. onAddNote builds the save request from these fields, and onAddEasySuccess posts a
 * refresh event and closes the screen.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.add;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.group.GroupNoteInfoRep;
import com.pelrelix.studyabroad.data.group.GroupNoteSaveRep;
import com.pelrelix.studyabroad.data.group.GroupNoteSaveReq;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.note.add.tag.NoteAddTagActivity;
import com.pelrelix.studyabroad.ui.home.note.add.tag.NoteAddTagSelectedAdapter;
import com.pelrelix.studyabroad.ui.pictureview.PictureViewActivity;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.CollectionUtils;
import com.pelrelix.studyabroad.utils.LubanHelp;
import com.pelrelix.studyabroad.utils.MyGlideEngine;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tcking.github.com.giraffeplayer.GiraffePlayerActivity;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GroupNoteAddActivity extends BaseActivity implements GroupNoteAddView {


    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.et_note_add_title)
    EditText mEtNoteAddTitle;
    @BindView(R.id.et_note_add_content)
    EditText mEtNoteAddContent;
    @BindView(R.id.tfl_note_tag)
    TagFlowLayout mTflTag;
    @BindView(R.id.ll_note_add_tag)
    LinearLayout mLlTag;
    @BindView(R.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.ll_note_add_type)
    LinearLayout mLlNoteAddType;
    @BindView(R.id.tv_note_add_course)
    TextView mTvNoteAddCourse;
    @BindView(R.id.ll_note_add_course)
    LinearLayout mLlCourse;
    @BindView(R.id.iv_note_add_video)
    RoundImageView mIvNoteAddVideo;
    @BindView(R.id.iv_note_add_delete)
    ImageView mIvNoteAddDelete;
    @BindView(R.id.rl_note_add_video)
    RelativeLayout mRlNoteAddVideo;
    @BindView(R.id.tv_note_add_type)
    TextView mTvType;
    /**
     * 标签请求码
     */
    private final int TAG_REQUEST_CODE = 1;
    /**
     * Image URLs shown in the grid, followed by one "other" entry added in initRecyclerView that
     * stands for the add tile; reads of real images stop at size() - 1, and new URLs are inserted
     * at size() - 1 so the placeholder stays last.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Tag strings shown in the flow layout; the tag picker's result replaces them, and onAddNote
     * joins them with commas into the request label.
     */
    private ArrayList<String> mTags = new ArrayList<>();
    /**
     * Current user's openid, read from preferences in init and sent as the request's openid.
     */
    private String mOpenId;
    private NoteAddTagSelectedAdapter mSelectedAdapter;
    /**
     * 选择了公开还是私密
     */
    private int mIsAnonymous;

    /**
     * Attached to this view in onCreate and detached in onDestroy; it reports back through
     * onUpLoadSuccess and onAddEasySuccess.
     */
    private GroupNoteAddPresenter mPresenter;

    private AddImageAdapter mAdapter;
    /**
     * 图片
     */
    public static int maxSize = 10;
    /**
     * 相机请求码
     */
    private final static int CAMERA_REQUEST_CODE = 2;
    /**
     * 相册请求码
     */
    private final static int ALBUM_REQUEST_CODE = 3;

    /**
     * The sheet position doubles as the stored value: index 0 is the public entry and 1 the
     * private one, and the same index is sent as is_anonymous and used by initData to pick the
     * label back out.
     */
    public void showOptions() {
        final String[] stringItems = {"公开笔记", "私密笔记"};

        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);

        dialog.isTitleShow(false)
                .itemTextSize(16f)
                .cancelText(Color.parseColor("#999999"))
                .itemTextColor(Color.parseColor("#333333"))
                .cancelTextSize(16f)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTvType.setText(stringItems[position]);
                mIsAnonymous = position;
                dialog.dismiss();
            }
        });
    }

    /**
     * 图片预览请求码和视频录制请求码
     */
    private static final int REQUEST_CODE_PICTRUE = 19;
    private static final int VIDEO_REQUEST_CODE = 4;

    /**
     * 拍照的图片File
     */
    private File tempFile;
    /**
     * 视频File
     */
    private File tempVideoFile;

    /**
     * Group id passed in by either start overload and sent unchanged as the request's gopenid.
     */
    private String mGopenid;
    /**
     * 修改时传过来的笔记数据
     */
    private GroupNoteInfoRep.DataBean dataBean;

    /**
     * @param context
     * @param key     群的gopenid
     */
    public static void start(Context context, String key, GroupNoteInfoRep.DataBean dataBean) {
        // Edit entry point: the note travels as a Serializable extra that init reads back; the
        // other overload leaves it out, so dataBean stays null and the screen runs in add mode.
        Intent mIntent = new Intent(context, GroupNoteAddActivity.class);
        mIntent.putExtra("dataBean", dataBean);
        mIntent.putExtra("gopenid", key);
        context.startActivity(mIntent);
    }

    public static void start(Context context, String key) {
        Intent mIntent = new Intent(context, GroupNoteAddActivity.class);
        mIntent.putExtra("gopenid", key);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        // While the camera app is in front, this activity may be recreated, and the path restored
        // here is what the CAMERA_REQUEST_CODE branch of onActivityResult reads.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        setContentView(R.layout.activity_note_add);

        setUnBinder(ButterKnife.bind(this));

        mPresenter = new GroupNoteAddPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        // init must run before the dataBean check below, because init is what reads dataBean from
        // the intent.
        init();
        // initRecyclerView must also run before initData, which inserts into mList ahead of the
        // placeholder and notifies mAdapter.
        initRecyclerView();
        initTagFlowLayout();

        if (dataBean != null)
            initData();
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
        // Null when the screen is opened through the overload without a note, which is how the
        // rest of the class tells add mode from edit mode.
        dataBean = (GroupNoteInfoRep.DataBean) getIntent().getSerializableExtra("dataBean");
        mGopenid = getIntent().getStringExtra("gopenid");
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();

        // The left title button only closes the screen; the right one submits through onAddNote,
        // which validates before anything is sent.
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                onAddNote();
            }
        });

        // The course row is hidden here, and nothing else in the class shows it again.
        mLlCourse.setVisibility(View.GONE);
    }

    @Override
    protected void initStatusBar() {
        // Sizes the spacer view to the status bar height so that the content starts below the
        // status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    private void initTagFlowLayout() {
        // Later changes to mTags appear only after notifyDataChanged is called on this adapter, as
        // initData and the tag result both do.
        mSelectedAdapter = new NoteAddTagSelectedAdapter(mTags, this);
        mTflTag.setAdapter(mSelectedAdapter);
    }

    /**
     * 用传过来的笔记数据初始化页面
     */
    private void initData() {
        /**
         * 初始化标题内容
         */
        mEtNoteAddTitle.setText(dataBean.getTitle());
        mEtNoteAddContent.setText(dataBean.getContent());
        /**
         * mp4就转为视频，否则图片
         */
        if (dataBean.getImgs().contains(".mp4")) {
            mVideoUrl = dataBean.getImgs();
            // The thumbnail comes back as a Message whose data bundle carries the Bitmap under
            // "msg"; this Handler is created on the UI thread, so the image view is updated on
            // that thread.
            AppUtils.createVideoThumbnail(mVideoUrl, 1, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Bitmap bitmap = msg.getData().getParcelable("msg");
                    mIvNoteAddVideo.setImageBitmap(bitmap);
                    return false;
                }
            }));
            mRvImage.setVisibility(View.GONE);
            mRlNoteAddVideo.setVisibility(View.VISIBLE);
        } else if (!dataBean.getImgs().isEmpty()) {
            mRvImage.setVisibility(View.VISIBLE);
            mRlNoteAddVideo.setVisibility(View.GONE);
            // Inserting at index 0 keeps the "other" placeholder last; for example, "a,b" turns
            // ["other"] into ["a","b","other"].
            mList.addAll(0, AppUtils.StringToList(dataBean.getImgs(), ","));
            mAdapter.notifyDataSetChanged();
        }
        /**
         * 初始化标签
         */
        if (dataBean.getLabel() != null && !dataBean.getLabel().isEmpty()) {
            mTags.addAll(AppUtils.StringToList(dataBean.getLabel(), ","));
            mSelectedAdapter.notifyDataChanged();
        }

        /**
         * 设置公开还是秘密
         */
        String[] arr = new String[]{"公开笔记", "私密笔记"};
        // The stored flag indexes arr directly, so only 0 or 1 is valid here.
        mIsAnonymous = dataBean.getIs_anonymous();
        mTvType.setText(arr[mIsAnonymous]);
    }

    private void initRecyclerView() {
        // The placeholder is added before any image so that it stays the last element.
        mList.add("other");
        StaggeredGridLayoutManager mGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRvImage.setLayoutManager(mGridLayoutManager);

        mAdapter = new AddImageAdapter(mList);
        mRvImage.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example with three images, where mList has four entries: tapping position 3 (the
                // placeholder) opens the add sheet, and tapping 0 to 2 opens the preview. Once
                // mList.size() exceeds maxSize, every tap goes to the preview, so no more images
                // can be added.
                if (mList.size() > maxSize || mList.size() - 1 != position) {
                    // The preview gets a copy of the list without the placeholder and opens at the
                    // tapped index.
                    ArrayList<String> mTempData = new ArrayList<>();
                    for (int i = 0; i < mList.size() - 1; i++) {
                        mTempData.add(mList.get(i));
                    }
                    startActivityForResult(PictureViewActivity.getStartIntent(getContext(), mTempData, false, position),
                            REQUEST_CODE_PICTRUE);
                } else
                    showAvatarOptions();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.riv_icon:
                        // The delete icon on a tile removes that entry from mList by its adapter
                        // position.
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        mAdapter.setPosition(maxSize);
    }

    /**
     * Reads the form at submit time, so the request reflects whatever media mList or mVideoUrl
     * holds at that moment; title is checked before content, so only the first missing field is
     * reported.
     */
    private void onAddNote() {
        String title = mEtNoteAddTitle.getText().toString();
        String content = mEtNoteAddContent.getText().toString();
        /**
         * 保存笔记的字段需要title和content
         */
        if (title.isEmpty())
            showToast(R.string.note_add_title);
        else if (content.isEmpty())
            showToast(R.string.note_add_content);
        else {
            GroupNoteSaveReq req = new GroupNoteSaveReq();
            req.setOpenid(mOpenId);
            req.setTitle(title);
            req.setContent(content);
            req.setGopenid(mGopenid);
            req.setIs_anonymous(mIsAnonymous);
            // The label is left unset when no tag is chosen.
            if (mTags.size() != 0) {
                req.setLabel(AppUtils.list2string(mTags, ","));
            }
            // Images take precedence over video. With ["a","b","other"], imgs becomes "a,b".
            // mVideoUrl is used only when the grid holds nothing but the placeholder, and a null
            // or "" value (after the video is deleted) leaves imgs unset.
            if (mList.size() - 1 != 0) {
                req.setImgs(AppUtils.list2string(mList.subList(0, mList.size() - 1), ","));
            } else if (mVideoUrl != null && !mVideoUrl.isEmpty()) {
                req.setImgs(mVideoUrl);
            }
            /**
             * 修改用
             */
            if (dataBean != null) {
                req.setNopenid(dataBean.getNopenid());
            }
            // On success the presenter calls onAddEasySuccess.
            mPresenter.onAddNote(req);
        }
    }

    public void showAvatarOptions() {
        ActionSheetDialog sheet;
        // The third entry, video capture, is offered only while the grid has no images, so
        // position 2 below is reachable only with an empty grid.
        if (mList.size() - 1 == 0) {
            String[] arrayItem2 = new String[]{"拍照", "从相册选取", "拍摄"};
            sheet = new ActionSheetDialog(this, arrayItem2, null);
        } else {
            String[] arrayItem2 = new String[]{"拍照", "从相册选取"};
            sheet = new ActionSheetDialog(this, arrayItem2, null);
        }
        sheet.isTitleShow(false)
                .itemTextSize(16f)
                .cancelText(Color.parseColor("#999999"))
                .itemTextColor(Color.parseColor("#333333"))
                .cancelTextSize(16f)
                .show();


        sheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        final ActionSheetDialog dialog = sheet;
        sheet.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Each action first asks for its runtime permission groups and starts the
                        // capture or picker only once they are granted; a denial does nothing. The
                        // sheet is dismissed right after the request starts, without waiting for
                        // the answer.
                        AndPermission.with(getContext())
                                .runtime()
                                .permission(
                                        Permission.Group.CAMERA, Permission.Group.STORAGE
                                )
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        getPicFromCamera();
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {

                                    }
                                })
                                .start();
                        dialog.dismiss();
                        break;
                    case 1:
                        AndPermission.with(getContext())
                                .runtime()
                                .permission(
                                        Permission.Group.STORAGE
                                )
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // The picker quota is maxSize minus mList.size(), which
                                        // also counts the placeholder; with three images, 10 - 4 =
                                        // 6 more can be picked.
                                        startSelectImageIntent(maxSize - mList.size());
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {

                                    }
                                })
                                .start();
                        dialog.dismiss();
                        break;
                    case 2:
                        AndPermission.with(getContext())
                                .runtime()
                                .permission(
                                        Permission.Group.STORAGE, Permission.Group.CAMERA, Permission.Group.MICROPHONE
                                )
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        getPicFromVideo();
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {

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
     * Opens an image-only picker with numbered selection, capped at size; the chosen items come
     * back to onActivityResult under ALBUM_REQUEST_CODE.
     */
    private void startSelectImageIntent(int size) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(size)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .forResult(ALBUM_REQUEST_CODE);

    }

    /**
     * 拍照
     */
    private void getPicFromCamera() {
        // The photo gets a timestamped name in the cache directory. tempFile is kept in a field
        // and saved in onSaveInstanceState because, with EXTRA_OUTPUT set, the result is read from
        // this path.
        tempFile = new File(AppUtils.getCacheFilePath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.pelrelix.studyabroad.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 录制视频
     */
    private void getPicFromVideo() {
        // Same pattern as the photo capture, but tempVideoFile is not saved in the instance state.
        tempVideoFile = new File(AppUtils.getCacheFilePath(), System.currentTimeMillis() + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.pelrelix.studyabroad.fileprovider", tempVideoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempVideoFile));
        // Limits the recording to 60 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        startActivityForResult(intent, VIDEO_REQUEST_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mPresenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled; a cancelled picker, camera or tag screen leaves the state
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case TAG_REQUEST_CODE:
                        /**
                         * 标签回调
                         */
                        mTags.clear();
                        // The tag screen's selection replaces the current tags rather than adding
                        // to them.
                        mTags.addAll(intent.getStringArrayListExtra("mTagSelected"));
                        mSelectedAdapter.notifyDataChanged();
                        break;
                    case ALBUM_REQUEST_CODE:
                        /**
                         * 相册选择的图片
                         */
                        List<Uri> mSelected = Matisse.obtainResult(intent);
                        // Starts a new batch: uploadFinish is the number of answers expected, and
                        // contentList collects them. Each image is tagged with its selection index
                        // i, which travels through compression and upload.
                        uploadFinish = mSelected.size();
                        contentList.clear();
                        for (int i = 0; i < mSelected.size(); i++) {
                            uploadImageCompress(AppUtils.getFilePathFromContentUri(mSelected.get(i), getContentResolver()), i);
                        }
                        break;
                    case CAMERA_REQUEST_CODE:
                        /**
                         * 拍照上传的图片
                         */
                        uploadImageCompress(tempFile.getAbsolutePath(), -1);
                        break;
                    case VIDEO_REQUEST_CODE:
                        /**
                         * 摄像上传的视频
                         */
                        UpLoadReq upLoadReq = new UpLoadReq();
                        upLoadReq.setFile(tempVideoFile.getAbsolutePath());
                        upLoadReq.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getApplication()).getOpenId());
                        // Position -2 marks a video, which is uploaded as recorded, without
                        // compression.
                        mPresenter.onUpLoad(upLoadReq, -2);
                        break;

                }
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param absolutePath
     */
    private void uploadImageCompress(String absolutePath, int position) {
        // For a batch, showLoading runs once per image and the overlay is hidden when
        // addAlbumImagesWhenAllArrived finds the batch complete; for a photo, it is hidden by the
        // -1 success branch or by onError.
        showLoading();
        Luban.with(this)
                .load(absolutePath)
                .ignoreBy(5)
                .setTargetDir(LubanHelp.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIFs and empty paths are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is uploaded with the current openid and the same
                        // position tag, which decides how onUpLoadSuccess files the result.
                        UpLoadReq upLoadReq = new UpLoadReq();
                        upLoadReq.setFile(file.getAbsolutePath());
                        upLoadReq.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getApplication()).getOpenId());
                        mPresenter.onUpLoad(upLoadReq, position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed photo compression only clears the loading overlay. For an album
                        // image, the expected count drops by one so the rest of the batch can
                        // still finish; for example, with 3 picked and one failing, the batch
                        // completes after the other 2 arrive.
                        if (position < 0) {
                            hideLoading();
                            return;
                        }
                        uploadFinish--;
                        addAlbumImagesWhenAllArrived();
                    }
                }).launch();
    }

    /**
     * Upload answers for the current album batch; cleared when a new batch starts.
     */
    private ArrayList<UpLoadRep> contentList = new ArrayList<>();
    /**
     * Total answers the current batch waits for; onError lowers it by one for each failed
     * compression.
     */
    public int uploadFinish = 0;

    @Override
    public void onUpLoadSuccess(UpLoadRep upLoadRep, int position) {
        /**
         * 拍照的图片，加到图片列表末尾
         */
        if (position == -1) {
            hideLoading();
            // The photo is inserted just before the placeholder, after the existing images.
            mList.add(mList.size() - 1, upLoadRep.getData().getFile());
            mAdapter.notifyDataSetChanged();
            /**
             * 如果是视频，那么就生成图片
             */
        } else if (position == -2) {
            // The uploaded URL becomes the note's media, and the grid, placeholder tile included,
            // is swapped for the video panel until the video is deleted.
            mVideoUrl = upLoadRep.getData().getFile();
            AppUtils.createVideoThumbnail(mVideoUrl, 1, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Bitmap bitmap = msg.getData().getParcelable("msg");
                    mIvNoteAddVideo.setImageBitmap(bitmap);
                    return false;
                }
            }));
            mRvImage.setVisibility(View.GONE);
            mRlNoteAddVideo.setVisibility(View.VISIBLE);
        } else {
            // Records the selection index on the response before it joins the batch.
            upLoadRep.setPosition(position);
            contentList.add(upLoadRep);
            // If any one upload of the batch never reports success, this count is never reached
            // and neither hideLoading nor the grid update runs.
            addAlbumImagesWhenAllArrived();
        }
    }

    /**
     * Runs after every album answer or failure. Only when the answers equal the expected count is
     * the batch sorted with CollectionUtils.sort and appended in front of the placeholder, so the
     * grid never shows a partial batch.
     */
    private void addAlbumImagesWhenAllArrived() {
        if (uploadFinish == contentList.size()) {
            hideLoading();
            CollectionUtils.sort(contentList);
            for (UpLoadRep item : contentList) {
                mList.add(mList.size() - 1, item.getData().getFile());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddEasySuccess(GroupNoteSaveRep groupNoteSaveRep) {
        showToast("上传成功");
        // Posts TYPE_GROUP_ADD_NOTE_REFRESH for EventBus subscribers, then closes this screen.
        EventBus.getDefault().post(new EventBusInfo("TYPE_GROUP_ADD_NOTE_REFRESH"));
        finish();
    }

    /**
     * 视频url
     */
    private String mVideoUrl;

    @OnClick({R.id.ll_note_add_tag, R.id.ll_note_add_type, R.id.rl_note_add_video, R.id.iv_note_add_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_note_add_delete:
                // An empty string rather than null, so onAddNote skips it and a tap on the video
                // tile has nothing to play.
                mVideoUrl = "";
                mRvImage.setVisibility(View.VISIBLE);
                mRlNoteAddVideo.setVisibility(View.GONE);
                break;
            case R.id.ll_note_add_tag:
                /**
                 * 点击跳转到笔记标签界面
                 */
                NoteAddTagActivity.start(GroupNoteAddActivity.this, TAG_REQUEST_CODE);
                break;
            case R.id.ll_note_add_type:
                showOptions();
                break;
            case R.id.rl_note_add_video:
                // Plays the current video URL full screen, and only when one is set.
                if (!mVideoUrl.isEmpty()) {
                    GiraffePlayerActivity.configPlayer(this).setFullScreenOnly(true).play(mVideoUrl);
                }
                break;
        }
    }

}

/*
 * Screen for writing a new note, or editing one passed in as the "dataBean" extra, with a title,
 * content, public or private mode, tags, a linked course, and either pictures or one video. Camera
 * and album pictures are compressed with Luban and uploaded through NoteAddPresenter. The
 * presenter answers through onUpLoadSuccess with a tag: -1 for a camera shot, -2 for a video, or
 * the album index. Each uploaded URL is inserted into mList ahead of its trailing add marker,
 * which AddImageAdapter draws. Submitting joins those URLs, or the video URL, into a NoteAddReq;
 * on success a refresh event is posted and the screen closes.
 */
package com.pelrelix.studyabroad.ui.home.note.add;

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
import com.pelrelix.studyabroad.data.person.NoteAddRep;
import com.pelrelix.studyabroad.data.person.NoteAddReq;
import com.pelrelix.studyabroad.data.person.NoteInfoRep;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;
import com.pelrelix.studyabroad.data.user.EasyaTeachSeachRep;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.note.add.course.NoteAddCourseActivity;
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

public class NoteAddActivity extends BaseActivity implements NoteAddView {


    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.ll_note_add_type)
    LinearLayout mLlNoteAddType;
    @BindView(R.id.ll_note_add_tag)
    LinearLayout mLlTag;
    @BindView(R.id.tfl_note_tag)
    TagFlowLayout mTflTag;
    @BindView(R.id.ll_note_add_course)
    LinearLayout mLlNoteAddCourse;
    @BindView(R.id.tv_note_add_course)
    TextView mTvNoteAddCourse;
    @BindView(R.id.tv_note_add_type)
    TextView mTvType;
    @BindView(R.id.iv_note_add_video)
    RoundImageView mIvNoteAddVideo;
    @BindView(R.id.iv_note_add_delete)
    ImageView mIvNoteAddDelete;
    @BindView(R.id.rl_note_add_video)
    RelativeLayout mRlNoteAddVideo;
    @BindView(R.id.et_note_add_title)
    EditText mEtNoteAddTitle;
    @BindView(R.id.et_note_add_content)
    EditText mEtNoteAddContent;

    private NoteAddPresenter mPresenter;
    private AddImageAdapter mAdapter;

    private final int TAG_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int ALBUM_REQUEST_CODE = 3;
    private static final int VIDEO_REQUEST_CODE = 4;
    private final int COURSE_REQUEST_CODE = 5;
    /**
     * onActivityResult has no case for this code, so results from the picture viewer fall to the
     * default branch and are ignored.
     */
    private static final int REQUEST_CODE_PICTRUE = 19;

    /**
     * This is the camera's output path. It is written into the saved instance state so that a
     * result arriving after the activity is recreated can still find the photo.
     */
    private File tempFile;
    private File tempVideoFile;

    /**
     * The limit counts the add marker too: mList holds at most maxSize entries, which is nine
     * pictures plus the marker.
     */
    public static int maxSize = 10;

    /**
     * Picture URLs in display order, ending with AddImageAdapter.uri once initRecyclerView has
     * run. Every insert uses index mList.size() - 1 so the marker stays last, which makes
     * mList.size() - 1 the picture count.
     */
    private List<String> mList = new ArrayList<>();
    private ArrayList<String> mTags = new ArrayList<>();
    private NoteAddTagSelectedAdapter mSelectedAdapter;
    private EasyaTeachSeachRep.DataBean mEasyaTeach;

    /**
     * Index into the two-entry mode arrays (0 public, 1 private), sent unchanged as is_anonymous.
     */
    private int mIsAnonymous;

    //视频URl
    private String mVideoUrl;

    /**
     * Number of album uploads the current batch still expects. It is set to the picked count and
     * lowered by one for each image that fails compression.
     */
    public int uploadFinish = 0;
    /**
     * Upload replies of the current album batch. The list is cleared when a new batch starts and
     * flushed into mList once it holds uploadFinish entries.
     */
    private ArrayList<UpLoadRep> contentList = new ArrayList<>();
    private NoteInfoRep.DataBean dataBean;
    private String mOpenId;

    public static void start(Context context) {
        Intent starter = new Intent(context, NoteAddActivity.class);
        context.startActivity(starter);
    }

    public static void start(Context context, NoteInfoRep.DataBean dateBean) {
        Intent starter = new Intent(context, NoteAddActivity.class);
        starter.putExtra("dataBean", dateBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //软键盘不顶起界面
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        // Brings back the camera path saved in onSaveInstanceState before any result is delivered.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        setContentView(R.layout.activity_note_add);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new NoteAddPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        // init reads dataBean from the intent, so it must run before the check below. The grid and
        // tag adapters must exist before initData fills mList and mTags through them.
        init();
        initRecyclerView();
        initTagFlowLayout();
        if (dataBean != null) {
            initData();
        }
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
        // Null when the screen was opened through start(Context), which is the new-note case.
        dataBean = (NoteInfoRep.DataBean) getIntent().getSerializableExtra("dataBean");
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {

                finish();

            }

            @Override
            public void rightClick() {

                // The right title-bar button submits the note.
                onAddNote();

            }
        });

    }

    /**
     * 初始化状态栏
     */
    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT
                , ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    private void initTagFlowLayout() {
        mSelectedAdapter = new NoteAddTagSelectedAdapter(mTags, this);
        mTflTag.setAdapter(mSelectedAdapter);
    }

    private void initData() {

        mEtNoteAddTitle.setText(dataBean.getTitle());
        mEtNoteAddContent.setText(dataBean.getContent());
        // A stored value containing .mp4 means the note has a video: its thumbnail is drawn and
        // the picture grid is hidden. The Handler is created on the main thread, so its callback
        // sets the bitmap there.
        if (dataBean.getImgs().contains(".mp4")) {
            mVideoUrl = dataBean.getImgs();
            AppUtils.createVideoThumbnail(mVideoUrl, 1, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Bitmap mBitmap = msg.getData().getParcelable("msg");
                    mIvNoteAddVideo.setImageBitmap(mBitmap);
                    return false;
                }
            }));
            mRvImage.setVisibility(View.GONE);
            mRlNoteAddVideo.setVisibility(View.VISIBLE);
        } else if (!dataBean.getImgs().isEmpty()) {
            mRvImage.setVisibility(View.VISIBLE);
            mRlNoteAddVideo.setVisibility(View.GONE);
            // Inserting at index 0 keeps the marker from initRecyclerView at the end. If the
            // stored value splits into a and b, mList becomes [a, b, other].
            mList.addAll(0, AppUtils.StringToList(dataBean.getImgs(), ","));
            mAdapter.notifyDataSetChanged();
        }

        if (dataBean.getLabel() != null && !dataBean.getLabel().isEmpty()) {
            mTags.addAll(AppUtils.StringToList(dataBean.getLabel(), ","));
            mSelectedAdapter.notifyDataChanged();
        }


        if (dataBean.getEasya_name() != null && !dataBean.getEasya_name().isEmpty()) {
            mEasyaTeach = new EasyaTeachSeachRep.DataBean();
            mEasyaTeach.setEasya_name(dataBean.getEasya_name());
            mEasyaTeach.setEtopenid(dataBean.getEtopenid());
            mEasyaTeach.setTeach_name(dataBean.getTeach_name());
            mTvNoteAddCourse.setText(mEasyaTeach.getEasya_name());
        }

        String[] items = new String[]{"公开笔记", "私密笔记"};
        mIsAnonymous = dataBean.getIs_anonymous();
        // The stored is_anonymous value picks the label directly, so it has to be 0 or 1 to stay
        // inside items.
        mTvType.setText(items[mIsAnonymous]);

    }

    public void showOptions() {
        final String[] stringItems = { "公开笔记", "私密笔记"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).itemTextSize(16f)
                .itemTextColor(Color.parseColor("#333333"))
                .cancelTextSize(16f)
                .cancelText(Color.parseColor("#999999"))
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row index doubles as the is_anonymous value, so row order must match
                // the server's meaning.
                mTvType.setText(stringItems[position]);
                mIsAnonymous = position;
                dialog.dismiss();
            }
        });

    }


    private void initRecyclerView() {

        // The marker goes in first, so every picture added later lands before it.
        mList.add(AddImageAdapter.uri);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRvImage.setLayoutManager(layoutManager);
        mAdapter = new AddImageAdapter(mList);
        mRvImage.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // The last cell opens the add menu only while the list has no more than maxSize
                // entries. Any other tap opens the viewer on the pictures, without the marker,
                // starting at the tapped index.
                if (mList.size() <= maxSize && mList.size() - 1 == position) {
                    showAvatarOptions();
                } else {

                    ArrayList<String> list = new ArrayList<>();

                    for (int j = 0; j < mList.size() - 1; j++) {
                        list.add(mList.get(j));
                    }
                    startActivityForResult(PictureViewActivity.getStartIntent(getContext(), list, false, position), REQUEST_CODE_PICTRUE);

                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.riv_icon:
                        // The delete icon is hidden on the marker cell, so the removed entry is
                        // always a picture and the marker stays last.
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        // Makes the adapter hide the add cell when the marker reaches index maxSize - 1, that is,
        // after nine pictures.
        mAdapter.setPosition(maxSize);

    }


    /**
     *  发表笔记
     */
    private void onAddNote() {

        String title = mEtNoteAddTitle.getText().toString();
        String content = mEtNoteAddContent.getText().toString();
        // The checks run in the order title, content, course. The first failure only shows its
        // toast, and no request is sent.
        if (title.isEmpty()) {
            showToast(R.string.note_add_title);
        } else if (content.isEmpty()) {
            showToast(R.string.note_add_content);
        } else if (mEasyaTeach == null) {
            showToast(R.string.note_add_relevancy_course);
        } else {

            NoteAddReq mNoteAddReq = new NoteAddReq();

            mNoteAddReq.setOpenid(mOpenId);
            mNoteAddReq.setTitle(title);
            mNoteAddReq.setContent(content);
            mNoteAddReq.setIs_anonymous(mIsAnonymous);
            mNoteAddReq.setEtopenid(mEasyaTeach.getEtopenid());
            // The label is left unset when no tags are chosen.
            if (mTags.size() != 0) {
                mNoteAddReq.setLabel(AppUtils.list2string(mTags, ","));
            }
            //有图片时发图片，否则发视频
            if (mList.size() - 1 != 0) {
                mNoteAddReq.setImgs(AppUtils.list2string(mList.subList(0, mList.size() - 1), ","));
            } else if (mVideoUrl != null && !mVideoUrl.isEmpty()) {
                mNoteAddReq.setImgs(mVideoUrl);
            }
            // nopenid is set only in edit mode, copied from the note loaded out of the intent.
            if (dataBean != null) {
                mNoteAddReq.setNopenid(dataBean.getNopenid());
            }


            mPresenter.onAddNote(mNoteAddReq);

        }

    }

    public void showAvatarOptions() {
        final ActionSheetDialog dialog;
        // Video capture is offered only while no picture is present, because onAddNote would send
        // the pictures and drop a video added beside them.
        if (mList.size() - 1 == 0) {
            final String[] items = new String[]{"拍照", "从相册选取", "拍摄"};
            dialog = new ActionSheetDialog(this, items, null);
        } else {
            final String[] items = new String[]{"拍照", "从相册选取"};
            dialog = new ActionSheetDialog(this, items, null);
        }
        dialog.isTitleShow(false).itemTextSize(16f)
                .itemTextColor(Color.parseColor("#333333"))
                .cancelTextSize(16f)
                .cancelText(Color.parseColor("#999999"))
                .show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Each option requests its runtime permissions first and acts only in
                        // onGranted; a denial does nothing.
                        AndPermission.with(getContext())
                                .runtime()
                                .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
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
                                .permission(Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // Free slots are maxSize - mList.size(). With two pictures
                                        // mList has 3 entries, so 10 - 3 = 7 more may be picked,
                                        // which caps the total at nine.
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
                                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA, Permission.Group.MICROPHONE)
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

    private void startSelectImageIntent(int size) {
        Matisse.from(NoteAddActivity.this)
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
        // A timestamped file in the cache directory. Only the result code comes back from the
        // camera, so onActivityResult reads the photo from this path.
        tempFile = new File(AppUtils.getCacheFilePath(), System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.pelrelix.studyabroad.fileprovider", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);

    }

    /**
     * 拍摄
     */
    private void getPicFromVideo() {
        tempVideoFile = new File(AppUtils.getCacheFilePath(), System.currentTimeMillis() + ".mp4");
        Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.pelrelix.studyabroad.fileprovider", tempVideoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempVideoFile));
        }
        // The recording limit is given in seconds.
        cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        startActivityForResult(cameraIntent, VIDEO_REQUEST_CODE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // Tag -1 marks the single camera upload, so onUpLoadSuccess inserts it as soon
                    // as it arrives.
                    uploadImageCompress(tempFile.getAbsolutePath(), -1);
                    break;
                case ALBUM_REQUEST_CODE:
                    List<Uri> uriList = Matisse.obtainResult(data);
                    // A new album batch resets both counters. Each file is compressed and uploaded
                    // with its selection index i, so replies can be told apart when they come
                    // back.
                    uploadFinish = uriList.size();
                    contentList.clear();
                    for (int i = 0; i < uriList.size(); i++) {
                        uploadImageCompress(AppUtils.getFilePathFromContentUri(uriList.get(i), getContentResolver()), i);
                    }
                    break;
                case VIDEO_REQUEST_CODE:
                    UpLoadReq request = new UpLoadReq();
                    request.setFile(tempVideoFile.getAbsolutePath());
                    request.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getApplication()).getOpenId());
                    // Videos skip compression and are uploaded under tag -2.
                    mPresenter.onUpLoad(request, -2);
                    break;
                case TAG_REQUEST_CODE:
                    mTags.clear();
                    // The tag screen returns the full selection, so it replaces the current tags
                    // instead of adding to them.
                    mTags.addAll(data.getStringArrayListExtra("mTagSelected"));
                    mSelectedAdapter.notifyDataChanged();
                    break;
                case COURSE_REQUEST_CODE:
                    mEasyaTeach = (EasyaTeachSeachRep.DataBean) data.getSerializableExtra("Course");
                    mTvNoteAddCourse.setText(mEasyaTeach.getEasya_name());
                    break;

                default:
                    break;
            }
        }
    }

    private void uploadImageCompress(String filePathFromContentUri, int i) {

        // The loading view stays up until the camera picture is inserted, or until the album batch
        // is flushed or fails to compress.
        showLoading();
        Luban.with(NoteAddActivity.this)
                .load(filePathFromContentUri)                     //  传入要压缩的图片
                .ignoreBy(5)                                  //  忽略不压缩图片的大小
                .setTargetDir(LubanHelp.getPath())          //  设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and names ending in .gif fail this filter and are not
                        // compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })                        //  设置压缩规则
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {

                        UpLoadReq request = new UpLoadReq();
                        request.setFile(file.getAbsolutePath());
                        request.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getApplication()).getOpenId());
                        // The index i travels with the request so onUpLoadSuccess can file the
                        // reply correctly.
                        mPresenter.onUpLoad(request, i);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A negative index is the camera path, which has nothing else pending, so
                        // only the loading view is closed.
                        if (i < 0) {
                            hideLoading();
                        } else {
                            // A failed album item no longer counts toward the batch, so the rest can
                            // still be added.
                            uploadFinish--;
                            addAlbumImagesWhenAllArrived();
                        }
                    }
                }).launch();    //启动压缩

    }

    @Override
    public void onUpLoadSuccess(UpLoadRep rep, int position) {
        if (position == -1) {
            hideLoading();
            // The new picture goes in before the marker, so [a, other] becomes [a, c, other].
            mList.add(mList.size() - 1, rep.getData().getFile());
            mAdapter.notifyDataSetChanged();
        } else if (position == -2) {
            // Stores the uploaded video URL, draws its thumbnail, and swaps the picture grid for
            // the video panel.
            mVideoUrl = rep.getData().getFile();
            AppUtils.createVideoThumbnail(mVideoUrl, 1, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Bitmap mBitmap = msg.getData().getParcelable("msg");
                    mIvNoteAddVideo.setImageBitmap(mBitmap);
                    return false;
                }
            }));
            mRvImage.setVisibility(View.GONE);
            mRlNoteAddVideo.setVisibility(View.VISIBLE);
        } else {
            // Replies may arrive in any order, so each one is given its album index before being
            // collected.
            rep.setPosition(position);
            contentList.add(rep);
            addAlbumImagesWhenAllArrived();

        }
    }

    private void addAlbumImagesWhenAllArrived() {
        // Flushes only when every expected reply is present. Three picks set uploadFinish to 3, so
        // replies 2, 0 and 1 trigger the flush only on the third. If one pick fails compression,
        // uploadFinish drops to 2 and two replies are enough. If all picks fail, 0 equals 0 and
        // the loading view simply closes.
        if (uploadFinish == contentList.size()) {
            hideLoading();
            // The replies are sorted with CollectionUtils.sort before being inserted, one by one,
            // ahead of the marker.
            CollectionUtils.sort(contentList);
            for (UpLoadRep upLoadRep : contentList) {
                mList.add(mList.size() - 1, upLoadRep.getData().getFile());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddEasySuccess(NoteAddRep rep) {
        showToast("上传成功");
        // Posts TYPE_ADD_NOTE_REFRESH on the default EventBus for any subscriber, then closes this
        // screen.
        EventBus.getDefault().post(new EventBusInfo("TYPE_ADD_NOTE_REFRESH"));
        finish();

    }

    @OnClick({R.id.ll_note_add_type, R.id.ll_note_add_tag, R.id.ll_note_add_course, R.id.rl_note_add_video,R.id.iv_note_add_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_note_add_type:

                showOptions();

                break;
            case R.id.ll_note_add_tag:
                NoteAddTagActivity.start(this, TAG_REQUEST_CODE);
                break;
            case R.id.ll_note_add_course:

                NoteAddCourseActivity.start(this, COURSE_REQUEST_CODE);

                break;
            case R.id.rl_note_add_video:
                // Plays the stored video full screen when its URL is non-empty.
                if (!mVideoUrl.isEmpty()) {
                    GiraffePlayerActivity.configPlayer(this)
                            .setFullScreenOnly(true)
                            .play(mVideoUrl);
                }
                break;
                case R.id.iv_note_add_delete:
                    // Clearing the URL means onAddNote sends no video, and the picture grid is
                    // shown again for adding pictures.
                    mVideoUrl = "";
                    mRvImage.setVisibility(View.VISIBLE);
                    mRlNoteAddVideo.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

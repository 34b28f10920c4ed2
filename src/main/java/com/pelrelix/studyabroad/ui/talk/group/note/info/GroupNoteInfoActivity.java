/*
 * Shows one group note, fetched by its id, and lets the viewer act on it. onCreate binds the
 * views, attaches a presenter, reads the note id, group id and current user id, then asks the
 * presenter to load the note. The presenter reports back through the show methods of the view
 * interface. showData caches the note bean, and the later handlers read it to build requests for
 * collecting, reporting, toggling the pay or top state, editing and deleting. Success callbacks
 * flip the cached flags in place instead of reloading, and EventBus events link this screen with
 * others in both directions.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.group.GroupNoteInfoRep;
import com.pelrelix.studyabroad.data.group.GroupNoteInfoReq;
import com.pelrelix.studyabroad.data.report.ReportIndexRep;
import com.pelrelix.studyabroad.data.report.ReportIndexReq;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectRep;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectReq;
import com.pelrelix.studyabroad.data.user.UserNoteInfoDelReq;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveRep;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.pictureview.PictureViewActivity;
import com.pelrelix.studyabroad.ui.talk.group.note.add.GroupNoteAddActivity;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.OpenFileUtil;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.dialog.NoteMoreDialog;
import com.pelrelix.studyabroad.view.dialog.NoteReportDialog;
import com.pelrelix.studyabroad.view.dialog.NoteReportInfoDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tcking.github.com.giraffeplayer.GiraffePlayerActivity;

public class GroupNoteInfoActivity extends BaseActivity implements GroupNoteInfoView {

    /**
     * Request code passed to startActivityForResult when the picture viewer is opened from an
     * image tap.
     */
    private static final int REQUEST_CODE_PICTRUE = 19;

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.iv_note_info_back)
    ImageView mIvBack;
    @BindView(R.id.tv_note_info_title)
    TextView mTvTitle;
    @BindView(R.id.tv_note_info_download_num)
    TextView mTvDownloadNum;
    @BindView(R.id.tv_note_info_read_num)
    TextView mTvReadNum;
    @BindView(R.id.tv_note_info_time)
    TextView mTvTime;
    @BindView(R.id.tv_note_info_content)
    TextView mTvContent;
    @BindView(R.id.iv_note_info_video)
    RoundImageView mIvNoteInfoVideo;
    @BindView(R.id.tv_note_info_length)
    TextView mTvLength;
    @BindView(R.id.rl_note_info_video)
    RelativeLayout mRlNoteInfoVideo;
    @BindView(R.id.rv_imgs)
    RecyclerView mRvImgs;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.iv_note_info_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_note_info_more)
    ImageView mIvMore;
    /**
     * Current user's id from preferences. It is sent as openid on every request and compared with
     * the note owner's id to choose between the owner menu and the report flow.
     */
    private String mOpenId;
    /**
     * Note id from the launching intent, used only to build the info request.
     */
    private String mNopenid;
    private GroupNoteInfoPresenter mPresenter;
    private NoteImageAdapter mAdapter;
    GroupNoteInfoRep.DataBean dataBean;
    /**
     * Group id from the launching intent, used only when handing the note to the edit screen.
     */
    private String mGopenid;
    /**
     * Owner menu created by onShowMore. showNoteInfoSetSuccess updates it, so that callback relies
     * on this dialog having been opened before the pay or top request was sent.
     */
    NoteMoreDialog dialog;

    /**
     * The extra keys "nopenid" and "gopenid" must match the ones init reads back.
     */
    public static void start(Context context, String nopenid, String gopenid) {
        Intent starter = new Intent(context, GroupNoteInfoActivity.class);
        starter.putExtra("nopenid", nopenid);
        starter.putExtra("gopenid", gopenid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_info);
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new GroupNoteInfoPresenter();
        mPresenter.attachView(this);

        // Order matters: init must fill mNopenid and mOpenId before getNoteInfo builds its
        // request, and initRecyclerView must create mAdapter before showData can fill it.
        initStatusBar();
        init();
        initRecyclerView();
        getNoteInfo();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        // Paired with unregister in onDestroy. Registering the same subscriber twice makes
        // EventBus throw, so this must run once per instance.
        EventBus.getDefault().register(this);
        mNopenid = getIntent().getStringExtra("nopenid");
        mGopenid = getIntent().getStringExtra("gopenid");
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvImgs.setLayoutManager(layoutManager);
        mAdapter = new NoteImageAdapter();
        mRvImgs.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The viewer gets only the entries that pass isImageUrl but is opened at the
                    // tapped adapter position. For document notes, listSort puts images first, so
                    // the positions line up: in [2.png, 1.jpg, a.pdf], tapping 1.jpg at position 1
                    // opens imgs index 1.
                    case R.id.iv_note_info_icon:
                        ArrayList<String> imgs = new ArrayList<>();
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            String s = mAdapter.getItem(i);
                            if (AppUtils.isImageUrl(s))
                                imgs.add(s);
                        }
                        startActivityForResult(PictureViewActivity.getStartIntent(getContext(),
                                imgs, false, position), REQUEST_CODE_PICTRUE);
                        break;
                    // A file row goes through the permission check and cache lookup in onDownload.
                    case R.id.ll_note_file:
                        onDownload(position);
                        break;
                }
            }
        });
    }

    private void getNoteInfo() {
        GroupNoteInfoReq req = new GroupNoteInfoReq();
        req.setNopenid(mNopenid);
        req.setOpenid(mOpenId);

        mPresenter.getNoteInfo(req, mEmptyLayout);
    }

    /**
     * Asks for storage permission at runtime, and denial does nothing. When it is granted, the
     * file name is taken from the entry's URL and looked up in the cache directory. A cached file
     * opens at once. Otherwise the presenter downloads it under that name, and showDownLoadSuccess
     * opens it from the same directory, so the next tap finds it cached.
     */
    private void onDownload(final int position) {
        AndPermission.with(getContext())
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        String imgUrl = mAdapter.getItem(position);
                        String fileName = AppUtils.getFileName(imgUrl);
                        File file = new File(AppUtils.getCacheFilePath(), fileName);
                        if (file.exists()) {
                            startActivity(OpenFileUtil.openFile(file.getPath()));
                        } else {
                            mPresenter.onDownload(imgUrl, fileName);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                    }
                })
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the note-add refresh type reloads the note. The collect and delete refresh types this
     * screen posts do not match, so its own posts never trigger a reload here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo eventBusInfo) {
        if (eventBusInfo.getType().equals("TYPE_GROUP_ADD_NOTE_REFRESH")) {
            getNoteInfo();
        }
    }

    @Override
    public void showData(GroupNoteInfoRep groupNoteInfoRep) {
        // Kept so that the later click handlers (collect, more, edit, delete, report, play) can
        // read it. Until the first response arrives it is null. Collect and more ignore taps until
        // then, and the other handlers assume the data has already loaded.
        dataBean = groupNoteInfoRep.getData();
        mTvTitle.setText(groupNoteInfoRep.getData().getTitle());
        mTvDownloadNum.setText(groupNoteInfoRep.getData().getDownload_num()
                + getResources().getString(R.string.note_download_num));
        mTvReadNum.setText(groupNoteInfoRep.getData().getRead_num()
                + getResources().getString(R.string.note_read_num));
        // add_time arrives as a string and is parsed with Long.valueOf, so a non-numeric value
        // throws NumberFormatException.
        mTvTime.setText(TimeUtil.getFormatTime(Long.valueOf(groupNoteInfoRep.getData().getAdd_time())));
        mTvContent.setText(groupNoteInfoRep.getData().getContent());

        String ext = groupNoteInfoRep.getData().getExt();
        // An is_collect of 1 shows the collect icon as selected, and any other value shows it
        // unselected.
        mIvCollect.setSelected(groupNoteInfoRep.getData().getIs_collect() == 1);

        // A null ext throws NullPointerException from the String switch. An unrecognised ext hides
        // both the image list and the video area.
        switch (ext) {
            case "img":
                // imgs holds comma-separated URLs, and image notes keep the server's order.
                mAdapter.setNewData(AppUtils.StringToList(groupNoteInfoRep.getData().getImgs(), ","));
                mRvImgs.setVisibility(View.VISIBLE);
                mRlNoteInfoVideo.setVisibility(View.GONE);
                break;
            case "pdf":
            case "word":
            case "ppt":
                List<String> datas = AppUtils.StringToList(groupNoteInfoRep.getData().getImgs(), ",");
                // Document notes hold both image URLs and file URLs, so they are reordered with
                // images first to match the index handling in the image tap handler.
                mAdapter.setNewData(listSort(datas));
                mRvImgs.setVisibility(View.VISIBLE);
                mRlNoteInfoVideo.setVisibility(View.GONE);
                break;
            case "video":
                // Only the first entry is used as the video URL. An empty list would throw
                // IndexOutOfBoundsException here.
                String videoUrl = AppUtils.StringToList(groupNoteInfoRep.getData().getImgs(), ",").get(0);

                AppUtils.createVideoThumbnail(videoUrl, 1, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // The thumbnail bitmap comes back in the message bundle under the key
                        // "msg".
                        Bitmap bitmap = msg.getData().getParcelable("msg");
                        mIvNoteInfoVideo.setImageBitmap(bitmap);
                        return false;
                    }
                }));
                mRvImgs.setVisibility(View.GONE);
                mRlNoteInfoVideo.setVisibility(View.VISIBLE);
                break;
            default:
                mRvImgs.setVisibility(View.GONE);
                mRlNoteInfoVideo.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showDownLoadSuccess(String filePath) {
        // filePath is the bare file name the download was given, so it is resolved against the
        // same cache directory that onDownload checks.
        File file = new File(AppUtils.getCacheFilePath(), filePath);
        startActivity(OpenFileUtil.openFile(file.getPath()));
    }

    @Override
    public void showCollectSuccess(UserNoteAddCollectRep addCollect) {
        // After the server confirms, the flag is flipped locally between 0 and 1; for example, 0
        // becomes 1 and the icon turns selected. The event then tells other screens listening for
        // this type to refresh.
        dataBean.setIs_collect(dataBean.getIs_collect() == 0 ? 1 : 0);
        mIvCollect.setSelected(dataBean.getIs_collect() == 1);
        EventBusInfo eventBusInfo = new EventBusInfo("TYPE_NOTE_COLLECT_REFRESH");
        EventBus.getDefault().post(eventBusInfo);
    }

    @Override
    public void showReportSuccess(ReportIndexRep indexRep) {
        showToast("举报成功");
    }

    @Override
    public void showNoteInfoSetSuccess(UserNoteInfoSetSaveRep setSaveRep, boolean isEncrypt) {
        // isEncrypt is true for requests sent by onEncryption and false for those sent by onTop.
        // is_pay toggles only between 0 and 2; for example, 2 becomes 0. Any other value is left
        // as it is.
        if (isEncrypt) {
            if (dataBean.getIs_pay() == 0)
                dataBean.setIs_pay(2);
            else if (dataBean.getIs_pay() == 2)
                dataBean.setIs_pay(0);
            // Refreshes the still-open owner menu so it shows the new pay state without being
            // reopened.
            dialog.onnEncryption(dataBean.getIs_pay());
        } else {
            // is_top toggles between 1 and 0 in the same way, and other values are left unchanged.
            if (dataBean.getIs_top() == 1)
                dataBean.setIs_top(0);
            else if (dataBean.getIs_top() == 0)
                dataBean.setIs_top(1);
            dialog.onTop(dataBean.getIs_top());
        }
    }

    @Override
    public void showNoteInfoDelSuccess(String nopenid) {
        showToast("删除成功");
        // The event carries the deleted note id so listening screens can drop that note, and then
        // this screen closes.
        EventBusInfo eventBusInfo = new EventBusInfo("TYPE_NOTE_DEL_REFRESH");
        eventBusInfo.setNopenid(nopenid);
        EventBus.getDefault().post(eventBusInfo);
        finish();
    }

    /**
     * Moves every image URL (AppUtils.isImageUrl) to the front and keeps other files
     * behind them. Each image is inserted at index 0, so the images come out in reverse order. For
     * example, [a.pdf, 1.jpg, 2.png] becomes [2.png, 1.jpg, a.pdf].
     */
    private List<String> listSort(List<String> origin) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < origin.size(); i++) {
            String s = origin.get(i);
            if (AppUtils.isImageUrl(s))
                result.add(0, s);
            else
                result.add(s);
        }
        return result;
    }

    @OnClick({R.id.iv_note_info_back, R.id.iv_note_info_collect, R.id.iv_note_info_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_note_info_back:
                finish();
                break;
            case R.id.iv_note_info_collect:
                // Taps before the first response arrives are ignored, because the request needs
                // the cached note id.
                if (dataBean == null)
                    break;
                UserNoteAddCollectReq req = new UserNoteAddCollectReq();
                req.setNopenid(dataBean.getNopenid());
                req.setOpenid(mOpenId);

                mPresenter.onCollect(req);
                break;
            case R.id.iv_note_info_more:
                if (dataBean == null)
                    break;
                // The owner, whose usopenid equals the current openid, gets the management menu.
                // Anyone else gets a report prompt that leads to the list of reasons.
                if (dataBean.getUsopenid().equals(mOpenId)) {
                    onShowMore();
                } else {
                    final NoteReportDialog dialog = new NoteReportDialog(GroupNoteInfoActivity.this);
                    dialog.show();
                    dialog.setOnClickListener(new NoteReportDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            showOptions();
                        }
                    });
                }
                break;
        }
    }

    /**
     * A new dialog is created on each tap and stored in the field, seeded with the current pay and
     * top states. The encryption and top clicks leave it open so the success callback can update
     * it in place.
     */
    private void onShowMore() {
        dialog = new NoteMoreDialog(GroupNoteInfoActivity.this);
        dialog.onnEncryption(dataBean.getIs_pay());
        dialog.onTop(dataBean.getIs_top());
        dialog.show();
        dialog.setOnClickListener(new NoteMoreDialog.OnClickListener() {
            @Override
            public void onEncryptionClick() {
                onEncryption();
            }

            @Override
            public void onTopClick() {
                onTop();
            }

            @Override
            public void onEditClick() {
                // Passes the group id and the cached bean to the edit screen. This screen reloads
                // only when a note-add refresh event arrives.
                GroupNoteAddActivity.start(getContext(), mGopenid, dataBean);
                dialog.dismiss();
            }

            @Override
            public void onDeleteClick() {
                // The confirmation dialog is shown before this menu is dismissed, and it reads
                // dataBean when confirmed.
                onShowDelDialog();
                dialog.dismiss();
            }
        });
    }

    /**
     * The request carries the target pay value, the opposite of the cached one: 0 asks for 2 and 2
     * asks for 0. For any other cached value, is_pay is never set on the request.
     */
    private void onEncryption() {
        UserNoteInfoSetSaveReq req = new UserNoteInfoSetSaveReq();
        req.setNopenid(dataBean.getNopenid());
        req.setOpenid(mOpenId);
        if (dataBean.getIs_pay() == 0) {
            req.setIs_pay(2);
        } else if (dataBean.getIs_pay() == 2) {
            req.setIs_pay(0);
        }
        mPresenter.onUserNoteInfoSetSave(req, true);
    }

    /**
     * The request carries the target top value, 1 becomes 0 and 0 becomes 1. For any other cached
     * value, is_top is never set.
     */
    private void onTop() {
        UserNoteInfoSetSaveReq req = new UserNoteInfoSetSaveReq();
        req.setNopenid(dataBean.getNopenid());
        req.setOpenid(mOpenId);
        if (dataBean.getIs_top() == 1) {
            req.setIs_top(0);
        } else if (dataBean.getIs_top() == 0) {
            req.setIs_top(1);
        }
        mPresenter.onUserNoteInfoSetSave(req, false);
    }


    public void showOptions() {

        // These labels are sent as the report text, and the last one opens a free-text dialog
        // instead.
        final String[] stringItems = {"色情低俗", "垃圾广告", "违规内容", "内容引起不适", "其他"};
        final ActionSheetDialog dialog = new ActionSheetDialog(GroupNoteInfoActivity.this, stringItems, null);
        dialog.title("请选择你要举报的理由")
                .isTitleShow(true)
                .itemTextSize(16f)
                .itemTextColor(Color.parseColor("#333333"))
                .cancelTextSize(16f)
                .cancelText(Color.parseColor("#999999"))
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the last item leads to a typed reason. Any other item sends its own
                // label as info, with type 1 and the note id as the reported target.
                if (position == stringItems.length - 1) {
                    onShowReportInfoDialog();
                } else {
                    ReportIndexReq req = new ReportIndexReq();
                    req.setInfo(stringItems[position]);
                    req.setType(1);
                    req.setType_openid(dataBean.getNopenid());
                    req.setOpenid(mOpenId);
                    mPresenter.onReport(req);
                }
                // The sheet closes in both branches. The free-text dialog, if opened, stays up by
                // itself.
                dialog.dismiss();
            }
        });
    }

    private void onShowReportInfoDialog() {
        final NoteReportInfoDialog dialog = new NoteReportInfoDialog(getContext());
        dialog.show();
        dialog.setOnClickListener(new NoteReportInfoDialog.OnClickListener() {
            @Override
            public void onClick(String info) {
                // Empty text shows a toast and keeps the dialog open. The dialog is dismissed only
                // after a report has been sent.
                if (info.isEmpty())
                    showToast("举报理由不能为空");
                else {
                    ReportIndexReq req = new ReportIndexReq();
                    req.setInfo(info);
                    req.setType(1);
                    req.setType_openid(dataBean.getNopenid());
                    req.setOpenid(mOpenId);
                    mPresenter.onReport(req);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The first button only closes the dialog. The second sends the delete request and passes the
     * note id separately, so showNoteInfoDelSuccess can put it in the delete event.
     */
    private void onShowDelDialog() {
        final NormalDialog dialog = new NormalDialog(GroupNoteInfoActivity.this);
        dialog.content("是否删除?")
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
                        UserNoteInfoDelReq req = new UserNoteInfoDelReq();
                        req.setNopenid(dataBean.getNopenid());
                        req.setOpenid(mOpenId);
                        mPresenter.onUserNoteInfoDel(req, dataBean.getNopenid());
                        dialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.rl_note_info_video)
    public void onViewClicked() {
        // For a video note, the first comma-separated entry of imgs is the video URL.
        GiraffePlayerActivity.configPlayer(GroupNoteInfoActivity.this).
                setFullScreenOnly(true).play(AppUtils.StringToList(dataBean.getImgs(), ",").get(0));
    }
}

/*
 * Shows one note's details, loaded by the id passed in the "nopenid" extra, and lets the user act
 * on it. onCreate binds views, attaches the presenter, reads the ids, sets up the attachment list
 * and then requests the note. The presenter answers through the NoteInfoView callbacks, and
 * showData stores the note in dataBean, which every click handler reads afterwards. The note's
 * owner gets a menu to encrypt, pin, edit or delete it; other users get a report flow. The screen
 * listens on EventBus between init and onDestroy, reloading on "TYPE_ADD_NOTE_REFRESH" and posting
 * collect and delete refresh events of its own.
 */
package com.pelrelix.studyabroad.ui.home.note.info;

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
import com.pelrelix.studyabroad.data.person.NoteInfoRep;
import com.pelrelix.studyabroad.data.person.NoteInfoReq;
import com.pelrelix.studyabroad.data.report.ReportIndexRep;
import com.pelrelix.studyabroad.data.report.ReportIndexReq;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectRep;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectReq;
import com.pelrelix.studyabroad.data.user.UserNoteInfoDelReq;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveRep;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.note.add.NoteAddActivity;
import com.pelrelix.studyabroad.ui.pictureview.PictureViewActivity;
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

/**
 * 笔记
 */

public class NoteInfoActivity extends BaseActivity implements NoteInfoView {

    /**
     * Request code used when launching the picture viewer for results.
     */
    private static final int REQUEST_CODE_PICTRUE = 19;
    @BindView(R.id.iv_note_info_back)
    ImageView mIvBack;
    @BindView(R.id.iv_note_info_more)
    ImageView mIvMore;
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
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    private NoteInfoPresenter mPresenter;
    @BindView(R.id.rv_imgs)
    RecyclerView mRvImgs;
    @BindView(R.id.tv_note_info_length)
    TextView mTvLength;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.iv_note_info_video)
    RoundImageView mIvNoteInfoVideo;
    @BindView(R.id.rl_note_info_video)
    RelativeLayout mRlNoteInfoVideo;
    @BindView(R.id.iv_note_info_collect)
    ImageView mIvCollect;
    /**
     * mNopenid is the shown note's id and mOpenId the current user's id from preferences; both are
     * sent with every request this screen makes.
     */
    private String mNopenid;
    private String mOpenId;
    private NoteImageAdapter mAdapter;
    /**
     * Holds the last note from showData and stays null until the first response arrives, which is
     * why onViewClicked ignores everything but back until then. After toggle successes it is
     * edited locally so that it mirrors the server.
     */
    NoteInfoRep.DataBean dataBean;
    /**
     * The owner menu created in onShowMore; showNoteInfoSetSuccess updates it, so a set-save
     * response relies on that menu having been created first.
     */
    NoteMoreDialog dialog;

    public static void start(Context context, String nopenid) {
        Intent intent = new Intent(context, NoteInfoActivity.class);
        intent.putExtra("nopenid", nopenid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeyBoard(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_info);
        // Views must be bound before initStatusBar and initRecyclerView use them, and init must
        // run before getNoteInfo so that both ids are set in the request.
        setUnBinder(ButterKnife.bind(this));
        mPresenter = new NoteInfoPresenter();
        mPresenter.attachView(this);
        initStatusBar();
        init();
        initRecyclerView();
        getNoteInfo();
    }

    @Override
    protected void init() {
        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext()).getOpenId();
        EventBus.getDefault().register(this);
        mNopenid = getIntent().getStringExtra("nopenid");
    }

    @Override
    protected void initStatusBar() {
        // The spacer view is given the system status bar's height so the content starts below the
        // bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(params);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvImgs.setLayoutManager(manager);
        mAdapter = new NoteImageAdapter();
        mRvImgs.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_note_info_icon:
                        // The viewer gets only the image URLs, but the index passed is the adapter
                        // position. The two agree when images occupy the leading rows, which
                        // listSort arranges for document notes.
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            String item = mAdapter.getItem(i);
                            if (AppUtils.isImageUrl(item)) {
                                list.add(item);
                            }
                        }
                        startActivityForResult(PictureViewActivity.getStartIntent(getContext(), list, false, position), REQUEST_CODE_PICTRUE);
                        break;
                    // Tapping a file row goes through onDownload, which opens the cached copy or
                    // fetches it.
                    case R.id.ll_note_file:
                        onDownload(position);
                        break;
                }

            }
        });
    }

    /**
     * Sends the note id and the viewer's id; the presenter drives mEmptyLayout while loading and
     * then calls showData.
     */
    private void getNoteInfo() {
        NoteInfoReq req = new NoteInfoReq();
        req.setNopenid(mNopenid);
        req.setOpenid(mOpenId);
        mPresenter.getNoteInfo(req, mEmptyLayout);
    }

    /**
     * After storage permission is granted, the file is looked up by its derived name in the cache
     * directory. An existing copy is opened directly; otherwise the presenter downloads it and
     * calls showDownLoadSuccess with the same fileName. Denial does nothing.
     */
    private void onDownload(final int position) {
        AndPermission.with(getContext())
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        String item = mAdapter.getItem(position);
                        String fileName = AppUtils.getFileName(item);
                        File file = new File(AppUtils.getCacheFilePath(), fileName);
                        if (file.exists()) {
                            startActivity(OpenFileUtil.openFile(file.getPath()));
                        } else {
                            mPresenter.onDownload(item, fileName);
                        }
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
        // The presenter is detached and the EventBus subscription removed here, pairing with
        // attachView in onCreate and register in init.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread; any event type other than the add-note refresh is ignored, and a
     * matching one simply reloads the note.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo info) {
        if (info.getType().equals("TYPE_ADD_NOTE_REFRESH")) {
            getNoteInfo();
        }
    }

    @Override
    public void showData(NoteInfoRep rep) {
        dataBean = rep.getData();
        mTvTitle.setText(rep.getData().getTitle());
        mTvDownloadNum.setText(rep.getData().getDownload_num() + getResources().getString(R.string.note_download_num));
        mTvReadNum.setText(rep.getData().getRead_num() + getResources().getString(R.string.note_read_num));
        // add_time must be numeric text; it is parsed as a long before being formatted.
        mTvTime.setText(TimeUtil.getFormatTime(Long.valueOf(rep.getData().getAdd_time())));
        mTvContent.setText(rep.getData().getContent());
        String ext = rep.getData().getExt();
        // The collect icon's selected state shows whether is_collect equals 1.
        mIvCollect.setSelected(rep.getData().getIs_collect() == 1);
        List<String> list;
        // ext picks the layout: "img" shows the comma-split list as is, "video" shows a thumbnail
        // of the first URL, and word/ppt/pdf show the list sorted with images first. Any other
        // value hides both the list and the video area.
        switch (ext) {
            case "img":
                list = AppUtils.StringToList(rep.getData().getImgs(), ",");
                mAdapter.setNewData(list);
                mRvImgs.setVisibility(View.VISIBLE);
                mRlNoteInfoVideo.setVisibility(View.GONE);
                break;
            case "video":
                String videoUrl = rep.getData().getImgs();
                list = AppUtils.StringToList(videoUrl, ",");
                // The thumbnail is produced by AppUtils and delivered through the Handler, which
                // reads the bitmap under the "msg" key of the message data.
                AppUtils.createVideoThumbnail(list.get(0), 1, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        Bitmap bitmap = message.getData().getParcelable("msg");
                        mIvNoteInfoVideo.setImageBitmap(bitmap);
                        return false;
                    }
                }));
                mRvImgs.setVisibility(View.GONE);
                mRlNoteInfoVideo.setVisibility(View.VISIBLE);
                break;
            case "word":
            case "ppt":
            case "pdf":
                list = AppUtils.StringToList(rep.getData().getImgs(), ",");
                mAdapter.setNewData(listSort(list));
                mRvImgs.setVisibility(View.VISIBLE);
                mRlNoteInfoVideo.setVisibility(View.GONE);
                break;
            default:
                mRvImgs.setVisibility(View.GONE);
                mRlNoteInfoVideo.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void showDownLoadSuccess(String fileName) {
        // Rebuilds the same cache path that onDownload checked, so a finished download opens
        // exactly the file that would be found next time.
        startActivity(OpenFileUtil.openFile(new File(AppUtils.getCacheFilePath(), fileName).getPath()));
    }

    @Override
    public void showCollectSuccess(UserNoteAddCollectRep rep) {
        // Flips the local flag instead of reading the response: 0 becomes 1 and any other value
        // becomes 0. The refresh event then notifies other screens that collection state changed.
        dataBean.setIs_collect(dataBean.getIs_collect() == 0 ? 1 : 0);
        mIvCollect.setSelected(dataBean.getIs_collect() == 1);
        EventBusInfo info = new EventBusInfo("TYPE_NOTE_COLLECT_REFRESH");
        EventBus.getDefault().post(info);
    }

    @Override
    public void showReportSuccess(ReportIndexRep rep) {
        showToast("举报成功");
    }

    @Override
    public void showNoteInfoSetSuccess(UserNoteInfoSetSaveRep rep, boolean is_pay) {
        // is_pay toggles between 0 and 2 and is_top between 0 and 1, mirroring what onEncryption
        // and onTop requested; any other value is left unchanged. The owner dialog is then
        // refreshed to match.
        if (is_pay) {
            if (dataBean.getIs_pay() == 0) {
                dataBean.setIs_pay(2);
            } else if (dataBean.getIs_pay() == 2) {
                dataBean.setIs_pay(0);
            }
            dialog.onnEncryption(dataBean.getIs_pay());
        } else {
            if (dataBean.getIs_top() == 1) {
                dataBean.setIs_top(0);
            } else if (dataBean.getIs_top() == 0) {
                dataBean.setIs_top(1);
            }
            dialog.onTop(dataBean.getIs_top());
        }
    }

    /**
     * Posts the deleted note's id so listeners can drop it, then closes the screen.
     */
    @Override
    public void showNoteInfoDelSuccess(String nopenid) {
        showToast("删除成功");
        EventBusInfo info = new EventBusInfo("TYPE_NOTE_DEL_REFRESH");
        info.setNopenid(nopenid);
        EventBus.getDefault().post(info);
        finish();
    }

    /**
     * Images are inserted at the front and other files appended, so files keep their order while
     * images end up reversed. For example, [a.pdf, x.jpg, y.jpg] gives [a.pdf], then [x.jpg,
     * a.pdf], then [y.jpg, x.jpg, a.pdf].
     */
    private List<String> listSort(List<String> list) {
        List<String> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i);
            if (AppUtils.isImageUrl(url)) {
                newList.add(0, url);
            } else {
                newList.add(url);
            }
        }
        return newList;
    }

    /**
     * Plays the first comma-separated URL of the note in full screen.
     */
    @OnClick(R.id.rl_note_info_video)
    public void onViewClicked() {
        GiraffePlayerActivity.configPlayer(this)
                .setFullScreenOnly(true)
                .play(AppUtils.StringToList(dataBean.getImgs(), ",").get(0));
    }

    @OnClick({R.id.iv_note_info_back, R.id.iv_note_info_more, R.id.iv_note_info_collect})
    public void onViewClicked(View view) {
        // Before the note has loaded, only the back button acts; this keeps the other cases from
        // reading a null dataBean.
        if (dataBean == null && view.getId() != R.id.iv_note_info_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_note_info_back:
                finish();
                break;
            case R.id.iv_note_info_more:
                // The owner menu appears only when the note's usopenid equals the current user's
                // id; a null usopenid falls through to the report dialog.
                if (dataBean.getUsopenid() != null && dataBean.getUsopenid().equals(mOpenId)) {
                    onShowMore();
                } else {
                    final NoteReportDialog dialog = new NoteReportDialog(this);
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
            case R.id.iv_note_info_collect:
                UserNoteAddCollectReq req = new UserNoteAddCollectReq();
                req.setNopenid(dataBean.getNopenid());
                req.setOpenid(mOpenId);
                mPresenter.onCollect(req);
                break;
        }
    }

    /**
     * The toggle states are set on the menu before it is shown. The encrypt and pin clicks leave
     * the menu open so showNoteInfoSetSuccess can update it, while edit and delete dismiss it.
     */
    private void onShowMore() {
        dialog = new NoteMoreDialog(this);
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
                NoteAddActivity.start(getContext(), dataBean);
                dialog.dismiss();
            }

            @Override
            public void onDeleteClick() {
                onShowDelDialog();
                dialog.dismiss();
            }
        });
    }

    /**
     * 加密
     */
    private void onEncryption() {
        // The request carries the opposite of the current is_pay (0 becomes 2, 2 becomes 0). For
        // any other value the field is left unset.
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
     * 置顶
     */
    private void onTop() {
        // The request carries the opposite of the current is_top (1 becomes 0, 0 becomes 1). For
        // any other value the field is left unset.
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
        // Choosing the last item opens a free-text dialog; choosing any other sends that item's
        // text as the reason, with type 1 and the note id as target.
        final String[] stringItems = {"色情低俗", "垃圾广告", "违规内容", "内容引起不适", "其他"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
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
                // The last index is the "other" choice, which needs the user's own text instead of
                // a fixed reason.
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
                dialog.dismiss();
            }
        });
    }

    private void onShowReportInfoDialog() {
        final NoteReportInfoDialog reportInfoDialog = new NoteReportInfoDialog(getContext());
        reportInfoDialog.show();
        reportInfoDialog.setOnClickListener(new NoteReportInfoDialog.OnClickListener() {
            @Override
            public void onClick(String info) {
                // An empty reason shows a toast and keeps the dialog open; only a non-empty reason
                // is sent and the dialog dismissed.
                if (info.isEmpty()) {
                    showToast("举报理由不能为空");
                } else {
                    ReportIndexReq req = new ReportIndexReq();
                    req.setInfo(info);
                    req.setType(1);
                    req.setType_openid(dataBean.getNopenid());
                    req.setOpenid(mOpenId);
                    mPresenter.onReport(req);
                    reportInfoDialog.dismiss();
                }
            }
        });
    }

    private void onShowDelDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("是否删除?")
                .show();
        // The first button only closes the dialog. The second sends the delete request with the
        // note id, which the presenter passes back to showNoteInfoDelSuccess.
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
}

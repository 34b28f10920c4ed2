/*
 * Binds each downloaded-note bean to an item_home_note row: its title, read and download counts,
 * formatted add time, tag chips built from the comma-separated label, and a file-type icon chosen
 * from ext. Rows are recycled, so every branch sets its view explicitly. It hides the nickname,
 * clears the tags when there is no label, and clears the icon for an unmatched ext, so nothing
 * from an earlier item stays on screen.
 */
package com.pelrelix.studyabroad.ui.mine.note.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.user.UserNoteDownloadIndexRep;
import com.pelrelix.studyabroad.ui.home.NoteTagAdapter;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DownloadNoteListAdapter extends BaseQuickAdapter<UserNoteDownloadIndexRep.DataBean, BaseViewHolder> {
    /**
     * These ext values are matched exactly, case included, in convert's switch. They are constant
     * fields, which lets them serve as case labels.
     */
    private final String EXT_IMG = "img";
    private final String EXT_VIDEO = "video";
    private final String EXT_PPT = "ppt";
    private final String EXT_PDF = "pdf";
    private final String EXT_WORD = "word";
    private final String EXT_TXT = "txt";
    public DownloadNoteListAdapter() {
        super(R.layout.item_home_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserNoteDownloadIndexRep.DataBean item) {
        ImageView mIvIcon = helper.getView(R.id.iv_note_icon);
        TagFlowLayout mTfLayout = helper.getView(R.id.tfl_note_tag);
        TextView mTvDownloadNum = helper.getView(R.id.tv_note_download_num);

        helper.setText(R.id.tv_note_name, item.getTitle());
        // Each count is joined to its localized suffix string by concatenation, not by a format
        // string.
        helper.setText(R.id.tv_note_sum, item.getRead_num() + mContext.getResources().getString(R.string.note_read_num));
        mTvDownloadNum.setText(item.getDownload_num() + mContext.getResources().getString(R.string.note_download_num));
        mTvDownloadNum.setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_note_nickname).setVisibility(View.GONE);
        // add_time is parsed as a long, so a non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        helper.setText(R.id.tv_note_date, TimeUtil.getFormatTime(Long.valueOf(item.getAdd_time())));

        // A null label and an empty label both clear the tag layout.
        if (item.getLabel() != null && !item.getLabel().isEmpty())
            mTfLayout.setAdapter(new NoteTagAdapter(AppUtils.StringToList(item.getLabel(), ","), mContext));
        else
            mTfLayout.removeAllViews();

        // A null or unknown ext clears the icon.
        switch (item.getExt() == null ? "" : item.getExt()) {
            case EXT_IMG:
                Glide.with(mContext).load(R.mipmap.jpg).into(mIvIcon);
                break;
            case EXT_VIDEO:
                Glide.with(mContext).load(R.mipmap.mp4).into(mIvIcon);
                break;
            case EXT_PPT:
                Glide.with(mContext).load(R.mipmap.ppt).into(mIvIcon);
                break;
            case EXT_PDF:
                Glide.with(mContext).load(R.mipmap.pdf).into(mIvIcon);
                break;
            case EXT_WORD:
                Glide.with(mContext).load(R.mipmap.word).into(mIvIcon);
                break;
            case EXT_TXT:
                Glide.with(mContext).load(R.mipmap.txt).into(mIvIcon);
                break;
            default:
                Glide.with(mContext).clear(mIvIcon);
                break;
        }
    }
}

/*
 * Fills each row of the note list from a UserNoteIndexRep.DataBean: title, read and download
 * counts, formatted add time, tags and a file-type icon chosen from the ext value.
 */
package com.pelrelix.studyabroad.ui.mine.note.mynote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.user.UserNoteIndexRep;
import com.pelrelix.studyabroad.ui.home.NoteTagAdapter;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyNoteListAdapter extends BaseQuickAdapter<UserNoteIndexRep.DataBean, BaseViewHolder> {
    /**
     * These values are compared against item.getExt() in convert's switch to pick the icon.
     */
    private final String EXT_IMG = "img";
    private final String EXT_VIDEO = "video";
    private final String EXT_PPT = "ppt";
    private final String EXT_PDF = "pdf";
    private final String EXT_WORD = "word";
    private final String EXT_TXT = "txt";

    public MyNoteListAdapter() {
        // The row layout is shared with another note list, so convert hides or shows the parts
        // this list needs.
        super(R.layout.item_home_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserNoteIndexRep.DataBean item) {
        ImageView iconView = helper.getView(R.id.iv_note_icon);
        TagFlowLayout TagView = helper.getView(R.id.tfl_note_tag); //标签
        TextView downloadView = helper.getView(R.id.tv_note_download_num);

        helper.setText(R.id.tv_note_name, item.getTitle());
        helper.setText(R.id.tv_note_sum, item.getRead_num() + mContext.getResources().getString(R.string.note_read_num)); //阅读人数
        downloadView.setText(item.getDownload_num() + mContext.getResources().getString(R.string.note_download_num)); //下载文件数
        downloadView.setVisibility(View.VISIBLE);
        // This list hides the nickname view of the shared row layout and always shows the download
        // count.
        helper.getView(R.id.tv_note_nickname).setVisibility(View.GONE);
        // add_time is parsed with Long.valueOf, so a null or non-numeric string throws
        // NumberFormatException.
        helper.setText(R.id.tv_note_date, TimeUtil.getFormatTime(Long.valueOf(item.getAdd_time())));

        // Tags are only set when present; otherwise the tag view is hidden.
        if (item.getLabel() != null && !item.getLabel().isEmpty()) {
            // 标签
            TagView.setVisibility(View.VISIBLE);
            // The label string is split by AppUtils.StringToList with a comma separator, and each
            // piece is shown as one tag.
            TagView.setAdapter(new NoteTagAdapter(AppUtils.StringToList(item.getLabel(), ","), mContext));
        } else {
            TagView.setVisibility(View.GONE);
        }

        // Any ext outside these six values, including a null ext, clears the icon.
        switch (item.getExt() == null ? "" : item.getExt()) {
            case EXT_IMG:
                Glide.with(mContext).load(R.mipmap.jpg).into(iconView);
                break;
            case EXT_VIDEO:
                Glide.with(mContext).load(R.mipmap.mp4).into(iconView);
                break;
            case EXT_PPT:
                Glide.with(mContext).load(R.mipmap.ppt).into(iconView);
                break;
            case EXT_PDF:
                Glide.with(mContext).load(R.mipmap.pdf).into(iconView);
                break;
            case EXT_WORD:
                Glide.with(mContext).load(R.mipmap.word).into(iconView);
                break;
            case EXT_TXT:
                Glide.with(mContext).load(R.mipmap.txt).into(iconView);
                break;
            default:
                // Rows are recycled, so clearing the image stops a row from keeping the previous
                // item's icon.
                Glide.with(mContext).clear(iconView);
                break;
        }
    }
}

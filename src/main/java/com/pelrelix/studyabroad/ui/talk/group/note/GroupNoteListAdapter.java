/*
 * Fills each note row of the group list with the title, read count, uploader nickname, formatted
 * add time, a tag strip and a file-type icon. Rows are recycled, so each place that sets a tag
 * strip or an icon also has a branch that clears it. This keeps one note's tags or icon from
 * showing on another row.
 */
package com.pelrelix.studyabroad.ui.talk.group.note;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.group.GroupNoteIndexRep;
import com.pelrelix.studyabroad.ui.home.NoteTagAdapter;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GroupNoteListAdapter extends BaseQuickAdapter<GroupNoteIndexRep.DataBean, BaseViewHolder> {

    /**
     * Values matched against item.getExt(). They are final fields set from literals, so the switch
     * below can use them as case labels.
     */
    private final String EXT_IMG = "img";
    private final String EXT_VIDEO = "video";
    private final String EXT_PPT = "ppt";
    private final String EXT_PDF = "pdf";
    private final String EXT_WORD = "word";
    private final String EXT_TXT = "txt";

    public GroupNoteListAdapter() {
        super(R.layout.item_home_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupNoteIndexRep.DataBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_note_icon);
        TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.tfl_note_tag);
        helper.setText(R.id.tv_note_name, item.getTitle());
        // The read count is followed by a suffix string from resources, for example 12 followed by
        // that string.
        helper.setText(R.id.tv_note_sum, item.getRead_num() + mContext.getResources().getString(R.string.note_read_num));
        helper.setText(R.id.tv_note_nickname, item.getNick_name() + "上传");
        helper.setText(R.id.tv_note_date, TimeUtil.getFormatTime(item.getAdd_time()));
        // Tags are comma-separated. For example, "math,exam" becomes two tags. A null or empty
        // label skips setting a tag adapter and clears any tags left from a recycled row.
        if (item.getLabel() != null && !item.getLabel().isEmpty()) {
            flowLayout.setAdapter(new NoteTagAdapter(AppUtils.StringToList(item.getLabel(), ","), mContext));
        } else {
            flowLayout.removeAllViews();
        }
        // file type icon by extension
        switch (item.getExt() == null ? "" : item.getExt()) {
            case EXT_IMG:
                Glide.with(mContext).load(R.mipmap.jpg).into(ivIcon);
                break;
            case EXT_VIDEO:
                Glide.with(mContext).load(R.mipmap.mp4).into(ivIcon);
                break;
            case EXT_PPT:
                Glide.with(mContext).load(R.mipmap.ppt).into(ivIcon);
                break;
            case EXT_PDF:
                Glide.with(mContext).load(R.mipmap.pdf).into(ivIcon);
                break;
            case EXT_WORD:
                Glide.with(mContext).load(R.mipmap.word).into(ivIcon);
                break;
            case EXT_TXT:
                Glide.with(mContext).load(R.mipmap.txt).into(ivIcon);
                break;
            default:
                Glide.with(mContext).clear(ivIcon);
                break;
        }
    }

}

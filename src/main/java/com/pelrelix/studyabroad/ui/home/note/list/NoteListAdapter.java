/*
 * Binds each note record to one row of the home note list: the title, the read count, the
 * uploader, the formatted upload time, a flow of comma-separated tags and an icon chosen by the
 * record's ext value. Each view that a binding may change is set or cleared on every bind, because
 * rows are recycled between items.
 */
package com.pelrelix.studyabroad.ui.home.note.list;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.note.NoteListRep;
import com.pelrelix.studyabroad.ui.home.NoteTagAdapter;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NoteListAdapter extends BaseQuickAdapter<NoteListRep.DataBean, BaseViewHolder> {

    //图片	jpg
    private final String EXT_IMG = "img";
    //视频	mp4
    private final String EXT_VIDEO = "video";
    private final String EXT_PPT = "ppt";
    //pdf	pdf
    private final String EXT_PDF = "pdf";
    private final String EXT_WORD = "word";
    private final String EXT_TXT = "txt";

    public NoteListAdapter() {
        // Each row is inflated from item_home_note, and convert fills it in.
        super(R.layout.item_home_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteListRep.DataBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_note_icon);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tfl_note_tag);
        helper.setText(R.id.tv_note_name, item.getTitle());
        helper.setText(R.id.tv_note_sum,
                item.getRead_num() + mContext.getResources().getString(R.string.note_read_num));
        helper.setText(R.id.tv_note_nickname, item.getNick_name() + "上传");
        // add_time must parse as a long, since Long.valueOf throws NumberFormatException on a
        // non-numeric string; the value is then formatted by TimeUtil.
        helper.setText(R.id.tv_note_date, TimeUtil.getFormatTime(Long.valueOf(item.getAdd_time())));
        //设置标签
        if (item.getLabel() != null && !item.getLabel().isEmpty()) {
            // "a,b,c" is split on commas into three tags, and a new tag adapter is built on each
            // bind.
            tagFlowLayout.setAdapter(new NoteTagAdapter(AppUtils.StringToList(item.getLabel(), ","), mContext));
        } else {
            // With no labels the tag views are removed, so a recycled row does not show the
            // previous item's tags.
            tagFlowLayout.removeAllViews();
        }
        // A null ext, or one matching no case, clears the icon, so a recycled row does not keep
        // the icon from its previous item.
        switch (item.getExt() == null ? "" : item.getExt()) {
            // The ext fields can serve as case labels only because they are final and initialised
            // with string literals, which makes them compile-time constants.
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

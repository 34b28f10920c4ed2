/*
 * Fills each note row in the search results with the title, read count, uploader, formatted date,
 * a tag layout built from the comma-separated labels, and an icon picked by file type. Rows are
 * recycled, so each branch that finds no data clears what an earlier item may have left: the tag
 * layout is emptied and the icon is cleared through Glide.
 */
package com.pelrelix.studyabroad.ui.home.note.serch;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.IndexSearchListRep;
import com.pelrelix.studyabroad.ui.home.NoteTagAdapter;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * @description: 搜索页面
 */
public class NoteSearchAdapter extends BaseQuickAdapter<IndexSearchListRep.DataBean.NoteListBean, BaseViewHolder> {
    /**
     * Matched against item.getExt() to pick the file-type icon. Any other value leaves the icon
     * empty.
     */
    private final String EXT_IMG = "img";
    private final String EXT_VIDEO = "video";
    private final String EXT_PPT = "ppt";
    private final String EXT_PDF = "pdf";
    private final String EXT_WORD = "word";
    private final String EXT_TXT = "txt";
    public NoteSearchAdapter() {
        // Every row uses the item_home_note layout.
        super(R.layout.item_home_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexSearchListRep.DataBean.NoteListBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_note_icon);
        TagFlowLayout  tag = helper.getView(R.id.tfl_note_tag);

        helper.setText(R.id.tv_note_name,item.getTitle());
        // The read count is followed by a string resource.
        helper.setText(R.id.tv_note_sum,item.getRead_num()+mContext.getResources().getString(R.string.note_read_num));
        // The uploader's nickname is followed by a fixed suffix.
        helper.setText(R.id.tv_note_nickname,item.getNick_name()+"上传");
        // add_time goes through Long.valueOf and then TimeUtil.getFormatTime.
        helper.setText(R.id.tv_note_date, TimeUtil.getFormatTime(Long.valueOf(item.getAdd_time())));
        // Labels are comma-separated, e.g. "a,b" gives two tags. With no label, the tag layout
        // is emptied.
        if(item.getLabel()!= null && !item.getLabel().isEmpty()){
            NoteTagAdapter adapter = new NoteTagAdapter(AppUtils.StringToList(item.getLabel(),","),mContext);
            tag.setAdapter(adapter);
        } else {
            // Without this, a recycled row would still show the tags of the item it showed before.
            tag.removeAllViews();
        }

        // A null or unknown ext clears the icon.
        switch (item.getExt() == null ? "" : item.getExt()){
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

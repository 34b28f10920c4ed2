/*
 * Turns the merged search rows into list items of three kinds. The constructor maps item types 4,
 * 3 and 2 to their layouts, and convert picks the filler method by the holder's view type. Note
 * rows also get tags split from the label on commas and an icon chosen from the row's ext string.
 * Both the tags and the icon are reset when absent, because holders are reused for other rows.
 */
package com.pelrelix.studyabroad.ui.home.search;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.IndexSearchBean;
import com.pelrelix.studyabroad.ui.home.NoteTagAdapter;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HomeSearchAdapter extends BaseMultiItemQuickAdapter<IndexSearchBean, BaseViewHolder> {
    /**
     * These final fields have literal initializers, so they are constant expressions and can serve
     * as case labels in setNoteItem.
     */
    private final String EXT_IMG = "img";
    private final String EXT_VIDEO = "video";
    private final String EXT_PPT = "ppt";
    private final String EXT_PDF = "pdf";
    private final String EXT_WORD = "word";
    private final String EXT_TXT = "txt";

    /**
     * These type numbers match the ones the activity gives rows when it builds them.
     */
    public HomeSearchAdapter(List<IndexSearchBean> data) {
        super(data);
        addItemType(4, R.layout.item_esay_a);
        addItemType(3, R.layout.item_professor);
        addItemType(2, R.layout.item_home_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexSearchBean item) {
        // Keyed on the holder's view type, which comes from the row's item type registered above;
        // any other value leaves the holder unfilled.
        switch (helper.getItemViewType()) {
            case 2:
                setNoteItem(helper, item);
                break;
            case 3:
                setProessorItem(helper, item);
                break;
            case 4:
                setEasyItem(helper, item);
                break;
        }
    }

    private void setEasyItem(BaseViewHolder helper, IndexSearchBean item) {
        helper.setText(R.id.tv_easy_number, item.getNumber());
        helper.setText(R.id.tv_easy_name, item.getName());
        helper.setText(R.id.tv_easy_difficulty, "难度:" + item.getDifficulty());
        // The string resource is the format and the like count is passed as text; a count of 12
        // becomes "12" before it is substituted.
        helper.setText(R.id.tv_easy_recommend_count, String.format(mContext.getResources().getString(R.string.easy_recommend_count), "" + item.getLike_num()));
    }

    private void setProessorItem(BaseViewHolder helper, IndexSearchBean item) {
        helper.setText(R.id.tv_proessor_name, item.getName());
        helper.setText(R.id.tv_proessor_position, item.getPosition());
        // Concatenating with "" makes a String whatever the count's type, so setText takes it as
        // text.
        helper.setText(R.id.tv_proessor_like_num, "" + item.getLike_num());
    }

    private void setNoteItem(BaseViewHolder helper, IndexSearchBean item) {
        ImageView mIvIcon = helper.getView(R.id.iv_note_icon);
        TagFlowLayout tfl_tag = helper.getView(R.id.tfl_note_tag);
        helper.setText(R.id.tv_note_name, item.getTitle());
        helper.setText(R.id.tv_note_sum, item.getRead_num() + mContext.getResources().getString(R.string.note_read_num));
        helper.setText(R.id.tv_note_nickname, item.getNick_name() + "上传");
        helper.setText(R.id.tv_note_date, TimeUtil.getFormatTime(Long.valueOf(item.getAdd_time())));
        if (item.getLabel() != null && !item.getLabel().isEmpty()) {
            // A label "a,b" gives two tags, a and b.
            List<String> datas = AppUtils.StringToList(item.getLabel(), ",");
            NoteTagAdapter mTagAdapter = new NoteTagAdapter(datas, mContext);
            tfl_tag.setAdapter(mTagAdapter);
        } else {
            // A reused holder may still show a previous note's tags, so an empty or null label
            // removes them.
            tfl_tag.removeAllViews();
        }

        // A null ext, or a value outside the six constants, clears the icon.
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
                // Clears whatever icon a reused holder showed last.
                Glide.with(mContext).clear(mIvIcon);
                break;
        }
    }
}

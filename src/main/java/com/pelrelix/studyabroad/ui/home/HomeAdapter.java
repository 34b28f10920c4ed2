package com.pelrelix.studyabroad.ui.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.IndexRep;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds one note row of the home page: title, read count, uploader, date, tags and a file-type
 * icon chosen from the item's ext value. HomeFragment puts its header in front of these rows.
 */
public class HomeAdapter extends BaseQuickAdapter<IndexRep.DataBean.NoteListBean, BaseViewHolder> {

    //图片	jpg
    private final String EXT_IMG = "img";
    //视频	mp4
    private final String EXT_VIDEO = "video";
    private final String EXT_PPT = "ppt";
    //pdf	pdf
    private final String EXT_PDF = "pdf";
    private final String EXT_WORD = "word";
    private final String EXT_TXT = "txt";

    public HomeAdapter() {
        super(R.layout.item_home_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRep.DataBean.NoteListBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_note_icon);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tfl_note_tag);
        helper.setText(R.id.tv_note_name, item.getTitle());
        helper.setText(R.id.tv_note_sum,
                item.getRead_num() + mContext.getResources().getString(R.string.note_read_num));
        helper.setText(R.id.tv_note_nickname, item.getNick_name() + "上传");
        helper.setText(R.id.tv_note_date, TimeUtil.getFormatTime(item.getAdd_time()));
        //设置标签
        // Labels arrive as one comma-separated string, e.g. "a,b" becomes two tags; a row without
        // labels gets an empty adapter so a recycled row does not keep the previous tags.
        tagFlowLayout.setAdapter(new NoteTagAdapter(AppUtils.StringToList(item.getLabel(), ","), mContext));
        // An ext matching no case (or none at all) shows the word icon, the default attachment
        // icon.
        int icon = R.mipmap.word;
        if (item.getExt() != null) {
            switch (item.getExt()) {
                case EXT_IMG:
                    icon = R.mipmap.jpg;
                    break;
                case EXT_VIDEO:
                    icon = R.mipmap.mp4;
                    break;
                case EXT_PPT:
                    icon = R.mipmap.ppt;
                    break;
                case EXT_PDF:
                    icon = R.mipmap.pdf;
                    break;
                case EXT_WORD:
                    icon = R.mipmap.word;
                    break;
                case EXT_TXT:
                    icon = R.mipmap.txt;
                    break;
            }
        }
        Glide.with(mContext).load(icon).into(ivIcon);
    }
}

/*
 * Binds each note from a person's note list into one row of the item_home_note layout.
 * BaseQuickAdapter calls convert for every row it binds, passing the recycled view holder and the
 * DataBean. convert fills in the title, the read and download counts, the formatted add time, a
 * tag flow built from the comma-separated label, and a file-type icon chosen by matching the ext
 * field against the six constants below. The nickname view is hidden in every row.
 */
package com.pelrelix.studyabroad.ui.mine.user.home.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.person.PersonNoteListRep;
import com.pelrelix.studyabroad.ui.home.NoteTagAdapter;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserHomeNoteListAdapter extends BaseQuickAdapter<PersonNoteListRep.DataBean, BaseViewHolder> {

    /**
     * These are compile-time constants, so they can serve as case labels in the switch in convert;
     * a row's ext must equal one of them exactly, case included.
     */
    private final String EXT_IMG = "img";
    private final String EXT_VIDEO = "video";
    private final String EXT_PPT = "ppt";
    private final String EXT_PDF = "pdf";
    private final String EXT_WORD = "word";
    private final String EXT_TXT = "txt";

    public UserHomeNoteListAdapter() {
        super(R.layout.item_home_note);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonNoteListRep.DataBean item) {

        ImageView icon = helper.getView(R.id.iv_note_icon);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tfl_note_tag);
        TextView tvDownloadNum = helper.getView(R.id.tv_note_download_num);
        // Counts are shown as the number followed by a string resource, e.g. a read_num of 12
        // gives "12" followed by the note_read_num text.
        helper.setText(R.id.tv_note_name, item.getTitle()) //笔记名称
                .setText(R.id.tv_note_sum, item.getRead_num()+mContext.getResources().getString(R.string.note_read_num));//阅读量

        tvDownloadNum.setText(item.getDownload_num()+mContext.getResources().getString(R.string.note_download_num));//下载量
        // Visibility is set on every bind, since a recycled row keeps whatever state its last
        // binding left.
        tvDownloadNum.setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_note_nickname).setVisibility(View.GONE);
        helper.setText(R.id.tv_note_date, TimeUtil.getFormatTime(item.getAdd_time()));//时间

        // Tags are parsed from a comma-separated label string, e.g. "a,b" gives two tags; a null
        // or empty label hides the flow layout.
        if(item.getLabel() != null && !item.getLabel().isEmpty()) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new NoteTagAdapter(AppUtils.StringToList(item.getLabel(), ","), mContext));//标签
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }

        // Any ext outside these six strings, or a null ext, clears the icon.
        switch (item.getExt() == null ? "" : item.getExt()){
            case EXT_IMG:
                Glide.with(mContext).load(R.mipmap.jpg).into(icon);
                break;
            case EXT_VIDEO:
                Glide.with(mContext).load(R.mipmap.mp4).into(icon);
                break;
            case EXT_PPT:
                Glide.with(mContext).load(R.mipmap.ppt).into(icon);
                break;
            case EXT_PDF:
                Glide.with(mContext).load(R.mipmap.pdf).into(icon);
                break;
            case EXT_WORD:
                Glide.with(mContext).load(R.mipmap.word).into(icon);
                break;
            case EXT_TXT:
                Glide.with(mContext).load(R.mipmap.txt).into(icon);
                break;
            default:
                Glide.with(mContext).clear(icon);
                break;
        }
    }

}

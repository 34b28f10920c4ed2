/*
 * Shows each attachment string as a row with either an image preview or a file row with a type
 * icon, depending on AppUtils.isImageUrl. Both child views are registered for child clicks, so the
 * hosting screen decides what a tap does.
 */
package com.pelrelix.studyabroad.ui.home.note.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.utils.GlideUtils;

/**
 * 笔记图片/附件
 */

public class NoteImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public NoteImageAdapter() {
        super(R.layout.item_note_info_image);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_note_info_icon);
        LinearLayout llFile = helper.getView(R.id.ll_note_file);
        TextView tvName = helper.getView(R.id.tv_note_file_name);
        ImageView ivFileIcon = helper.getView(R.id.iv_note_file_icon);
        // Each branch sets the visibility of both views because rows are recycled, and a reused
        // row of the other kind would otherwise keep its stale view.
        if (AppUtils.isImageUrl(item)) {
            GlideUtils.loadCenterCrop(mContext, item, imageView);
            llFile.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            String name = AppUtils.getFileName(item);
            tvName.setText(name);
            // The icon is picked by substring, so ".ppt" also matches ".pptx", and any name that
            // is neither ppt nor pdf gets the word icon.
            if (name.contains(".ppt")) {
                Glide.with(mContext).load(R.mipmap.ppt).into(ivFileIcon);
            }else if (name.contains(".pdf")) {
                Glide.with(mContext).load(R.mipmap.pdf).into(ivFileIcon);
            }else{
                Glide.with(mContext).load(R.mipmap.word).into(ivFileIcon);
            }
            llFile.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_note_info_icon);
        helper.addOnClickListener(R.id.ll_note_file);
    }

}

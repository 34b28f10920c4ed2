/*
 * Binds a list of URL strings to item_note_info_image cells. An image URL shows the picture,
 * center-cropped. Any other URL shows a file row with its name and a type icon picked from the
 * file name.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.info;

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

public class NoteImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NoteImageAdapter() {
        super(R.layout.item_note_info_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivIcon = helper.getView(R.id.iv_note_info_icon);
        LinearLayout llNoteFile = helper.getView(R.id.ll_note_file);
        TextView tvFileName = helper.getView(R.id.tv_note_file_name);
        ImageView ivFileIcon = helper.getView(R.id.iv_note_file_icon);

        // Both branches set both visibilities, because a recycled holder may still carry the other
        // branch's state.
        if (AppUtils.isImageUrl(item)) {
            GlideUtils.loadCenterCrop(mContext, item, ivIcon);
            llNoteFile.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            String fileName = AppUtils.getFileName(item);
            tvFileName.setText(fileName);
            // Matching uses contains and checks ppt first, so "slides.pptx" gets the ppt icon. Any
            // name without ".ppt" or ".pdf", such as "notes.docx" or "data.xlsx", gets the word
            // icon.
            if (fileName.contains(".ppt")) {
                Glide.with(mContext).load(R.mipmap.ppt).into(ivFileIcon);
            } else if (fileName.contains(".pdf")) {
                Glide.with(mContext).load(R.mipmap.pdf).into(ivFileIcon);
            } else {
                Glide.with(mContext).load(R.mipmap.word).into(ivFileIcon);
            }
            llNoteFile.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
        }

        // Both ids are registered on every item, whichever is visible, so taps reach the adapter's
        // child click listener with the tapped view's id.
        helper.addOnClickListener(R.id.iv_note_info_icon);
        helper.addOnClickListener(R.id.ll_note_file);
    }
}

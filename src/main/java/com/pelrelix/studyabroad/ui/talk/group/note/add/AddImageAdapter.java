/*
 * Binds image paths to grid cells, where an item equal to the "other" marker is the add-image tile
 * rather than a picture. Real items load through Glide with riv_icon shown. Clicks on riv_icon are
 * passed to the adapter's child-click listener.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.add;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.utils.AppLogger;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.view.RoundImageView;

import java.util.List;

public class AddImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Cell limit that hides the marker: it goes GONE when its adapter position equals position -
     * 1, so with the default 9 a marker at index 8 is hidden.
     */
    public int position = 9;
    public static final String uri = "other";


    public int getPosition() {
        return position;
    }

    public void setPosition(int lastPosition) {
        this.position = lastPosition;
    }

    public AddImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_add_image, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        RoundImageView riv_icon = helper.getView(R.id.riv_icon);
        RoundImageView iv_img = helper.getView(R.id.iv_img);


        AppLogger.d("Position  " + helper.getAdapterPosition() + "  position  " + position);
        // Marker cells hide riv_icon, so only real images show the view that receives the click
        // listener registered below.
        if (uri.equals(item.toString())) {
            if (position - 1 == helper.getAdapterPosition()) {
                iv_img.setVisibility(View.GONE);
            } else {
                iv_img.setVisibility(View.VISIBLE);
            }
            riv_icon.setVisibility(View.GONE);
            iv_img.setImageResource(R.mipmap.addimages);
        } else {
            GlideUtils.loadCenterCrop(mContext, item, iv_img);
            riv_icon.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.riv_icon);
    }
}

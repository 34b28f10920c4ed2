/*
 * Shows picture path strings as grid cells, where the marker string "other" stands for the
 * add-picture cell instead of a picture. Picture cells are loaded center-cropped through
 * GlideUtils and show their delete icon. The marker cell shows the add icon and no delete icon.
 * Every cell reports taps on riv_icon to the host's child-click listener.
 */
package com.pelrelix.studyabroad.ui.home.note.add;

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
    public static final String uri = "other";
    /**
     * This is the add-cell cutoff. With position 10, a marker at index 9 means nine pictures fill
     * the grid, so the add cell is set to GONE; at any other index it stays VISIBLE.
     */
    public int position = 9;

    public AddImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_add_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


        RoundImageView rivIcon = helper.getView(R.id.riv_icon);
        RoundImageView ivImg = helper.getView(R.id.iv_img);
        AppLogger.d("Position " + " " + helper.getAdapterPosition() + "  position  " + position);
        if (uri.equals(item.toString())) {
            if (position - 1 == helper.getAdapterPosition()) {
                ivImg.setVisibility(View.GONE);
            } else {
                ivImg.setVisibility(View.VISIBLE);
            }
            rivIcon.setVisibility(View.GONE);
            ivImg.setImageResource(R.mipmap.addimages);
        } else {
            GlideUtils.loadCenterCrop(mContext,item,ivImg);
            rivIcon.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.riv_icon);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Binds a list of strings into image tiles. The value "other" shows the add-image resource, and
 * any other string is loaded through GlideUtils. The public position field gives a slot count: an
 * "other" tile at index position - 1 is hidden, and riv_icon clicks are reported to the item-child
 * listener.
 */
package com.pelrelix.studyabroad.ui.mine.setting.feedback;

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
     * Slot count: with the default 3, an "other" entry at adapter index 2 is hidden.
     */
    public int position = 3;
    public static final String uri = "other";

    public AddImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_add_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundImageView riv_icon = helper.getView(R.id.riv_icon);
        RoundImageView iv_img = helper.getView(R.id.iv_img);
        AppLogger.d("Position  " + helper.getAdapterPosition() + "  position  " + position);
        if (uri.equals(item.toString())) {
            if (position - 1 == helper.getAdapterPosition()) {
                iv_img.setVisibility(View.GONE);
            } else {
                iv_img.setVisibility(View.VISIBLE);
            }
            riv_icon.setVisibility(View.GONE);
            iv_img.setImageResource(R.mipmap.addimages);
        } else {
            // Real images show riv_icon, while the add tile keeps it hidden.
            GlideUtils.loadCenterCrop(mContext, item, iv_img);
            riv_icon.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.VISIBLE);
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

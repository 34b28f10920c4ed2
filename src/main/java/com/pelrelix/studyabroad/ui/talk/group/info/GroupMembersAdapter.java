/*
 * Shows a row of member avatars, one image URL per item, each loaded center-cropped into the row's
 * icon.
 */
package com.pelrelix.studyabroad.ui.talk.group.info;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.utils.GlideUtils;

public class GroupMembersAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GroupMembersAdapter() {
        super(R.layout.item_easy_info_recommender);
    }

    @Override
    protected void convert(BaseViewHolder helper, String element) {
        ImageView iv_recommender_icon = helper.getView(R.id.iv_recommender_icon);
        LinearLayout ll_recommender = helper.getView(R.id.ll_recommender);
        GlideUtils.loadCenterCrop(mContext, element, iv_recommender_icon);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_recommender.getLayoutParams();
        int[] margins = (int[]) ll_recommender.getTag(R.id.ll_recommender);
        if (margins == null) {
            margins = new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
            ll_recommender.setTag(R.id.ll_recommender, margins);
        }
        // Only the first item has its margins cleared, so the row starts flush; other items keep
        // the margins from the item layout, and requestLayout applies the change.
        if (helper.getAdapterPosition() == 0) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        }
        ll_recommender.requestLayout();
    }
}

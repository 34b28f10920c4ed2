/*
 * Shows each string in the list as a center-cropped image in a horizontal strip, and sets the row
 * container's margins by position. The container's original margins are cached in a view tag on
 * first bind so that recycled holders can restore them.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.professor;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.utils.GlideUtils;

public class EasyInfoRecommenderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EasyInfoRecommenderAdapter() {
        super(R.layout.item_easy_info_recommender);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv= helper.getView(R.id.iv_recommender_icon);
        LinearLayout ll=     helper.getView(R.id.ll_recommender);
        GlideUtils.loadCenterCrop(mContext,item,iv);
        ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) ll.getLayoutParams();
        // The margins are captured before any setMargins call, so a holder first bound at position
        // 0 still stores its layout margins, not zeros; for example, a holder bound at 0 and then
        // reused at 3 gets its saved margins back.
        int[] origin = (int[]) ll.getTag(R.id.ll_recommender);
        if (origin == null) {
            origin = new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
            ll.setTag(R.id.ll_recommender, origin);
        }
        // Only the first item gets its margins zeroed; other positions get back the margins
        // the view had when it was first bound.
        if (helper.getAdapterPosition() == 0) {
            params.setMargins(0,0,0,0);
        } else {
            params.setMargins(origin[0], origin[1], origin[2], origin[3]);
        }
        // Changing the params object in place does not trigger a new layout on its own.
        ll.requestLayout();

    }
}

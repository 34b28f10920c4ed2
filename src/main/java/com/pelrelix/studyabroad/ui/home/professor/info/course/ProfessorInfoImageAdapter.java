/*
 * Binds each header image URL into the recommender item layout and loads it center-cropped into
 * the icon view.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.course;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.utils.GlideUtils;

public class ProfessorInfoImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProfessorInfoImageAdapter() {
        super(R.layout.item_easy_info_recommender);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView headImg = helper.getView(R.id.iv_recommender_icon);
        LinearLayout linearLayout = helper.getView(R.id.ll_recommender);
        GlideUtils.loadCenterCrop(mContext, item, headImg);
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
        // The original margins are saved in a tag, keyed by the layout id, the first time a view
        // is bound. A recycled view whose margins were zeroed at position 0 can then get them back
        // at position 3; without the tag it would keep zero margins everywhere.
        int[] layoutMargins = (int[]) linearLayout.getTag(R.id.ll_recommender);
        if (layoutMargins == null) {
            layoutMargins = new int[]{margin.leftMargin, margin.topMargin, margin.rightMargin, margin.bottomMargin};
            linearLayout.setTag(R.id.ll_recommender, layoutMargins);
        }
        // Only the first item drops its margins, so the strip starts flush with its edge.
        if (helper.getAdapterPosition() == 0) {
            margin.setMargins(0, 0, 0, 0);
        } else {
            margin.setMargins(layoutMargins[0], layoutMargins[1], layoutMargins[2], layoutMargins[3]);
        }
        linearLayout.requestLayout();
    }
}

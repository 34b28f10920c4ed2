package com.pelrelix.studyabroad.ui.home.easy.info.professor;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.utils.GlideUtils;

/**
 * Horizontal strip of recommender avatars; each item is an image URL string.
 */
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
        // Only the first item gets its margins zeroed; other positions keep the margins they
        // already carry.
        if (helper.getAdapterPosition() == 0) {
            params.setMargins(0,0,0,0);
        }
        ll.requestLayout();

    }
}

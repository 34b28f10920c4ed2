/*
 * Binds course list items, one row per EasyaListRep.DataBean, into the item_esay_a layout, showing
 * number, name, difficulty prefixed with 难度: and a like count.
 */
package com.pelrelix.studyabroad.ui.home.easy.info;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;

public class EasyInfoAdapter extends BaseQuickAdapter<EasyaListRep.DataBean, BaseViewHolder> {

    public EasyInfoAdapter() {
        super(R.layout.item_esay_a);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyaListRep.DataBean item) {
        helper.setText(R.id.tv_easy_number, item.getNumber());
        helper.setText(R.id.tv_easy_name, item.getName());
        helper.setText(R.id.tv_easy_difficulty, "难度:" + item.getDifficulty());
        // like_num is turned into a String before it is passed to the easy_recommend_count format.
        helper.setText(R.id.tv_easy_recommend_count, String.format(
                mContext.getResources().getString(R.string.easy_recommend_count), item.getLike_num()+""));
    }

}

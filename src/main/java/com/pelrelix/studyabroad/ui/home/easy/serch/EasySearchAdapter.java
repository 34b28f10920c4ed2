/*
 * Binds each search result to a row of item_esay_a. The row shows the item's number, its name, its
 * difficulty after a fixed label, and its like count placed into the easy_recommend_count string
 * pattern. The activity supplies the data through setNewData and addData.
 */
package com.pelrelix.studyabroad.ui.home.easy.serch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;

public class EasySearchAdapter extends BaseQuickAdapter<EasyaListRep.DataBean, BaseViewHolder> {

    public EasySearchAdapter() {
        super(R.layout.item_esay_a);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyaListRep.DataBean item) {
        helper.setText(R.id.tv_easy_number, item.getNumber());
        helper.setText(R.id.tv_easy_name, item.getName());
        helper.setText(R.id.tv_easy_difficulty, "难度:" + item.getDifficulty());
        // like_num is turned into a String by appending "" before it is formatted into the
        // resource pattern.
        helper.setText(R.id.tv_easy_recommend_count, String.format(mContext.getResources().getString(R.string.easy_recommend_count), item.getLike_num() + ""));
    }
}

/*
 * Fills each item_esay_a row from one entry: its number, its name, its difficulty after the "难度:"
 * label, and its like count placed into the easy_recommend_count format string. BaseQuickAdapter
 * calls convert for every row it binds.
 */
package com.pelrelix.studyabroad.ui.home.easy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;

public class EasyAdapter extends BaseQuickAdapter<EasyaListRep.DataBean,BaseViewHolder>{

    public EasyAdapter() {
        super(R.layout.item_esay_a);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyaListRep.DataBean item) {
        helper.setText(R.id.tv_easy_number,item.getNumber());
        helper.setText(R.id.tv_easy_name,item.getName());
        helper.setText(R.id.tv_easy_difficulty,"难度:"+item.getDifficulty());
        // Appending an empty string turns like_num into a String before String.format places it in
        // the resource text.
        helper.setText(R.id.tv_easy_recommend_count,String.format(mContext.getResources().getString(R.string.easy_recommend_count),item.getLike_num()+""));
    }
}

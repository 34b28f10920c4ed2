/*
 * Binds one row per EasyaListRep.DataBean item: its number, its name, a difficulty label, and a
 * recommendation count built from a string-resource format.
 */
package com.pelrelix.studyabroad.ui.home.professor.info;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;

public class ProfessorInfoAdapter extends BaseQuickAdapter<EasyaListRep.DataBean, BaseViewHolder> {
    public ProfessorInfoAdapter() {
        super(R.layout.item_esay_a);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyaListRep.DataBean item) {



        helper.setText(R.id.tv_easy_number, item.getNumber());
        helper.setText(R.id.tv_easy_name, item.getName());
        helper.setText(R.id.tv_easy_difficulty, "难度:" + item.getDifficulty());
        // The like count is turned into a string before String.format inserts it into the
        // resource's pattern.
        helper.setText(R.id.tv_easy_recommend_count, String.format(mContext.getResources().getString(R.string.easy_recommend_count), item.getLike_num() + ""));
    }
}

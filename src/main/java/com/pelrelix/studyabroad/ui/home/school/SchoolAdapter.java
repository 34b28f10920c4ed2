/*
 * Fills each row of item_choose_school with the item's getName_en in tv_item_school_name. Row
 * clicks are wired by the screen, and the displayed list is swapped through setNewData.
 */
package com.pelrelix.studyabroad.ui.home.school;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.user.UserSchooleListRep;

/**
 * @Description: 选择学校的adapter
 */
public class SchoolAdapter extends BaseQuickAdapter<UserSchooleListRep.DataBean, BaseViewHolder> {
    public SchoolAdapter() {
        super(R.layout.item_choose_school);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSchooleListRep.DataBean item) {
        // 给item设置值
        helper.setText(R.id.tv_item_school_name, item.getName_en());
    }
}

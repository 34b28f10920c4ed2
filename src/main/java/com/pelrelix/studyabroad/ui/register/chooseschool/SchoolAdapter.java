/*
 * Fills each row with a school entry from the bind response, showing only its school name.
 */
package com.pelrelix.studyabroad.ui.register.chooseschool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.user.SchooleBindRep;

public class SchoolAdapter extends BaseQuickAdapter<SchooleBindRep.DataBean.SchoolListBean,BaseViewHolder> {

    public SchoolAdapter() {
        // The base adapter inflates this row layout for every item.
        super(R.layout.item_choose_school);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchooleBindRep.DataBean.SchoolListBean item) {
        helper.setText(R.id.tv_item_school_name,item.getSchool_name());
    }
}

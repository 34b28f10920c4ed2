/*
 * List adapter that shows each GroupShortNameListRep.DataBean's name in the text view of the
 * item_add_esay_professor row, including the keyword row the activity adds first.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy.course;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.group.GroupShortNameListRep;

public class AddEasyCourseAdapter extends BaseQuickAdapter<GroupShortNameListRep.DataBean, BaseViewHolder> {
    public AddEasyCourseAdapter() {
        super(R.layout.item_add_esay_professor);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupShortNameListRep.DataBean item) {
        helper.setText(R.id.tv_add_esay_professor, item.getName());
    }
}

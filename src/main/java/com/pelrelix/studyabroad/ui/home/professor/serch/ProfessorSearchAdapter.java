/*
 * Binds each teacher row in the search results to item_professor, filling in name, position and
 * like count.
 */
package com.pelrelix.studyabroad.ui.home.professor.serch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;

public class ProfessorSearchAdapter extends BaseQuickAdapter<TeachListsRep.DataBean, BaseViewHolder> {

    public ProfessorSearchAdapter() {
        super(R.layout.item_professor);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachListsRep.DataBean item) {
        helper.setText(R.id.tv_proessor_name,item.getName());
        helper.setText(R.id.tv_proessor_position,item.getPosition());
        // Concatenation passes a string rather than an int, so the count is not read as a
        // string-resource id.
        helper.setText(R.id.tv_proessor_like_num,""+item.getLike_num());
    }

}

/*
 * Fills one item_professor row per TeachListsRep.DataBean with the professor's name, position and
 * like count.
 */
package com.pelrelix.studyabroad.ui.home.professor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;

public class ProfessorAdapter extends BaseQuickAdapter<TeachListsRep.DataBean, BaseViewHolder> {

    public ProfessorAdapter() {
        super(R.layout.item_professor);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachListsRep.DataBean item) {
        helper.setText(R.id.tv_proessor_name, item.getName());
        helper.setText(R.id.tv_proessor_position, item.getPosition());
        // Appending "" turns the like count into a String, so the text overload of setText is
        // used.
        helper.setText(R.id.tv_proessor_like_num, item.getLike_num() + "");
    }
}

/*
 * List adapter that binds each TeachListsRep.DataBean to one row of layout item_add_esay_professor
 * and sets only the bean's name, including for the keyword row the activity puts at position 0.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy.professor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;

public class AddEasyProfessorAdapter extends BaseQuickAdapter<TeachListsRep.DataBean, BaseViewHolder> {

    public AddEasyProfessorAdapter() {
        super(R.layout.item_add_esay_professor);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachListsRep.DataBean item) {
        helper.setText(R.id.tv_add_esay_professor, item.getName());
    }
}

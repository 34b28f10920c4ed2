/*
 * Binds a list of teacher entries into rows. Each row shows the entry's name and an image whose
 * selected state follows the item's isSelected flag. No click handling is set here.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluate;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;

public class ProfessorEvaluationAdapter extends BaseQuickAdapter<EasyaInfoRep.DataBean.TeachListBean, BaseViewHolder> {

    public ProfessorEvaluationAdapter() {
        super(R.layout.item_easy_evaluation_professor);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyaInfoRep.DataBean.TeachListBean item) {
        helper.setText(R.id.tv_proessor_nickname, item.getName());

        ImageView ivSelected = helper.getView(R.id.iv_proessor_selected);
        // This is set on every bind, so a reused row does not keep the previous item's selection.
        ivSelected.setSelected(item.isSelected());
    }
}

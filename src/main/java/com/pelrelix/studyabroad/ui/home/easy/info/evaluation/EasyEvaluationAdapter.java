/*
 * Binds each teacher to a row that shows its name and a marker whose selected state mirrors the
 * item's own selected flag.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluation;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;

/**
 * Easy_a 点评的教授列表
 */
public class EasyEvaluationAdapter extends BaseQuickAdapter<EasyaInfoRep.DataBean.TeachListBean, BaseViewHolder> {

    public EasyEvaluationAdapter() {
        super(R.layout.item_easy_evaluation_professor);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyaInfoRep.DataBean.TeachListBean item) {
        helper.setText(R.id.tv_proessor_nickname, item.getName());
        // Selection lives on the item, so the activity must change the flag and notify the adapter
        // for the marker to redraw.
        helper.getView(R.id.iv_proessor_selected).setSelected(item.isSelected());
    }
}

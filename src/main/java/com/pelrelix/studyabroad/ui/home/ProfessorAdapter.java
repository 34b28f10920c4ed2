/*
 * Fills item_home_professor rows from the professor entries of the index response, showing each
 * one's like count, name and position. HomeFragment shows this list horizontally in its header.
 */
package com.pelrelix.studyabroad.ui.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.IndexRep;

public class ProfessorAdapter extends BaseQuickAdapter<IndexRep.DataBean.TeachListBean, BaseViewHolder> {
    public ProfessorAdapter() {
        super(R.layout.item_home_professor);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRep.DataBean.TeachListBean item) {
        ImageView imageView = helper.getView(R.id.iv_proessor_icon);
        // Appending "" turns the count into a String, so setText treats it as text rather than as
        // a string resource id.
        helper.setText(R.id.tv_proessor_like_sum, item.getLike_num() + "");
        helper.setText(R.id.tv_proessor_nickname, item.getName());
        helper.setText(R.id.tv_proessor_course, item.getPosition());
    }
}

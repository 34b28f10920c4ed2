/*
 * Binds each teaching-list bean to one row of the item_esay_group layout, showing the bean's name
 * and copying its selected flag onto the row's image, so a row changes only when the owning dialog
 * changes the flag and asks for a rebind.
 */
package com.pelrelix.studyabroad.view.dialog;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;

public class EasyGroupeAdapter extends BaseQuickAdapter<EasyaInfoRep.DataBean.TeachListBean, BaseViewHolder> {
    public EasyGroupeAdapter() {
        super(R.layout.item_esay_group);
    }

    /**
     * Runs on every bind, and setSelected writes the flag each time whether it is true or false,
     * so a recycled row never keeps the previous bean's selection.
     */
    @Override
    protected void convert(BaseViewHolder helper, EasyaInfoRep.DataBean.TeachListBean item) {
        ImageView view=helper.getView(R.id.iv_easy_group_name);
        helper.setText(R.id.tv_easy_group_name,item.getName());
        view.setSelected(item.isSelected());
    }
}

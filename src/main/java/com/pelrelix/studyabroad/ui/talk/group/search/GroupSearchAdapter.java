/*
 * Renders each search result as one item_group_search row whose tv_group_name shows the group's
 * easya_number; the activity replaces, appends and clears the data and reads rows back on click.
 */
package com.pelrelix.studyabroad.ui.talk.group.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.group.GroupIndexRep;

public class GroupSearchAdapter extends BaseQuickAdapter<GroupIndexRep.DataBean, BaseViewHolder> {

    public GroupSearchAdapter() {
        super(R.layout.item_group_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupIndexRep.DataBean item) {
        helper.setText(R.id.tv_group_name,item.getEasya_number());
    }
}

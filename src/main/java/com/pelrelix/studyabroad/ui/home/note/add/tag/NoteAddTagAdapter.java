/*
 * Shows each search result as one row of the tag list, wrapped in hash marks, so art displays as
 * #art#.
 */
package com.pelrelix.studyabroad.ui.home.note.add.tag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;

/**
 * 标签
 */

public class NoteAddTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NoteAddTagAdapter() {
        super(R.layout.item_add_esay_professor);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_add_esay_professor, "#" + item + "#");
    }
}

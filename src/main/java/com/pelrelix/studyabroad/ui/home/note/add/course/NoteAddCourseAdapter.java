package com.pelrelix.studyabroad.ui.home.note.add.course;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.user.EasyaTeachSeachRep;

/**
 * Shows search results as rows of course name and teacher name in the single item layout passed to
 * the base adapter. The activity either replaces or appends its data.
 */
public class NoteAddCourseAdapter extends BaseQuickAdapter<EasyaTeachSeachRep.DataBean, BaseViewHolder> {


    public NoteAddCourseAdapter() {
        super(R.layout.item_note_add_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyaTeachSeachRep.DataBean item) {
        helper.setText(R.id.note_add_course_name, item.getEasya_name());
        helper.setText(R.id.note_add_teach_name, item.getTeach_name());
    }
}

/*
 * Fills each education entry of the profile reply into an item_mine_education row as text: school,
 * education, major and enrolment time. BaseQuickAdapter calls convert once per visible item with a
 * reused holder, so every field is set each time.
 */
package com.pelrelix.studyabroad.ui.mine.edit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.user.PersonDataRep;

public class EducationListAdapter extends BaseQuickAdapter<PersonDataRep.DataBean.EducationListBean,BaseViewHolder> {

    public EducationListAdapter() {
        super(R.layout.item_mine_education);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonDataRep.DataBean.EducationListBean item) {
        helper.setText(R.id.tv_education_school,item.getSchool());
        helper.setText(R.id.tv_education_education,item.getEducation());
        helper.setText(R.id.tv_education_major,item.getMajor());
        helper.setText(R.id.tv_education_enrolment_time,item.getEnrolment_time());
    }
}

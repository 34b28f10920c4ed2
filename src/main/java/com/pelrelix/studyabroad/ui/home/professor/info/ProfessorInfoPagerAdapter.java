/*
 * Supplies one course fragment per entry of the professor's course list to the view pager.
 * setTeach_list swaps the list and notifies the pager. Both the count and each page come from that
 * list, so getItem(i) is valid for 0 through size minus one. The dataBean field is stored
 * separately and is not read by the paging methods.
 */
package com.pelrelix.studyabroad.ui.home.professor.info;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;
import com.pelrelix.studyabroad.data.index.teach.TeachInfoRep;
import com.pelrelix.studyabroad.ui.home.professor.info.course.ProfessorInfoCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProfessorInfoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so getCount returns 0 before the first load.
     */
    private List<TeachInfoRep.DataBean.CourseListBean> teach_list = new ArrayList<>();

    public ProfessorInfoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return ProfessorInfoCourseFragment.newInstance(teach_list.get(i));
    }

    public List<TeachInfoRep.DataBean.CourseListBean> getTeach_list() {
        return teach_list;
    }

    public void setTeach_list(List<TeachInfoRep.DataBean.CourseListBean> teach_list) {
        // The list is stored by reference, not copied.
        this.teach_list = teach_list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return teach_list.size();
    }


    private EasyaInfoRep.DataBean dataBean;


    public EasyaInfoRep.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(EasyaInfoRep.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    // Forces all pages to be recreated whenever the course list changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}

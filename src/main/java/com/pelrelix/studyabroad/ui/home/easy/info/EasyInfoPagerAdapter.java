/*
 * Supplies one EasyProfessorInfoFragment per teacher of the loaded course to the details
 * ViewPager. The teacher list sets the page count, and every page also receives the whole course
 * details and its own index.
 */
package com.pelrelix.studyabroad.ui.home.easy.info;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;
import com.pelrelix.studyabroad.ui.home.easy.info.professor.EasyProfessorInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class EasyInfoPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so the pager has zero pages before the first load.
     */
    private List<EasyaInfoRep.DataBean.TeachListBean> teach_list = new ArrayList<>();
    private EasyaInfoRep.DataBean dataBean;

    public EasyInfoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        EasyaInfoRep.DataBean.TeachListBean teachListBean = teach_list.get(position);
        return EasyProfessorInfoFragment.newInstance(teachListBean, dataBean, position);
    }

    public List<EasyaInfoRep.DataBean.TeachListBean> getTeach_list() {
        return teach_list;
    }

    public void setTeach_list(List<EasyaInfoRep.DataBean.TeachListBean> teach_list) {
        this.teach_list = teach_list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return teach_list.size();
    }

    public EasyaInfoRep.DataBean getDataBean() {
        return dataBean;
    }

    /**
     * Does not refresh the pages itself; set it before setTeach_list so the rebuild triggered
     * there sees the new value.
     */
    public void setDataBean(EasyaInfoRep.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all fragments, so
        // reloaded details reach pages already shown.
        return POSITION_NONE;
    }
}

/*
 * Callbacks the course details presenter drives: showing the loaded course and delivering a
 * group-join result, with or without the chosen teacher.
 */
package com.pelrelix.studyabroad.ui.home.easy.info;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.group.GroupAddRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupRep;

public interface EasyInfoView extends BaseView {
    void showData(EasyaInfoRep easyaInfoRep);

    void onSuccess(GroupAddRep rep);

    void onSuccess(EaysaAddGroupRep rep, EasyaInfoRep.DataBean.TeachListBean item);
}

/*
 * Callbacks the presenter runs on the main thread: one receives every school-bind reply, the other
 * only successful default-school binds.
 */
package com.pelrelix.studyabroad.ui.register.schoolinfo;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.user.BindDefaultSchoolRep;
import com.pelrelix.studyabroad.data.user.SchooleBindRep;

public interface SchoolInfoView extends BaseView {
    void onSchooleBindSuccess(SchooleBindRep rep);

    void onBindDefaultSuccessSchoole(BindDefaultSchoolRep rep);
}

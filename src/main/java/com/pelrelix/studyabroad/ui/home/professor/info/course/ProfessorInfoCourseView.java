/*
 * Lists the callbacks the course presenter drives; onSuccess hands back the add-group response for
 * the fragment to apply.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.course;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupRep;

public interface ProfessorInfoCourseView extends BaseView {
    void showData(String e);

    void onSuccess(EaysaAddGroupRep rep);
}

/*
 * Receives the professor presenter's successful results: a first page that replaces the list, or a
 * later page that is appended.
 */
package com.pelrelix.studyabroad.ui.home.professor;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;

public interface ProfessorView extends BaseView{

    void showData(TeachListsRep rep);

    void showMoreData(TeachListsRep rep);

}

/*
 * Screen contract for a professor's details: showData takes the loaded TeachInfoRep, and
 * showSuccess takes a TeachCommentlikeRep with an int type.
 */
package com.pelrelix.studyabroad.ui.home.professor.info;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeRep;
import com.pelrelix.studyabroad.data.index.teach.TeachInfoRep;

public interface ProfessorInfoView extends BaseView {
    void showData(TeachInfoRep teachInfoRep);

    void showSuccess(TeachCommentlikeRep data, int type);
}

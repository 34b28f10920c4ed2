/*
 * Callbacks the presenter uses to hand parsed replies to the screen, on top of BaseView's loading,
 * toast and error methods.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluationlist;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentListRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeRep;

/**
 * 名称：导师评价列表的View
 */

public interface ProfessorEvaluationListView extends BaseView {
    void showData(TeachCommentListRep teachCommentListRep);

    void showMoreData(TeachCommentListRep teachCommentListRep);

    /**
     * position is the adapter row whose vote was sent, so that row can be updated in place.
     */
    void showSuccess(TeachCommentlikeRep teachCommentlikeRep, int position);
}

/*
 * Callbacks the presenter uses to deliver results to the screen: showData replaces the list,
 * showMoreData appends a page, and showSuccess updates one row by position.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluationlist;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentListRep;

public interface EasyEvaluationListView extends BaseView {
    void showData(EasyaCommentListRep easyaCommentListRep);

    void showMoreData(EasyaCommentListRep easyaCommentListRep);

    void showSuccess(EasyaCommentLikeRep easyaCommentLikeRep, int position);
}

/*
 * The contract the presenter uses to hand a successful like reply and its row position back.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.professor;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeRep;

public interface EasyProfessorInfoView extends BaseView {
    void showSuccess(EasyaCommentLikeRep rep,int position);
}

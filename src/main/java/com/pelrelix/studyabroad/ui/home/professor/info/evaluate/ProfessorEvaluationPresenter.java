/*
 * Runs a comment save for the attached view. It shows loading, calls the model, and on each
 * callback hides loading and reports the outcome. Every step first checks isViewAttached, so
 * nothing happens when the view is gone, whether that is before the call or when the reply arrives
 * after the screen was destroyed.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluate;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentSaveRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentSaveReq;

public class ProfessorEvaluationPresenter extends BasePresenter<ProfessorEvaluationView> {

    public void onCommentSave(TeachCommentSaveReq req) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();

        ProfessorEvaluationModel.onCommentSave(req, new MvpCallback<TeachCommentSaveRep>() {
            @Override
            public void onSuccess(TeachCommentSaveRep rep) {
                if (!isViewAttached()) {
                    return;
                }

                getView().hideLoading();

                // A reply can arrive but still report failure. In that case the server's msg is
                // shown as a toast and the screen stays open.
                if (rep.isSuccess()) {
                    getView().showSuccess();
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }

                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }

                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

/*
 * Sits between ProfessorInfoActivity and ProfessorInfoModel. It starts each request only when a
 * view is attached, then turns replies into view calls. A profile reply with its success flag set
 * hides the empty layout and goes to showData; any other outcome leaves the empty layout at status
 * 2. A vote shows loading first, and each outcome that reaches the view hides it and then calls
 * showSuccess, a toast, or showErr.
 */
package com.pelrelix.studyabroad.ui.home.professor.info;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeReq;
import com.pelrelix.studyabroad.data.index.teach.TeachInfoRep;
import com.pelrelix.studyabroad.data.index.teach.TeachInfoReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class ProfessorInfoPresenter extends BasePresenter<ProfessorInfoView> {


    public void getProfessorInfo(TeachInfoReq req, EmptyLayout emptyLayout){
        if (!isViewAttached())
            return;

        ProfessorInfoModel.getProfessorInfo(req, new MvpCallback<TeachInfoRep>() {
            @Override
            public void onSuccess(TeachInfoRep rep) {
                // The view can detach while the request is in flight, so each callback checks
                // again before using it.
                if (!isViewAttached())
                    return;

                if(rep.isSuccess()){
                    emptyLayout.hide();
                    getView().showData(rep);
                }else{
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    // Status 2 is the value set on every failure path in this presenter, here with
                    // the reply's own message.
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached())
                    return;

                emptyLayout.setEmptyMessage(msg);
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {
                // Model errors arrive with no message, so only the status is changed.
                emptyLayout.setEmptyStatus(2);
            }
        });
    }


    public void onCommentLike(TeachCommentlikeReq req,int position) {
        if (!isViewAttached())
            return;
        // Loading is shown before the request; onSuccess, onFailure and onError each hide it when
        // the view is still attached.
        getView().showLoading();
        ProfessorInfoModel.onCommentLike(req, new MvpCallback<TeachCommentlikeRep>() {
            @Override
            public void onSuccess(TeachCommentlikeRep rep) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();

                if(rep.isSuccess()){
                    // position is carried through unchanged, so the view updates the row that was
                    // tapped.
                    getView().showSuccess(rep,position);
                }else{
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached())
                    return;

                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // Unlike onFailure, which shows the message, this path calls the view's generic
                // showErr.
                getView().showErr();
            }
        });
    }
}

/*
 * Turns a like or dislike tap into a model call and routes the outcome back to the attached view,
 * keeping the row position so the fragment can update that row.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.professor;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeReq;

public class EasyProfessorInfoPresenter extends BasePresenter<EasyProfessorInfoView> {
    public void onCommentLike(EasyaCommentLikeReq req,final int position) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The callback captures the position, and each branch re-checks attachment because the
        // reply can arrive after onDestroy has detached the view.
        EasyProfessorInfoModel.onCommentLike(req, new MvpCallback<EasyaCommentLikeRep>() {
            @Override
            public void onSuccess(EasyaCommentLikeRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // A reply the server marks unsuccessful shows its message instead of changing the
                // row.
                if (rep.isSuccess()) {
                    getView().showSuccess(rep,position);
                }else{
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
                // showErr is the path for network and parse errors reported by the model.
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

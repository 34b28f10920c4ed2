/*
 * Mediates between the evaluation screen and EasyEvaluationModel. onCommentSave shows loading and
 * sends the request. When the reply arrives it hides loading and either reports success or shows a
 * message.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluation;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentSaveRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentSaveReq;

/**
 * Easy_a点评的页面
 */

public class EasyEvaluationPresenter extends BasePresenter<EasyEvaluationView> {

    public EasyEvaluationPresenter(){

    }

    public void onCommentSave(EasyaCommentSaveReq req) {
        // With no view attached nothing is sent, so no loading indicator is left showing.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        EasyEvaluationModel.onCommentSave(req, new MvpCallback<EasyaCommentSaveRep>() {
            @Override
            public void onSuccess(EasyaCommentSaveRep rep) {
                // The reply can arrive after onDestroy has detached the view, so each callback
                // that touches the view checks again first.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // A reply that parsed but is not marked as a success shows the server's message
                // instead of closing the screen.
                if(rep.isSuccess()){
                    getView().showSuccess();
                }else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(errMsg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // Used for errors from the model, which carry no message text.
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}

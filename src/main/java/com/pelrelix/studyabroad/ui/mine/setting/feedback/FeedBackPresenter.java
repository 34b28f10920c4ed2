/*
 * Links FeedBackView to the network models: it shows a loading state, starts a feedback submission
 * or an image upload, and maps the outcome onto the view. Every callback first checks that a view
 * is still attached, so results that arrive after detachView are dropped.
 */
package com.pelrelix.studyabroad.ui.mine.setting.feedback;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.advice.AdviceIndexRep;
import com.pelrelix.studyabroad.data.advice.AdviceIndexReq;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;
import com.pelrelix.studyabroad.ui.home.note.add.NoteAddModel;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    public void onAdviceIndex(AdviceIndexReq req) {
        if (!isViewAttached()) return;
        getView().showLoading();
        FeedBackModel.onAdviceIndex(req, new MvpCallback<AdviceIndexRep>() {
            @Override
            public void onSuccess(AdviceIndexRep indexRep) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                // A parsed response can still report failure, and its message is then shown as a
                // toast.
                if (indexRep.isSuccess()) {
                    getView().onSaveSuccess();
                } else {
                    getView().showToast(indexRep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uploads one image through NoteAddModel and passes its batch index back unchanged with the
     * response.
     */
    public void onUpLoad(UpLoadReq req, int position) {
        if (!isViewAttached()) return;
        getView().showLoading();
        NoteAddModel.onUpload(req, new MvpCallback<UpLoadRep>() {
            @Override
            public void onSuccess(UpLoadRep upLoadRep) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                if (upLoadRep.isSuccess()) {
                    // Only successful uploads reach onUpLoadSuccess; rejected ones just show their
                    // message.
                    getView().onUpLoadSuccess(upLoadRep, position);
                } else {
                    getView().showToast(upLoadRep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().hideLoading();
                // Network errors show the generic error view instead of a message.
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

/*
 * Connects OtherInfoView to OtherInfoModel. It shows loading, sends the request, and on each
 * callback hides loading and routes the result: server success to onPersonDataSaveSuccess, a
 * rejected request to a toast with the server's message, and an error to showErr. Every callback
 * first returns if the view has been detached.
 */
package com.pelrelix.studyabroad.ui.register.otherinfo;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.PersonDataSaveRep;
import com.pelrelix.studyabroad.data.user.PersonDataSaveReq;

public class OtherInfoPresenter extends BasePresenter<OtherInfoView> {

    public void onPersonDataSave(PersonDataSaveReq req) {
        // Without an attached view no request is sent and no loading is shown.
        if (!isViewAttached())
            return;
        getView().showLoading();
        OtherInfoModel.onPersonDataSave(req, new MvpCallback<PersonDataSaveRep>() {
            @Override
            public void onSuccess(PersonDataSaveRep rep) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                // A parsed response can still report failure; that case shows the server's message
                // instead of advancing.
                if (rep.isSuccess()) {
                    getView().onPersonDataSaveSuccess();
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            // OtherInfoModel's observer calls only onSuccess and onError, so this handler is not
            // reached from it.
            @Override
            public void onFailure(String msg) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

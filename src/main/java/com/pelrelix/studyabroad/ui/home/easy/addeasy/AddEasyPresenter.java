/*
 * Drives the add-rating call: it shows loading on the view, calls AddEasyModel, and on each
 * outcome hides loading and then either reports success, shows the server's message or shows a
 * generic error.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaAddRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaAddReq;

public class AddEasyPresenter extends BasePresenter<AddEasyView> {

    public void onAddEasy(EasyaAddReq req) {
        // Each callback below rechecks attachment because the reply can arrive after the activity
        // has detached.
        if (!isViewAttached()) return;

        getView().showLoading();

        AddEasyModel.onAddEasy(req, new MvpCallback<EasyaAddRep>() {
            @Override
            public void onSuccess(EasyaAddRep rep) {
                if (!isViewAttached()) return;

                getView().hideLoading();
                // A parsed reply can still report failure; then the server message is shown and
                // the screen stays open.
                if (rep.isSuccess()) {
                    getView().onAddEasySuccess(rep);
                } else getView().showToast(rep.getMsg());
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) return;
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

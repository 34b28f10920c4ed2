/*
 * Sends the password change through ResetPswModel and maps the outcome onto the view. A loading
 * indicator covers the request; onSuccess runs when the server accepts; a toast shows the server
 * or failure message otherwise; showErr runs on transport errors. Each reply checks isViewAttached
 * first, so nothing reaches a detached view.
 */
package com.pelrelix.studyabroad.ui.mine.setting.resetPsw;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserResetPswRep;
import com.pelrelix.studyabroad.data.user.UserResetPswReq;

public class ResetPswPresenter extends BasePresenter<ResetPswView> {

    public void onResetPsw(UserResetPswReq req){
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        ResetPswModel.onResetPsw(req, new MvpCallback<UserResetPswRep>() {
            @Override
            public void onSuccess(UserResetPswRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // A reply that parsed but reports failure shows the server's message and leaves
                // the screen open.
                if (rep.isSuccess()) {
                    getView().onSuccess();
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

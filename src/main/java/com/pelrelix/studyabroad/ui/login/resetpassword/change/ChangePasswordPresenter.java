/*
 * Turns a password reset request into view updates. It shows loading and calls
 * ChangePasswordModel. On the main-thread callback it hides loading, then calls onSuccess, shows a
 * toast with the server or failure message, or calls showErr. Every branch first checks that the
 * view is still attached, because the reply arrives after a network call and the activity may have
 * been destroyed meanwhile.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword.change;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginResetPasswordRep;
import com.pelrelix.studyabroad.data.login.LoginResetPasswordReq;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {
    public void onLoginResetPassword(LoginResetPasswordReq req) {
        // Without an attached view nothing is sent at all.
        if (!isViewAttached())
            return;
        getView().showLoading();
        ChangePasswordModel.onLoginResetPassword(req, new MvpCallback<LoginResetPasswordRep>() {
            @Override
            public void onSuccess(LoginResetPasswordRep rep) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                if (rep.isSuccess()) {
                    getView().onSuccess();
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                getView().showToast(message);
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

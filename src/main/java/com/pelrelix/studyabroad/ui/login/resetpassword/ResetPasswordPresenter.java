/*
 * Drives the two steps of a forgotten-password flow: requesting a verification code and checking
 * the code the user enters. Each public method returns early when no view is attached, shows
 * loading, hands the request to ResetPasswordModel and maps the callback onto the view. An
 * accepted response (isSuccess true) reaches onSuccess or onCheckSuccess, and a refused one shows
 * its message as a toast. onFailure shows the given message, and onError shows the generic error.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckRep;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckReq;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeRep;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeReq;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    /**
     * Requests a code. On an accepted response only onSuccess is called, and the response itself
     * is not passed on.
     */
    public void onLoginForgetCode(LoginForgetCodeReq req) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        ResetPasswordModel.onLoginForgetCode(req, new MvpCallback<LoginForgetCodeRep>() {
            @Override
            public void onSuccess(LoginForgetCodeRep rep) {
                // The view is checked again because the callback can run after the view was
                // detached, and hideLoading would otherwise reach a missing view.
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

    /**
     * Checks an entered code. Unlike onLoginForgetCode, the accepted response goes to
     * onCheckSuccess so the view can read its fields.
     */
    public void onLoginForgetCodeCheck(LoginForgetCodeCheckReq req) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        ResetPasswordModel.onLoginForgetCodeCheck(req, new MvpCallback<LoginForgetCodeCheckRep>() {
            @Override
            public void onSuccess(LoginForgetCodeCheckRep rep) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                if (rep.isSuccess()) {
                    getView().onCheckSuccess(rep);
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

            // Nothing to do here, since the other three branches already hide loading.
            @Override
            public void onComplete() {

            }
        });
    }
}

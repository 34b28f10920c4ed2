/*
 * Links the verification screen to SecurityCodeModel: each action shows a loading indicator,
 * starts the request, hides the indicator on any outcome and reports back. Every callback first
 * checks isViewAttached, because replies arrive asynchronously and the activity detaches in
 * onDestroy; without that check a late reply would reach a destroyed screen.
 */
package com.pelrelix.studyabroad.ui.login.securitycode;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginCodeReq;
import com.pelrelix.studyabroad.data.login.LoginMobileCodeRep;
import com.pelrelix.studyabroad.data.login.LoginMobileCodeReq;
import com.pelrelix.studyabroad.data.login.LoginRep;

public class SecurityCodePresenter extends BasePresenter<SecurityCodeView> {

    public void onLoginMobileCode(LoginMobileCodeReq req) {
        // If no view is attached, nothing is sent and no loading indicator is shown.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        SecurityCodeModel.onLoginMobileCode(req, new MvpCallback<LoginMobileCodeRep>() {
            @Override
            public void onSuccess(LoginMobileCodeRep data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // The server message is shown on both success and refusal; only a reply whose
                // isSuccess is true goes on to onGetCodeSuccess, which restarts the timer.
                getView().showToast(data.getMsg());
                if (data.isSuccess()) {
                    getView().onGetCodeSuccess();
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(err);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // Network or parse failures carry no message, so showErr is called instead of a
                // message toast.
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onLoginCode(LoginCodeReq loginCodeReq) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        SecurityCodeModel.onLoginCode(loginCodeReq, new MvpCallback<LoginRep>() {
            @Override
            public void onSuccess(LoginRep data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(data.getMsg());
                if (data.isSuccess()) {
                    // A rejected code only shows the server message and leaves the user on this
                    // screen to retry.
                    getView().onLoginSuccess(data);
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(err);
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

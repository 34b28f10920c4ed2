/*
 * Connects EmailResetPasswordActivity to the network for both recovery steps. Each method shows
 * loading and calls ResetPasswordModel. Every callback first checks that the view is still
 * attached and then hides loading. It then forwards the result, shows the server message when
 * isSuccess is false, shows the given failure text, or shows a generic error.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword.email;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckRep;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckReq;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeRep;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeReq;
import com.pelrelix.studyabroad.ui.login.resetpassword.ResetPasswordModel;

public class EmailResetPasswordPresenter extends BasePresenter<EmailResetPasswordView> {

    public void onLoginForgetCode(LoginForgetCodeReq req) {

        // Without an attached view nothing is sent, so no loading indicator is left showing.
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // The request goes through ResetPasswordModel; the callback below decides what the screen
        // shows.
        ResetPasswordModel.onLoginForgetCode(req, new MvpCallback<LoginForgetCodeRep>() {
            @Override
            public void onSuccess(LoginForgetCodeRep loginForgetCodeRep) {
                // The reply may arrive after onDestroy has detached the view; returning here
                // avoids touching a destroyed activity.
                if (!isViewAttached()) {
                    return;
                }

                getView().hideLoading();

                // A parsed reply can still be a refusal; then its message is shown and the
                // countdown is not started.
                if (loginForgetCodeRep.isSuccess()) {
                    getView().onSuccess();
                } else {
                    getView().showToast(loginForgetCodeRep.getMsg());
                }

            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }

                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }

                getView().hideLoading();
                // showErr takes no text because this error path carries no message.
                getView().showErr();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onLoginForgetCodeCheck(LoginForgetCodeCheckReq req){
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // Same flow as onLoginForgetCode; on success the whole response goes to onCheckSuccess so
        // the activity can read the open id.
        ResetPasswordModel.onLoginForgetCodeCheck(req, new MvpCallback<LoginForgetCodeCheckRep>() {
            @Override
            public void onSuccess(LoginForgetCodeCheckRep loginForgetCodeCheckRep) {
                if (!isViewAttached()) {
                    return;
                }

                getView().hideLoading();

                if (loginForgetCodeCheckRep.isSuccess()) {
                    getView().onCheckSuccess(loginForgetCodeCheckRep);
                } else {
                    // A rejected code lands here with the server's message, and the user stays on
                    // this screen.
                    getView().showToast(loginForgetCodeCheckRep.getMsg());
                }

            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }

                getView().hideLoading();
                getView().showToast(message);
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

/*
 * Runs the mobile-code request for SpeedyView: it shows loading, calls SpeedyModel, and turns each
 * callback into view updates.
 */
package com.pelrelix.studyabroad.ui.login.speedy;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginMobileCodeRep;
import com.pelrelix.studyabroad.data.login.LoginMobileCodeReq;

public class SpeedyPresenter extends BasePresenter<SpeedyView> {
    public void onLoginMobileCode(LoginMobileCodeReq req) {
        // With no attached view nothing is sent, so no loading indicator is left showing.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        SpeedyModel.onLoginMobileCode(req, new MvpCallback<LoginMobileCodeRep>() {
            @Override
            public void onSuccess(LoginMobileCodeRep rep) {
                // Checked again here because the reply arrives later, after the activity may have
                // been destroyed and detached.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // The server message is shown for both outcomes; the view moves on only when
                // isSuccess() is true.
                getView().showToast(rep.getMsg());
                if (rep.isSuccess()) {
                    getView().onLoginSuccess();
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // Every branch calls hideLoading before showing its message, so the indicator
                // never stays up after a response.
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

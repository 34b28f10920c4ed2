/*
 * Connects RegisterView to RegisterModel. Each method sends a request through the model. When a
 * callback arrives, it first checks that a view is still attached, so responses after detachView
 * are ignored. For a parsed response, the server message is shown as a toast, and the view's
 * onGetCodeSuccess or onRegisterSuccess runs only when isSuccess is true. onFailure shows the
 * given message and onError shows the view's generic error; every branch that reaches the view
 * hides loading first.
 */
package com.pelrelix.studyabroad.ui.register;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.register.MobileCodeRep;
import com.pelrelix.studyabroad.data.register.MobileCodeReq;
import com.pelrelix.studyabroad.data.register.RegisterRep;
import com.pelrelix.studyabroad.data.register.RegisterReq;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void getMobileCode(MobileCodeReq req){
        // Without an attached view, no request is sent and no loading indicator appears.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        RegisterModel.getMobileCode(req, new MvpCallback<MobileCodeRep>() {
            @Override
            public void onSuccess(MobileCodeRep result) {

                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                // The message is shown whether or not the server reports success. A rejected
                // request still toasts its msg but does not start the countdown.
                getView().showToast(result.getMsg());
                if (result.isSuccess()) {
                    getView().onGetCodeSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {

                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {

                if (!isViewAttached()){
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

    /**
     * Unlike getMobileCode, this sends the request without an attached-view check or showLoading;
     * the callbacks still call hideLoading.
     */
    public void onRegister(RegisterReq req){

        RegisterModel.onRegister(req, new MvpCallback<RegisterRep>() {
            @Override
            public void onSuccess(RegisterRep result) {
                if (!isViewAttached()){
                    return;
                }

                getView().hideLoading();
                getView().showToast(result.getMsg());
                if (result.isSuccess()) {
                    // The whole response is handed to the view, which extracts the data part
                    // itself.
                    getView().onRegisterSuccess(result);
                }
            }

            @Override
            public void onFailure(String msg) {

                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {

                if (!isViewAttached()){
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

/*
 * Runs the email registration call for the attached view: it shows the loading state, calls the
 * model and routes each outcome back to the view. Every callback returns early if the view has
 * been detached, so a late reply does not touch a destroyed screen.
 */
package com.pelrelix.studyabroad.ui.register.email;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.register.EmailRegisterRep;
import com.pelrelix.studyabroad.data.register.EmailRegisterReq;

public class EmailRegisterPresenter extends BasePresenter<EmailRegisterView>{

    public void onEmailRegister(EmailRegisterReq req) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        EmailRegisterModel.onEmailRegister(req, new MvpCallback<EmailRegisterRep>() {
            @Override
            public void onSuccess(EmailRegisterRep rep) {
                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                // Only a reply flagged as successful reaches onRegisterSuccess, and the success
                // toast is shown after the view has already started the next screen. A failed
                // reply only shows the server message.
                if (rep.isSuccess()) {
                    getView().onRegisterSuccess(rep);
                    getView().showToast("注册成功");
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                // Transport or parsing errors show the view's generic error rather than a message.
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

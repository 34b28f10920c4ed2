/*
 * Connects BindMailView with BindMailModel for two calls: sending a code email and confirming the
 * bind. Both return at once if no view is attached, show loading, and call the model. Each
 * callback checks attachment again and hides loading. A reply with isSuccess true triggers the
 * view's hook; a failed reply or an onFailure shows a toast with the message, and onError shows
 * the generic error view.
 */
package com.pelrelix.studyabroad.ui.mine.edit.bindmail;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.BindEmailRep;
import com.pelrelix.studyabroad.data.login.BindEmailReq;
import com.pelrelix.studyabroad.data.user.BindEmailCodeRep;
import com.pelrelix.studyabroad.data.user.BindEmailCodeReq;

public class BindMailPresenter extends BasePresenter<BindMailView> {
    /**
     * Asks the server to send a code email to the address in req. On success the view is only told
     * that the mail went out.
     */
    public void onBindMobileCode(BindEmailCodeReq req){
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        BindMailModel.onBindEmailCode(req,new MvpCallback<BindEmailCodeRep>(){
            @Override
            public void onSuccess(BindEmailCodeRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if(rep.isSuccess()){
                    getView().onGetCodeSuccess();
                }else {
                    getView().showToast(rep.getMsg());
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

    /**
     * Submits the bind with a BindEmailReq. On success onBindeSuccess runs, and BindMailActivity
     * uses it to post the event and close.
     */
    public void onBindMobileSave(BindEmailReq req){
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        BindMailModel.onBindBindEmail(req,new MvpCallback<BindEmailRep>(){
            @Override
            public void onSuccess(BindEmailRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if(rep.isSuccess()){
                    getView().onBindeSuccess();
                }else {
                    getView().showToast(rep.getMsg());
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

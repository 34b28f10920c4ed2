/*
 * Mediates between the bind-phone screen and BindMobileModel for the code request and the save
 * request. Each call shows the loading indicator and hands the request to the model. When the
 * callback fires, it hides the indicator and reports the success callback, the server's message or
 * a generic error. The view attachment is checked before the request and again in every callback,
 * because the reply can arrive after the Activity has detached in onDestroy.
 */
package com.pelrelix.studyabroad.ui.mine.edit.bindmobile;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.BindMobileCodeRep;
import com.pelrelix.studyabroad.data.user.BindMobileCodeReq;
import com.pelrelix.studyabroad.data.user.BindMobileSaveRep;
import com.pelrelix.studyabroad.data.user.BindMobileSaveReq;

public class BindMobilePresenter extends BasePresenter<BindMobileView> {
    /**
     * 绑定手机号，获取验证码
     */
    public void onBindMobileCode(BindMobileCodeReq req) {

        // Without an attached view nothing is sent, since there is no screen to show loading or
        // results.
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();

        BindMobileModel.onBindMobileCode(req, new MvpCallback<BindMobileCodeRep>() {
            @Override
            public void onSuccess(BindMobileCodeRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();

                // A reply that parsed but reports failure shows the server's msg instead of
                // starting the countdown.
                if (rep.isSuccess()) {
                    getView().onGetCodeSuccess();
                }else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(errMsg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // Network or parsing failures arrive here with no message, so a generic error is
                // shown.
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 绑定手机号
     */
    public void onBindMobileSave(BindMobileSaveReq req) {

        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();

        BindMobileModel.onBindMobileSave(req, new MvpCallback<BindMobileSaveRep>() {
            @Override
            public void onSuccess(BindMobileSaveRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();

                // Only a success flag closes the screen through onBindeSuccess; otherwise the user
                // stays and sees the server's message.
                if (rep.isSuccess()) {
                    getView().onBindeSuccess();
                }else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(errMsg);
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

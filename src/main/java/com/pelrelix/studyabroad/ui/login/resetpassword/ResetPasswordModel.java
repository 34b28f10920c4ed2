/*
 * Sends the two phone password-reset requests: one asks for a code and one checks it. Both post
 * the request fields as a form body, parse a typed reply, run on the io scheduler and deliver on
 * the Android main thread. Every error either stream emits is logged and becomes a bare
 * callback.onError(). A parsed reply goes to onSuccess without any check, so deciding whether the
 * server accepted it is left to the caller. The class has no fields.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckRep;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckReq;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeRep;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordModel {

    /**
     * 发送验证码
     *
     * @param callback
     */
    public static void onLoginForgetCode(LoginForgetCodeReq req, final MvpCallback<LoginForgetCodeRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.LOGIN_FORGET_CODE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(LoginForgetCodeRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginForgetCodeRep>() {
                    // The Disposable is not kept, so the request cannot be cancelled and runs to
                    // its end even if the screen closes.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginForgetCodeRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Whatever the cause, the message is only logged and the callback gets no
                        // detail.
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 核实验证码
     *
     * @param req
     * @param callback
     */
    public static void onLoginForgetCodeCheck(LoginForgetCodeCheckReq req, final MvpCallback<LoginForgetCodeCheckRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.LOGIN_FORGET_CODE_CHECK)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(LoginForgetCodeCheckRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginForgetCodeCheckRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginForgetCodeCheckRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}

/*
 * Sends the two email password-recovery requests: one asks for a code, the other checks it. Each
 * method posts the request object's fields as the body and parses the reply into its response
 * class on an io thread. It then delivers the result to the MvpCallback on the main thread. Every
 * reply that parses goes to onSuccess, even when the server reports a failure inside it. Transport
 * or parse errors are logged and reported through onError, without the exception.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword.email;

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

public class EmailResetPasswordModel {

    /**
     * 找回密码:获取验证码Api
     */

    public static void onLoginForgetCode(LoginForgetCodeReq req,MvpCallback<LoginForgetCodeRep> callback){
        // addBodyParameter sends the request object's fields as form parameters; the call is
        // asynchronous, so the method returns before any reply arrives.
        Rx2AndroidNetworking.post(ApiEndPoint.LOGIN_FORGET_CODE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(LoginForgetCodeRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginForgetCodeRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginForgetCodeRep loginForgetCodeRep) {
                        // A business failure is not told apart here; the caller must inspect the
                        // response.
                        callback.onSuccess(loginForgetCodeRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.d(e,e.getMessage());
                        // Only onError is called on failure; this class never invokes the
                        // callback's onFailure or onComplete.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 找回密码:验证验证码Api
     */

    public static void onLoginForgetCodeCheck(LoginForgetCodeCheckReq req, MvpCallback<LoginForgetCodeCheckRep> callback){
        // Same pipeline as onLoginForgetCode; only the endpoint and the response type differ.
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
                    public void onNext(LoginForgetCodeCheckRep loginForgetCodeCheckRep) {
                        callback.onSuccess(loginForgetCodeCheckRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.d(e,e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}

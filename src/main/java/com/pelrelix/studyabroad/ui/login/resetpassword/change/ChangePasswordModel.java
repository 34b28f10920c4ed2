/*
 * Sends the new password to the LOGIN_RESET_PASSWORD endpoint as a POST, with the request object's
 * fields as body parameters, and parses the reply into LoginResetPasswordRep. The request runs on
 * the io scheduler and results are delivered on the Android main thread, so the callback may touch
 * views directly.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword.change;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginResetPasswordRep;
import com.pelrelix.studyabroad.data.login.LoginResetPasswordReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordModel {
    public static void onLoginResetPassword(LoginResetPasswordReq req, MvpCallback<LoginResetPasswordRep> callback) {
        Rx2AndroidNetworking
                .post(ApiEndPoint.LOGIN_RESET_PASSWORD)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(LoginResetPasswordRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResetPasswordRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginResetPasswordRep rep) {
                        // Every parsed reply goes to onSuccess, including replies the server
                        // marked unsuccessful. The presenter sorts them by isSuccess.
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors are logged and reported through onError,
                        // which carries no message.
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

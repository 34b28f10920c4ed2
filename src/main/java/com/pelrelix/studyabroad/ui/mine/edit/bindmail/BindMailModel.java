/*
 * Network layer for binding an email. Each static method posts a request object as body parameters
 * to a fixed endpoint and parses the JSON reply into a response class on an IO thread. The result
 * is delivered on the main thread through an MvpCallback. Every parsed reply goes to onSuccess,
 * even one the server marks as failed, so callers check isSuccess. A transport or parse error is
 * logged and reported as onError without its message.
 */
package com.pelrelix.studyabroad.ui.mine.edit.bindmail;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.BindEmailRep;
import com.pelrelix.studyabroad.data.login.BindEmailReq;
import com.pelrelix.studyabroad.data.user.BindEmailCodeRep;
import com.pelrelix.studyabroad.data.user.BindEmailCodeReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindMailModel {
    public static void onBindEmailCode(BindEmailCodeReq req, final MvpCallback<BindEmailCodeRep> callback){
        Rx2AndroidNetworking
                .post(ApiEndPoint.USER_BIND_EMAIL_CODE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(BindEmailCodeRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindEmailCodeRep>() {
                    // The Disposable is not stored; the presenters guard their callbacks against a
                    // detached view instead.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindEmailCodeRep rep) {
                        callback.onSuccess(rep);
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

    /**
     * Same pipeline as onBindEmailCode, but it posts to the bind-email endpoint and parses a
     * BindEmailRep.
     */
    public static void onBindBindEmail(BindEmailReq req, final MvpCallback<BindEmailRep> callback){
        Rx2AndroidNetworking
                .post(ApiEndPoint.LOGIN_BIND_EMAIL)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(BindEmailRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindEmailRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindEmailRep rep) {
                        callback.onSuccess(rep);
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

/*
 * Makes the two sign-up network calls: getMobileCode posts a MobileCodeReq to the mobile-code
 * endpoint, and onRegister posts a RegisterReq to the register endpoint. Each builds an
 * Rx2AndroidNetworking POST with the request object as body parameters and parses the response
 * into the given type. The request runs on the IO scheduler and the result is delivered on the
 * Android main thread. A parsed response goes to callback.onSuccess whatever its content, and any
 * error goes to callback.onError without the Throwable. Neither method calls onFailure or
 * onComplete on the callback.
 */
package com.pelrelix.studyabroad.ui.register;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.register.MobileCodeRep;
import com.pelrelix.studyabroad.data.register.MobileCodeReq;
import com.pelrelix.studyabroad.data.register.RegisterRep;
import com.pelrelix.studyabroad.data.register.RegisterReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterModel {

    public static void getMobileCode(MobileCodeReq req, final MvpCallback<MobileCodeRep> callback) {
        // The fields of req are sent as body parameters, and the response body is parsed into
        // MobileCodeRep.
        Rx2AndroidNetworking.post(ApiEndPoint.LOGIN_REGISTER_MOBILE_CODE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(MobileCodeRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MobileCodeRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MobileCodeRep result) {
                        // Receives the single parsed response. Judging success or failure is left
                        // to the callback.
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is not passed on, so the callback cannot tell a network
                        // failure from a parse failure.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void onRegister(RegisterReq req, final MvpCallback<RegisterRep> callback){
        // Same pipeline as getMobileCode, posting to the register endpoint and parsing into
        // RegisterRep.
        Rx2AndroidNetworking.post(ApiEndPoint.LOGIN_REGISTER)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(RegisterRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterRep result) {
                        // Any parsed RegisterRep reaches onSuccess, including one whose isSuccess
                        // is false.
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

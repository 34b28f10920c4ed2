/*
 * Sends the two login requests over HTTP and turns each JSON reply into a response object. Both
 * methods post the request object as body parameters, run the call on the io scheduler and deliver
 * on the main thread. Each hands the parsed reply to the MvpCallback, while transport or parse
 * errors are logged and become callback.onError with no details. The subscription is not kept, so
 * a reply may arrive after the screen has closed; the presenter checks for that.
 */
package com.pelrelix.studyabroad.ui.login.securitycode;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginCodeReq;
import com.pelrelix.studyabroad.data.login.LoginMobileCodeRep;
import com.pelrelix.studyabroad.data.login.LoginMobileCodeReq;
import com.pelrelix.studyabroad.data.login.LoginRep;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SecurityCodeModel {

    /**
     * Asks the server to send a code to the phone in req; the reply is passed on whether or not
     * the server reports success, so the caller must check that.
     */
    public static void onLoginMobileCode(LoginMobileCodeReq req, final MvpCallback<LoginMobileCodeRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.LOGIN_MOBILE_CODE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(LoginMobileCodeRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginMobileCodeRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginMobileCodeRep rep) {
                        // onNext receives the single parsed reply; onComplete follows with nothing
                        // to do.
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
     * Submits the country code, phone and typed code; the parsed LoginRep goes to onSuccess
     * unchanged.
     */
    public static void onLoginCode(LoginCodeReq req, final MvpCallback<LoginRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.LOGIN_CODE_LOGIN)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(LoginRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginRep rep) {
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

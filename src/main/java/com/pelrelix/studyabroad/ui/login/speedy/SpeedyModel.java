/*
 * Sends the mobile-code login request over HTTP and hands the parsed reply to a callback. The
 * request's fields become POST body parameters. The call runs on an io thread and results are
 * delivered on the main thread, so callback code can update views.
 */
package com.pelrelix.studyabroad.ui.login.speedy;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginMobileCodeRep;
import com.pelrelix.studyabroad.data.login.LoginMobileCodeReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SpeedyModel {
    /**
     * Static and stateless: the subscription is not kept, so the request cannot be cancelled and
     * its callback may fire after the caller is gone.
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
                        // Every parsed reply goes to onSuccess, including replies the server marks
                        // as failed, so the caller must check the reply itself.
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors are logged and then reported as a bare onError,
                        // without the cause.
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

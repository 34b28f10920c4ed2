/*
 * Posts the email registration request and hands the parsed reply to a callback. The request
 * object is added as the body parameters, and the call runs on the IO scheduler while results are
 * delivered on the Android main thread, so the presenter can update views directly.
 */
package com.pelrelix.studyabroad.ui.register.email;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.register.EmailRegisterRep;
import com.pelrelix.studyabroad.data.register.EmailRegisterReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EmailRegisterModel {

    public static void onEmailRegister(EmailRegisterReq req, MvpCallback<EmailRegisterRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.LOGIN_EMAIL_REGISTER)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(EmailRegisterRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmailRegisterRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmailRegisterRep rep) {
                        // A reply the server reports as failed still arrives through onSuccess,
                        // and the presenter separates the two cases with isSuccess.
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors reach the callback without their cause, and
                        // onFailure is never called from this class.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

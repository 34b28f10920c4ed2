/*
 * One static call POSTs the password-change request's fields to the reset endpoint and parses the
 * reply as UserResetPswRep. The request runs on the io scheduler and the outcome arrives on the
 * main thread. Any parsed reply goes to onSuccess, and the presenter checks its success flag.
 * Errors are logged and become onError without their cause.
 */
package com.pelrelix.studyabroad.ui.mine.setting.resetPsw;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserResetPswRep;
import com.pelrelix.studyabroad.data.user.UserResetPswReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResetPswModel {
    public static void onResetPsw(UserResetPswReq req,final MvpCallback<UserResetPswRep> callback){
        Rx2AndroidNetworking.post(ApiEndPoint.USER_RESET_PSW)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserResetPswRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResetPswRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserResetPswRep userResetPswRep) {
                        callback.onSuccess(userResetPswRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is only written to the log, so the caller gets no detail
                        // to show.
                        AppLogger.d(e,e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Posts the school-bind request to the server and hands the parsed reply to a callback. The
 * request object is added as the body parameters, and the call subscribes on the IO scheduler
 * while results are observed on the Android main thread, so the callbacks can safely touch views.
 */
package com.pelrelix.studyabroad.ui.register.chooseschool;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.SchooleBindRep;
import com.pelrelix.studyabroad.data.user.SchooleBindReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChooseSchoolModel {

    public static void onSchooleBind(SchooleBindReq req, MvpCallback<SchooleBindRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.USER_SCHOOLE_BIND)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(SchooleBindRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SchooleBindRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SchooleBindRep rep) {
                        // Every parsed reply goes to onSuccess whatever its success flag, so the
                        // caller has to check isSuccess.
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure becomes onError, and the throwable is
                        // dropped, so this class never calls onFailure.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

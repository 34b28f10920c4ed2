/*
 * Posts each request object as form parameters to one of two endpoints and parses the JSON reply
 * into the matching reply class. The request runs on the io scheduler and its result is delivered
 * on the main thread, so callbacks may touch views. Each parsed reply goes to callback.onSuccess
 * and each error to callback.onError, and neither method inspects the reply's own success flag.
 * The Disposable from onSubscribe is not held, so the presenter's isViewAttached checks are what
 * keep late results away from a closed screen.
 */
package com.pelrelix.studyabroad.ui.register.schoolinfo;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.BindDefaultSchoolRep;
import com.pelrelix.studyabroad.data.user.BindDefaultSchoolReq;
import com.pelrelix.studyabroad.data.user.SchooleBindRep;
import com.pelrelix.studyabroad.data.user.SchooleBindReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SchoolInfoModel {

    public static void onSchooleBind(SchooleBindReq req, final MvpCallback<SchooleBindRep> callback) {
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
                        // Every parsed reply lands here, including ones with a failure code such
                        // as 9999, so callers must check the code themselves.
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped and the callback gets only a bare error signal,
                        // so callers cannot tell network faults from parsing faults.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void onBindDefaultSchool(BindDefaultSchoolReq req, final MvpCallback<BindDefaultSchoolRep> callback) {
        // Same pipeline as onSchooleBind; here the request carries only the openid for the
        // default-school binding.
        Rx2AndroidNetworking.post(ApiEndPoint.USER_BIND_DEFAULT_SCHOOL)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(BindDefaultSchoolRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindDefaultSchoolRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindDefaultSchoolRep rep) {
                        callback.onSuccess(rep);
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

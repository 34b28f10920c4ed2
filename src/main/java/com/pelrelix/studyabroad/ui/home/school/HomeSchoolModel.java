/*
 * Sends the school-list and school-bind requests as POST calls whose body parameters come from the
 * request object, and parses the reply into the matching response class. Work is subscribed on the
 * io scheduler and observed on the Android main thread, so callbacks may touch views directly.
 * Only onSuccess and onError of MvpCallback are called from here. A parsed reply goes to onSuccess
 * even when the server marks it failed, and any thrown error goes to onError with the Throwable
 * dropped.
 */
package com.pelrelix.studyabroad.ui.home.school;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserSchooleBindSecendRep;
import com.pelrelix.studyabroad.data.user.UserSchooleBindSecendReq;
import com.pelrelix.studyabroad.data.user.UserSchooleListRep;
import com.pelrelix.studyabroad.data.user.UserSchooleListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeSchoolModel {
    public static void getData(UserSchooleListReq req, final MvpCallback<UserSchooleListRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.USER_SCHOOLE_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserSchooleListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSchooleListRep>() {
                    // The Disposable is not stored, so callers detect a closed screen through
                    // isViewAttached rather than by cancelling.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserSchooleListRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError();
                    }

                    // onComplete is not forwarded; callers finish their work in onSuccess or
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 用户选择学校信息
     */
    public static void onUserSchooleBindSecend(UserSchooleBindSecendReq req, final MvpCallback<UserSchooleBindSecendRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.USER_SCHOOLE_BIND_SECEND)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserSchooleBindSecendRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSchooleBindSecendRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserSchooleBindSecendRep rep) {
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

/*
 * Sends the follow screen's two network requests with Rx2AndroidNetworking: a POST to the follow
 * list endpoint and a POST to the follow add endpoint, each parsed into its response class. Both
 * run on the io scheduler and deliver results on the Android main thread, so callbacks may touch
 * views. Each call reports either callback.onSuccess with the parsed response or callback.onError.
 * The callback's onFailure and onComplete are never called here.
 */
package com.pelrelix.studyabroad.ui.mine.user.follow;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.FollowAddReq;
import com.pelrelix.studyabroad.data.person.FollowListRep;
import com.pelrelix.studyabroad.data.person.FollowListReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FollowListModel {


    public static void getData(FollowListReq req, final MvpCallback<FollowListRep> callback) {
        // req is added as the POST's body parameters. Nothing keeps the Disposable, so a result
        // still reaches the callback after the screen has gone; the presenter's attach checks
        // handle that.
        Rx2AndroidNetworking.post(ApiEndPoint.PERSON_FOLLOW_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(FollowListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowListRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped here, and the callback gets no message.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void onFollowAdd(FollowAddReq req, final MvpCallback<FollowAddRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.PERSON_FOLLOW_ADD)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(FollowAddRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowAddRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowAddRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getData, this logs the error before reporting it.
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Sends the fans-list and follow requests to the server and hands each reply to an MvpCallback.
 * Both methods post the request object as body parameters, parse the response into the reply type,
 * run the network work on the IO scheduler and deliver the result on the Android main thread, so
 * callbacks may touch views. A parsed reply goes to onSuccess and any failure to onError without
 * its exception; onFollowAdd also logs the error first. Both return at once and the result arrives
 * later.
 */
package com.pelrelix.studyabroad.ui.mine.user.fans;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.FansListRep;
import com.pelrelix.studyabroad.data.person.FansListReq;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.FollowAddReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FansListModel {

    public static void getData(FansListReq req, MvpCallback<FansListRep> mpvCallback) {
        Rx2AndroidNetworking.post(ApiEndPoint.PERSON_FANS_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(FansListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FansListRep rep) {
                        // Runs on the main thread because of observeOn above; the callback gets
                        // the whole parsed reply.
                        mpvCallback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception itself is dropped; callers only learn that the request
                        // failed.
                        mpvCallback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void onFollowAdd(FollowAddReq req, MvpCallback<FollowAddRep> mpvCallback) {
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
                        mpvCallback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged before the callback so the cause is kept somewhere, since
                        // onError() carries no details.
                        AppLogger.d(e, e.getMessage());
                        mpvCallback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

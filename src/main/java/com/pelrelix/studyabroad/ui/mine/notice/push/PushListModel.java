/*
 * Sends the push list request and the push mark-read request as POST calls through
 * Rx2AndroidNetworking, with the request object's fields as body parameters. Each call runs on the
 * io scheduler and delivers its result on the Android main thread. A parsed response goes to the
 * callback's onSuccess and any error goes to onError; neither method here calls the callback's
 * onFailure or onComplete. The Disposable is not kept, so these requests cannot be cancelled from
 * this class.
 */
package com.pelrelix.studyabroad.ui.mine.notice.push;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserPushListRep;
import com.pelrelix.studyabroad.data.user.UserPushListReq;
import com.pelrelix.studyabroad.data.user.UserPushReadRep;
import com.pelrelix.studyabroad.data.user.UserPushReadReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PushListModel {
    /**
     * 获取列表数据
     */
    public static void getData(UserPushListReq req, final MvpCallback<UserPushListRep> callback) {
        // addBodyParameter(req) turns the request object's fields into form body parameters, so
        // their names must match what the endpoint expects.
        Rx2AndroidNetworking.post(ApiEndPoint.USER_PUSH_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserPushListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserPushListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserPushListRep rep) {
                        callback.onSuccess(rep);
                    }

                    // Network and parsing errors both end in onError without any detail, so
                    // presenters can only show a generic error.
                    @Override
                    public void onError(Throwable e) {
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 标记已读
     */
    public static void onPushRead(UserPushReadReq req, final MvpCallback<UserPushReadRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.USER_PUSH_READ)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserPushReadRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserPushReadRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserPushReadRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the list request, the read request logs the throwable before
                        // reporting it.
                        AppLogger.d(e,e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

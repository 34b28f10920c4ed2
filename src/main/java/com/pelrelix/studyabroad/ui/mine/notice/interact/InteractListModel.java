/*
 * Each static method posts the request object to its endpoint, parses the reply into the response
 * class and passes the outcome to the caller's MvpCallback. The network call runs on the io
 * scheduler and the reply is observed on the main thread, so callbacks may touch views. No state
 * is shared between calls, so they may be made in any order; each subscription stands alone.
 */
package com.pelrelix.studyabroad.ui.mine.notice.interact;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserNoticeListRep;
import com.pelrelix.studyabroad.data.user.UserNoticeListReq;
import com.pelrelix.studyabroad.data.user.UserNoticeReadRep;
import com.pelrelix.studyabroad.data.user.UserNoticeReadReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Network access for the interaction notice list and for marking a notice read; results come back
 * on the Android main thread.
 */
public class InteractListModel {
    /**
     * 获取列表数据
     */
    public static void getData(UserNoticeListReq req, final MvpCallback<UserNoticeListRep> callback) {
        // addBodyParameter(req) turns the fields of req into form body parameters, so the field
        // names of UserNoticeListReq decide the keys the server receives.
        Rx2AndroidNetworking.post(ApiEndPoint.USER_NOTICE_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserNoticeListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNoticeListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserNoticeListRep rep) {
                        // The parsed reply is passed on as is; this method does not inspect its
                        // contents.
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so the callback cannot tell a network failure
                        // from a parse failure.
                        callback.onError();
                    }

                    // Nothing to do here: the reply was already handed over in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 标记已读
     */
    public static void onUserNoticeRead(UserNoticeReadReq req, final MvpCallback<UserNoticeReadRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.USER_NOTICE_READ)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserNoticeReadRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNoticeReadRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserNoticeReadRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getData, this path logs the error and its message before the
                        // callback, which receives no details.
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Two static calls POST a request object to the notice-setting endpoints, one to read the current
 * setting and one to save it. Each parses the JSON reply into its response class. The network work
 * runs on the io scheduler and results arrive on the Android main thread, so the presenter can
 * update views directly. Any parsed reply goes to callback.onSuccess whatever its success flag
 * says. Transport or parse errors are logged and reported as onError with no detail.
 */
package com.pelrelix.studyabroad.ui.mine.setting.noticeSetting;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserNoticeSetRep;
import com.pelrelix.studyabroad.data.user.UserNoticeSetReq;
import com.pelrelix.studyabroad.data.user.UserNoticeSetSaveRep;
import com.pelrelix.studyabroad.data.user.UserNoticeSetSaveReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NoticeSettingModel {
    public static void getUserNoticeSet(UserNoticeSetReq req, final MvpCallback<UserNoticeSetRep> callback){
        // addBodyParameter(req) sends the request object's fields as the POST body parameters.
        Rx2AndroidNetworking.post(ApiEndPoint.USER_NOTICE_SET)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserNoticeSetRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNoticeSetRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserNoticeSetRep userNoticeSetRep) {
                        // The server's own success flag is not checked here; the presenter does
                        // that.
                        callback.onSuccess(userNoticeSetRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is only logged and the callback gets no message, so the
                        // caller can show only a generic error.
                        AppLogger.d(e,e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void onUserNoticeSetSave(UserNoticeSetSaveReq req, final MvpCallback<UserNoticeSetSaveRep> callback){
        // Same pipeline as getUserNoticeSet, sent to the save endpoint and parsed as
        // UserNoticeSetSaveRep.
        Rx2AndroidNetworking.post(ApiEndPoint.USER_NOTICE_SET_SAVE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserNoticeSetSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNoticeSetSaveRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserNoticeSetSaveRep userNoticeSetSaveRep) {
                        callback.onSuccess(userNoticeSetSaveRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.d(e,e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

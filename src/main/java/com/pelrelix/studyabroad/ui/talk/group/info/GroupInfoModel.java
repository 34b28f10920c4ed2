/*
 * Static helpers that each POST one request object to a fixed ApiEndPoint URL with
 * Rx2AndroidNetworking, parse the reply into the matching response class and report to an
 * MvpCallback. The network call runs on the io scheduler and the callbacks on the Android main
 * thread, so callers can update views directly. A parsed reply goes to onSuccess and any failure
 * to onError with no details. The subscription is not stored.
 */
package com.pelrelix.studyabroad.ui.talk.group.info;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupLoginOutRep;
import com.pelrelix.studyabroad.data.group.GroupLoginOutReq;
import com.pelrelix.studyabroad.data.group.GroupNameSaveRep;
import com.pelrelix.studyabroad.data.group.GroupNameSaveReq;
import com.pelrelix.studyabroad.data.group.GroupNoteIndexRep;
import com.pelrelix.studyabroad.data.group.GroupNoteIndexReq;
import com.pelrelix.studyabroad.data.group.GroupSetRep;
import com.pelrelix.studyabroad.data.group.GroupSetReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GroupInfoModel {

    /**
     * Posts a GroupNoteIndexReq to GROUP_NOTE_INDEX. Unlike the other helpers, it does not log
     * errors before calling onError.
     */
    public static void getData(GroupNoteIndexReq req, final MvpCallback<GroupNoteIndexRep> callback){
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_NOTE_INDEX)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupNoteIndexRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupNoteIndexRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupNoteIndexRep rep) {
                        // A single request emits at most one parsed reply, so onSuccess is called
                        // at most once per call.
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so callers cannot tell a network failure from
                        // a parse failure.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the group setting request to GROUP_SET. The body carries whatever is_notice or is_top
     * value the caller set on the request.
     */
    public static void onGroupSet(GroupSetReq req, final MvpCallback<GroupSetRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_SET)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupSetRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupSetRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupSetRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the cause through AppLogger before telling the caller, since
                        // onError itself carries no details.
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts a new group_name to GROUP_NAME_SAVE and reports the parsed GroupNameSaveRep.
     */
    public static void onGroupNameSave(GroupNameSaveReq req, final MvpCallback<GroupNameSaveRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_NAME_SAVE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupNameSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupNameSaveRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupNameSaveRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the leave-group request to GROUP_LOGIN_OUT; any local chat cleanup is left to the
     * caller's onSuccess handling.
     */
    public static void onGroupLoginOut(GroupLoginOutReq req, final MvpCallback<GroupLoginOutRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_LOGIN_OUT)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupLoginOutRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupLoginOutRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupLoginOutRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

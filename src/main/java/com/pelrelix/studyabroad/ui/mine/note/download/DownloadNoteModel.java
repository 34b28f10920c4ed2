/*
 * Sends the downloaded-notes list request and hands the parsed reply to a callback. The request
 * object's fields are posted as body parameters, and the reply is parsed into
 * UserNoteDownloadIndexRep. The work runs on the io scheduler and results arrive on the Android
 * main thread, so callbacks may touch views. A reply goes to onSuccess and any failure, network or
 * parsing, goes to onError; this code never calls the callback's onFailure or onComplete.
 */
package com.pelrelix.studyabroad.ui.mine.note.download;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserNoteDownloadIndexRep;
import com.pelrelix.studyabroad.data.user.UserNoteDownloadIndexReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DownloadNoteModel {

    public static void getData(UserNoteDownloadIndexReq req, MvpCallback<UserNoteDownloadIndexRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.USER_NOTE_DOWNLOAD_INDEX)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserNoteDownloadIndexRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNoteDownloadIndexRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserNoteDownloadIndexRep rep) {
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

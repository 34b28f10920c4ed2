/*
 * Sends a note-list request as a POST to the index note endpoint and reports the parsed reply to
 * an MvpCallback. The network work runs on RxJava's io scheduler and the callbacks run on the
 * Android main thread. Both methods send the same request in the same way, and the page in the
 * request tells the pages apart.
 */
package com.pelrelix.studyabroad.ui.home.note.list;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.note.NoteListRep;
import com.pelrelix.studyabroad.data.index.note.NoteListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NoteListModel {
    /**
     * The fields of req are posted as body parameters, and the response is parsed into
     * NoteListRep.
     */
    public static void getData(NoteListReq req,
                               final MvpCallback<NoteListRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.INDEX_NOTE_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(NoteListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoteListRep>() {
                    @Override
                    public void onError(Throwable e) {callback.onError();}

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(NoteListRep rep) {
                        // Each parsed reply is forwarded, even one whose success flag is false;
                        // the presenter checks the flag.
                        callback.onSuccess(rep);
                    }
                });
    }

    public static void getMoreData(NoteListReq req,
                                   final MvpCallback<NoteListRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.INDEX_NOTE_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(NoteListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoteListRep>() {
                    @Override
                    public void onError(Throwable e) {callback.onError();}

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(NoteListRep rep) {
                        callback.onSuccess(rep);
                    }
                });
    }
}

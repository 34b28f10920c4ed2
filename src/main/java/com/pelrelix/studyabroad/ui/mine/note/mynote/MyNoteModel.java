/*
 * Sends one note-list request to USER_NOTE_INDEX and parses the response body into
 * UserNoteIndexRep. The network call runs on the io scheduler, and the result goes back to the
 * callback on the main thread. A parsed response always goes to onSuccess, even when it reports
 * failure, and any error goes to onError without a message.
 */
package com.pelrelix.studyabroad.ui.mine.note.mynote;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserNoteIndexRep;
import com.pelrelix.studyabroad.data.user.UserNoteIndexReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyNoteModel {
    public static void getData(UserNoteIndexReq req, final MvpCallback<UserNoteIndexRep> callback) {
        // 我的笔记列表
        Rx2AndroidNetworking.post(ApiEndPoint.USER_NOTE_INDEX)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserNoteIndexRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNoteIndexRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserNoteIndexRep userNoteIndexRep) {
                        // The presenter checks whether the server reported success; this layer
                        // forwards every parsed response unchanged.
                        callback.onSuccess(userNoteIndexRep);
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

/*
 * Fetches one page of a group's notes and hands the parsed reply to an MvpCallback. The request's
 * fields, including page and per_page, form the POST body. The call runs on the IO scheduler and
 * the callback is invoked on the main thread.
 */
package com.pelrelix.studyabroad.ui.talk.group.note;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupNoteIndexRep;
import com.pelrelix.studyabroad.data.group.GroupNoteIndexReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GroupNoteModel {
    public static void getData(GroupNoteIndexReq req,final MvpCallback<GroupNoteIndexRep> callback) {
        // Any error reaches callback.onError without its Throwable. This method calls neither
        // onFailure nor onComplete on the callback.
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

/*
 * Sends person-note-list requests to the server with Rx2AndroidNetworking and hands the parsed
 * PersonNoteListRep to an MvpCallback. Both methods post the request object as form body
 * parameters, run the call on the io scheduler and deliver results on the Android main thread, so
 * callbacks can touch views. A parsed response goes to onSuccess and any error goes to onError,
 * which carries no details; onFailure and onComplete are never called here.
 */
package com.pelrelix.studyabroad.ui.mine.user.home.note;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.PersonNoteListRep;
import com.pelrelix.studyabroad.data.person.PersonNoteListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserHomeNoteListModel {
    public static void getData(PersonNoteListReq req, final MvpCallback<PersonNoteListRep> callback){
        // Posts to PERSON_NOTE_LIST; the presenter uses this for both the first page and
        // load-more, with the page number coming from req.
        Rx2AndroidNetworking.post(ApiEndPoint.PERSON_NOTE_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(PersonNoteListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonNoteListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PersonNoteListRep data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so the caller only learns that the request
                        // failed.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public static void getMoreData(PersonNoteListReq req, final MvpCallback<PersonNoteListRep> callback){
        // Same pipeline as getData, but posted to INDEX_NOTE_LIST.
        Rx2AndroidNetworking.post(ApiEndPoint.INDEX_NOTE_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(PersonNoteListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonNoteListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(PersonNoteListRep data) {
                        callback.onSuccess(data);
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

/*
 * Posts the search request to the tag-search endpoint and parses the reply into
 * UserNoteLableSearchRep. The network work runs on an IO thread and the callback runs on the main
 * thread, so the presenter can update views. Of the callback's methods, only onSuccess and onError
 * are ever called from here.
 */
package com.pelrelix.studyabroad.ui.home.note.add.tag;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserNoteLableSearchRep;
import com.pelrelix.studyabroad.data.user.UserNoteLableSearchReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NoteAddTagModel {

    public static void getData(UserNoteLableSearchReq body, MvpCallback<UserNoteLableSearchRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.USER_NOTE_LABLE_SEARCH)
                .addBodyParameter(body)
                .build()
                .getObjectObservable(UserNoteLableSearchRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNoteLableSearchRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserNoteLableSearchRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures both land here; the Throwable is not passed
                        // on, so the caller gets no detail.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Sends a comment-save request to the server and hands the parsed reply to an MvpCallback. The
 * request object's fields go out as POST body parameters to TEACH_COMMENT_SAVE. The network work
 * runs on the io scheduler, and results come back on the main thread, where the presenter touches
 * views.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluate;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentSaveRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentSaveReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfessorEvaluationModel {

    public static void onCommentSave(TeachCommentSaveReq req, final MvpCallback<TeachCommentSaveRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.TEACH_COMMENT_SAVE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(TeachCommentSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeachCommentSaveRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TeachCommentSaveRep rep) {
                        // Each parsed TeachCommentSaveRep goes to onSuccess. Whether the server
                        // accepted the comment is left to the caller.
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether in the network or in parsing, reaches the callback
                        // as onError, with no detail from the throwable.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

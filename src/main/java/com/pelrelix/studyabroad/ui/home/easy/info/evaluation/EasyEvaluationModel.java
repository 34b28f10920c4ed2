/*
 * Sends a comment to the server. onCommentSave posts the request's fields as body parameters to
 * the comment-save endpoint, parses the reply as EasyaCommentSaveRep, and reports back through an
 * MvpCallback.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluation;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentSaveRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentSaveReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Easy_a点评的页面
 */

public class EasyEvaluationModel {

    public static void onCommentSave(EasyaCommentSaveReq req, MvpCallback<EasyaCommentSaveRep> callback) {

        Rx2AndroidNetworking.post(ApiEndPoint.EAYSA_COMMENT_SAVE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(EasyaCommentSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyaCommentSaveRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyaCommentSaveRep rep) {
                        // Any parsed reply counts as onSuccess here; whether the server accepted
                        // the comment is left to the caller.
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors reach the callback without the throwable.
                        // onFailure and onComplete are never called from here.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

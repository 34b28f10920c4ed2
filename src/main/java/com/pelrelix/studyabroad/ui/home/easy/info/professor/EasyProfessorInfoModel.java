/*
 * Sends one like or dislike request for a comment and reports the parsed reply to a callback. The
 * request object is posted as body parameters, the call runs on the io scheduler, and results
 * arrive on the Android main thread, so callbacks can touch views directly.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.professor;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EasyProfessorInfoModel {

    public static void onCommentLike(EasyaCommentLikeReq req, final MvpCallback<EasyaCommentLikeRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.EAYSA_COMMENT_LIKE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(EasyaCommentLikeRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyaCommentLikeRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EasyaCommentLikeRep rep) {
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

/*
 * Makes the two network calls behind the professor screen: the profile fetch and the vote on an
 * evaluation. Each posts the request object as body parameters to its endpoint and parses the
 * reply into the response class. The request runs on the io scheduler and its result is delivered
 * on the main thread. Results reach the caller only through MvpCallback: onSuccess with the parsed
 * reply, or onError on any failure. Neither call invokes onFailure or onComplete.
 */
package com.pelrelix.studyabroad.ui.home.professor.info;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeReq;
import com.pelrelix.studyabroad.data.index.teach.TeachInfoRep;
import com.pelrelix.studyabroad.data.index.teach.TeachInfoReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfessorInfoModel {

    public static void getProfessorInfo(TeachInfoReq req, final MvpCallback<TeachInfoRep> callback){
        Rx2AndroidNetworking
                .post(ApiEndPoint.TEACH_INFO)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(TeachInfoRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeachInfoRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TeachInfoRep value) {
                        // Any reply that parses counts as success here, even when its own success
                        // flag is false; the presenter checks isSuccess.
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so the callback receives no message.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Uses the same pipeline as getProfessorInfo, against the comment-like endpoint and parsing
     * into TeachCommentlikeRep.
     */
    public static void onCommentLike(TeachCommentlikeReq req, final MvpCallback<TeachCommentlikeRep> callback){
        Rx2AndroidNetworking
                .post(ApiEndPoint.TEACH_COMMENT_LIKE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(TeachCommentlikeRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeachCommentlikeRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TeachCommentlikeRep value) {
                        callback.onSuccess(value);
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

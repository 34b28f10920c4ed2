/*
 * Sends the two network calls this screen uses: a POST for one page of tutor comments and a POST
 * that records a like or dislike. Each call builds body parameters from the request object and
 * parses the reply into the response class. It runs on the io scheduler and delivers on the
 * Android main thread, then passes the outcome to the MvpCallback.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluationlist;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentListRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentListReq;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 名称：导师评价列表的Model
 */

public class ProfessorEvaluationListModel {

    public static void getData(TeachCommentListReq req, final MvpCallback<TeachCommentListRep> callback) {
        // The request object's fields become form body parameters, and getObjectObservable parses
        // the JSON reply into TeachCommentListRep. The reply is observed on the main thread so the
        // callback can touch views directly.
        Rx2AndroidNetworking.post(ApiEndPoint.TEACH_COMMENT_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(TeachCommentListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeachCommentListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TeachCommentListRep teachCommentListRep) {
                        callback.onSuccess(teachCommentListRep);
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

    public static void onCommentLike(TeachCommentlikeReq req, final MvpCallback<TeachCommentlikeRep> callback) {
        // Same pipeline as getData, but it posts to the like endpoint and parses the reply into
        // TeachCommentlikeRep.
        Rx2AndroidNetworking.post(ApiEndPoint.TEACH_COMMENT_LIKE)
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
                    public void onNext(TeachCommentlikeRep teachCommentlikeRep) {
                        callback.onSuccess(teachCommentlikeRep);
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

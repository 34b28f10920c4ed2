/*
 * Sends the comment-list and comment-like requests as HTTP POSTs and hands the parsed reply to an
 * MvpCallback. Each method turns the request object into body parameters, parses the response into
 * the reply class on an IO thread and delivers it on the main thread. Only onSuccess and onError
 * are ever called here. A reply that the server marks as failed still arrives through onSuccess,
 * and the presenter judges it with isSuccess.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluationlist;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeReq;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentListRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EasyEvaluationListModel {
    public static void getData(EasyaCommentListReq req, MvpCallback<EasyaCommentListRep> callback){
        Rx2AndroidNetworking.post(ApiEndPoint.EAYSA_COMMENT_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(EasyaCommentListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyaCommentListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyaCommentListRep easyaCommentListRep) {
                        callback.onSuccess(easyaCommentListRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error the stream emits reaches the callback without its Throwable or
                        // a message.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the same request to the same endpoint as getData; which page comes back depends only
     * on the fields of req.
     */
    public static void getMoreData(EasyaCommentListReq req, final MvpCallback<EasyaCommentListRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.EAYSA_COMMENT_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(EasyaCommentListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyaCommentListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyaCommentListRep easyaCommentListRep) {
                        callback.onSuccess(easyaCommentListRep);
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

    /**
     * Posts the like or dislike vote described by req; the reply carries the new vote type and
     * counts.
     */
    public static void onCommentLike(EasyaCommentLikeReq req, MvpCallback<EasyaCommentLikeRep> callback) {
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
                    public void onNext(EasyaCommentLikeRep easyaCommentLikeRep) {
                        callback.onSuccess(easyaCommentLikeRep);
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

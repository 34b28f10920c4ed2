/*
 * Sends professor list requests with the request object's fields as POST body parameters and
 * parses the reply into TeachListsRep. The network work runs on the io scheduler and the result is
 * delivered on the Android main thread. Outcomes reach the MvpCallback only through onSuccess and
 * onError, and this class never calls onFailure or onComplete.
 */
package com.pelrelix.studyabroad.ui.home.professor;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;
import com.pelrelix.studyabroad.data.index.teach.TeachListsReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfessorModel {

    /**
     * Each call produces one response, which goes to onSuccess. Any error in the chain, such as
     * network or parsing, calls onError without its message. The Disposable is not stored.
     */
    public static void getData(TeachListsReq req, final MvpCallback<TeachListsRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.TEACH_LISTS)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(TeachListsRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeachListsRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TeachListsRep teachListsRep) {
                        callback.onSuccess(teachListsRep);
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
     * This is the same chain and response type as getData, but it posts to a different endpoint
     * path.
     */
    public static void getMoreData(TeachListsReq req, final MvpCallback<TeachListsRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.EAYSA_LISTS)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(TeachListsRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeachListsRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TeachListsRep teachListsRep) {
                        callback.onSuccess(teachListsRep);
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

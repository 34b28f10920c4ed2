/*
 * Posts the index request with IndexReq as the form body, parses the reply into IndexRep on an io
 * thread, and delivers the result on the main thread. A parsed reply goes to onSuccess, and any
 * network or parse error goes to onError. onFailure and onComplete are never called from here. The
 * Disposable is not kept, so the presenter's attach checks are what stop late results.
 */
package com.pelrelix.studyabroad.ui.home;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.IndexRep;
import com.pelrelix.studyabroad.data.index.IndexReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeModel {

    public static void getData(IndexReq indexReq, final MvpCallback<IndexRep> callback) {
        // The fields of indexReq become the form body parameters of the POST.
        Rx2AndroidNetworking.post(ApiEndPoint.INDEX_INDEX)
                .addBodyParameter(indexReq)
                .build()
                .getObjectObservable(IndexRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IndexRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IndexRep indexRep) {
                        callback.onSuccess(indexRep);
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

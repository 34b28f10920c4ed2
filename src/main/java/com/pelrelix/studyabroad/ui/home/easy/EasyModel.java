/*
 * Posts a list request to the server and parses the JSON reply into EasyaListRep. The request
 * object is added as the body parameters, so the page, per_page and open id all come from the
 * caller. The network call runs on the io scheduler and the result is delivered on the Android
 * main thread, so callbacks can update views directly. A parsed reply goes to callback.onSuccess
 * and any error goes to callback.onError without details. The callback's onFailure and onComplete
 * are never called from here.
 */
package com.pelrelix.studyabroad.ui.home.easy;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EasyModel {

    public static void getData(EasyaListReq bean, final MvpCallback<EasyaListRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.EAYSA_LISTS)
                .addBodyParameter(bean)
                .build()
                .getObjectObservable(EasyaListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyaListRep>() {

                    // The Disposable is not kept, so nothing here can cancel the request; it runs
                    // until it completes or fails.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyaListRep o) {
                        callback.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so the caller only learns that the call
                        // failed, not why.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends exactly the same request as getData; which page is fetched depends only on the request
     * object passed in.
     */
    public static void getMoreData(EasyaListReq bean, final MvpCallback<EasyaListRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.EAYSA_LISTS)
                .addBodyParameter(bean)
                .build()
                .getObjectObservable(EasyaListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyaListRep>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyaListRep bean) {
                        callback.onSuccess(bean);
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

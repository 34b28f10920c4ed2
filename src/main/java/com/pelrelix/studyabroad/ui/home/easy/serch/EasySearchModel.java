/*
 * Makes the network calls for the search screen. Each static method POSTs its request object's
 * fields as form parameters, parses the JSON reply into the response class, does the work on the
 * IO scheduler and delivers results on the main thread. A parsed reply goes to callback.onSuccess,
 * and any error becomes callback.onError with the Throwable discarded. onFailure and onComplete
 * are never called from here. The Disposable is not kept, so a request cannot be cancelled, which
 * is why the presenter rechecks that its view is attached.
 */
package com.pelrelix.studyabroad.ui.home.easy.serch;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListReq;
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EasySearchModel {

    public static void getData(EasyaListReq req, MvpCallback<EasyaListRep> callback) {
        // The keyword search endpoint. The same endpoint serves the first page and later pages,
        // which differ only in the page field of req.
        Rx2AndroidNetworking.post(ApiEndPoint.EAYSA_LISTS)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(EasyaListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyaListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyaListRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the fact of failure is passed on. Network, HTTP and parse errors
                        // all arrive the same way, with no message.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts to the same endpoint and handles the reply exactly as getData does.
     */
    public static void getMoreData(EasyaListReq req, MvpCallback<EasyaListRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.EAYSA_LISTS)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(EasyaListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyaListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyaListRep rep) {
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

    public static void getHotWord(IndexSearchHotListReq req, MvpCallback<IndexSearchHotListRep> callback) {
        // Fetches the hot-word list, using a separate endpoint and response type.
        Rx2AndroidNetworking.post(ApiEndPoint.INDEX_SEARCH_HOT_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(IndexSearchHotListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IndexSearchHotListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IndexSearchHotListRep rep) {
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

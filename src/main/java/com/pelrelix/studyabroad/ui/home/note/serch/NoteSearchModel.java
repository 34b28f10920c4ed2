/*
 * Sends the note-search and hot-word requests as POSTs, with the request object's fields as body
 * parameters, and parses each reply into its response class. The work runs on the io scheduler,
 * and results are delivered on the Android main thread, so callbacks can update views directly.
 * Both methods report through the MvpCallback: onSuccess with the parsed reply, or onError with no
 * details. They keep no state.
 */
package com.pelrelix.studyabroad.ui.home.note.serch;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListReq;
import com.pelrelix.studyabroad.data.index.IndexSearchListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @description: 笔记搜索
 */
public class NoteSearchModel {
    /**
     * Serves any page of the search. Which page is fetched, and how many rows, depends only on
     * req's page and per_page.
     */
    public static void getData(IndexSearchListReq req, final MvpCallback<IndexSearchListRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.INDEX_SEARCH_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(IndexSearchListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IndexSearchListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IndexSearchListRep value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so the callback cannot tell a network failure
                        // from a parse failure.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same pipeline as getData, but posts to the hot-word endpoint and parses an
     * IndexSearchHotListRep.
     */
    public static void getHotWord(IndexSearchHotListReq req, final MvpCallback<IndexSearchHotListRep> callback) {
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
                    public void onNext(IndexSearchHotListRep value) {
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

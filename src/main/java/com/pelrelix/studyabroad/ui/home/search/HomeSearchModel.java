package com.pelrelix.studyabroad.ui.home.search;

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
 * 首页搜索: search results and hot words for the home search screen (the request type is set by
 * the caller).
 */
public class HomeSearchModel {
    /**
     * 搜索结果
     */
    public static void getData(IndexSearchListReq req, final MvpCallback<IndexSearchListRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.INDEX_SEARCH_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(IndexSearchListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IndexSearchListRep>() {
                    // The Disposable is not kept, so these requests cannot be cancelled when the
                    // screen goes away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IndexSearchListRep rep) {
                        // Any parsed response goes to onSuccess; callers check isSuccess
                        // themselves.
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors go to onError with no message, so onFailure is
                        // never called from this model.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 热门搜索词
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

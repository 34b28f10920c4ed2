/*
 * Runs the network calls for teacher search. Each method sends its request object as a POST body
 * to an ApiEndPoint URL and parses the reply into the matching response class. The work runs on
 * the io scheduler, and results are delivered on the Android main thread, so callbacks can update
 * views directly. A parsed reply goes to callback.onSuccess; any failure goes to callback.onError
 * without the Throwable. The Disposable is not stored, so this class gives callers no handle to
 * cancel a request.
 */
package com.pelrelix.studyabroad.ui.home.professor.serch;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListReq;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;
import com.pelrelix.studyabroad.data.index.teach.TeachListsReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfessorSearchModel {

    /**
     * Posts to TEACH_LISTS. The page number and page size come from the request, so first-page and
     * refresh loads share this path.
     */
    public static void getData(TeachListsReq req, final MvpCallback<TeachListsRep> callback){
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
                    public void onNext(TeachListsRep joinRep) {
                        // Called once with the parsed page.
                        callback.onSuccess(joinRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cause is dropped here, so callers learn only that the call failed.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This is the same TEACH_LISTS call as getData. The only difference is which callback the
     * caller passes, which keeps load-more replies separate from first-page replies.
     */
    public static void getMoreData(TeachListsReq req, final MvpCallback<TeachListsRep> callback){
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
                    public void onNext(TeachListsRep joinRep) {
                        callback.onSuccess(joinRep);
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
     * Posts to INDEX_SEARCH_HOT_LIST and returns the hot-word list through the callback.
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
                    public void onNext(IndexSearchHotListRep joinRep) {
                        callback.onSuccess(joinRep);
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

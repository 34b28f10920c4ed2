/*
 * Sends a teacher-list search as a POST to ApiEndPoint.TEACH_LISTS, with the request object's
 * fields as body parameters. It parses the reply into TeachListsRep and reports back through an
 * MvpCallback. Both methods build the same pipeline. The call runs on the io scheduler and the
 * callbacks arrive on the Android main thread, so callers may touch views directly. Only onSuccess
 * and onError of the callback are called here.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy.professor;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;
import com.pelrelix.studyabroad.data.index.teach.TeachListsReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddEasyProfessorModel {
    public static void getData(TeachListsReq req, MvpCallback<TeachListsRep> callback) {
        final MvpCallback<TeachListsRep> mvpCallback = callback;
        // Subscribing on io keeps the blocking request off the UI thread; observing on the main
        // thread lets the callbacks update views.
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
                    public void onNext(TeachListsRep teachRep) {
                        // A parsed reply is passed on as is, even when its isSuccess flag is
                        // false; the caller decides.
                        mvpCallback.onSuccess(teachRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, from network errors to a reply that does not parse, arrives
                        // here without its Throwable, so the caller learns only that the request
                        // failed.
                        mvpCallback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the same request and callbacks as getData.
     */
    public static void getMoreData(TeachListsReq req, MvpCallback<TeachListsRep> callback) {
        final MvpCallback<TeachListsRep> mvpCallback = callback;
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
                    public void onNext(TeachListsRep teachRep) {
                        mvpCallback.onSuccess(teachRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mvpCallback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

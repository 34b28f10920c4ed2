/*
 * Sends a course search request and hands the parsed reply to a callback. The request object's
 * fields become POST body parameters. The call runs on the io scheduler and results are delivered
 * on the Android main thread, so callbacks may touch views directly.
 */
package com.pelrelix.studyabroad.ui.home.note.add.course;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.EasyaTeachSeachRep;
import com.pelrelix.studyabroad.data.user.EasyaTeachSeachReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NoteAddCourseModel {

    public static void getData(EasyaTeachSeachReq req, final MvpCallback<EasyaTeachSeachRep> callback) {
        Rx2AndroidNetworking
                .post(ApiEndPoint.USER_NOTE_EASYA_TEACH_SEACH)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(EasyaTeachSeachRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyaTeachSeachRep>() {
                    // The Disposable is not stored, so nothing here cancels a request; the
                    // presenter checks whether its view is still attached when a reply arrives.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyaTeachSeachRep easyaTeachSeachRep) {
                        callback.onSuccess(easyaTeachSeachRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure reaches the caller as onError, without
                        // the Throwable's details.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Posts an add request to the EAYSA_ADD_EAYSA endpoint, sending the request object as body
 * parameters. The call runs on the IO scheduler, and the parsed EasyaAddRep is delivered to the
 * callback on the main thread.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaAddRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaAddReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddEasyModel {

    public static void onAddEasy(EasyaAddReq Req, final MvpCallback<EasyaAddRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.EAYSA_ADD_EAYSA)
                .addBodyParameter(Req)
                .build()
                .getObjectObservable(EasyaAddRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyaAddRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyaAddRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, including a reply that cannot be parsed, reaches onError
                        // without details; onFailure and onComplete are not called from this
                        // method.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

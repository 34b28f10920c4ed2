/*
 * POSTs a profile request to the PERSON_INDEX endpoint and parses the reply into PersonIndexRep.
 * The network work runs on the io scheduler, and the result arrives on the Android main thread.
 * Only the callback's onSuccess and onError are ever called, and an error carries no message.
 */
package com.pelrelix.studyabroad.ui.mine;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.PersonIndexRep;
import com.pelrelix.studyabroad.data.person.PersonIndexReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineModel {
    /**
     * 获取个人信息
     */
    public static void getPersonIndex(PersonIndexReq req, MvpCallback<PersonIndexRep> callback) {
        // The request object's fields are sent as body parameters.
        Rx2AndroidNetworking.post(ApiEndPoint.PERSON_INDEX)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(PersonIndexRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonIndexRep>() {
                    // The Disposable is not kept, so nothing cancels the request; callers check
                    // their own state when it ends.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PersonIndexRep personIndexRep) {
                        callback.onSuccess(personIndexRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, whether it came from the network or from
                        // parsing.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

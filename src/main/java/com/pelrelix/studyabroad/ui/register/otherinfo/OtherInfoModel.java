/*
 * Sends the personal-data save request as a POST to ApiEndPoint.USER_PERSON_DATA_SAVE and parses
 * the reply into PersonDataSaveRep. The result or error is passed to the callback on the Android
 * main thread.
 */
package com.pelrelix.studyabroad.ui.register.otherinfo;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.PersonDataSaveRep;
import com.pelrelix.studyabroad.data.user.PersonDataSaveReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OtherInfoModel {

    /**
     * 基本信息保存
     */
    public static void onPersonDataSave(PersonDataSaveReq req, final MvpCallback<PersonDataSaveRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.USER_PERSON_DATA_SAVE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(PersonDataSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonDataSaveRep>() {
                    // The Disposable isn't kept, so the request continues after the screen closes;
                    // the presenter's attachment checks handle that case.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PersonDataSaveRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures all end here without a message. This
                        // observer never calls onFailure.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

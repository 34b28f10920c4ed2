/*
 * Sends education save and delete requests as HTTP POSTs, with the request object's fields as body
 * parameters, and parses each reply into a response class. The request runs on the io scheduler
 * and results are delivered on the Android main thread, so callbacks may touch views. A network or
 * parsing error is logged and reported as callback.onError with no detail. Any success flag inside
 * the reply body is left for the caller to check.
 */
package com.pelrelix.studyabroad.ui.mine.edit.education;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.EducationInfoSaveRep;
import com.pelrelix.studyabroad.data.user.EducationInfoSaveReq;
import com.pelrelix.studyabroad.data.user.UserEducationDelRep;
import com.pelrelix.studyabroad.data.user.UserEducationDelReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EducationInfoModel {
    public static void onEducationInfoSave(EducationInfoSaveReq req, final MvpCallback<EducationInfoSaveRep> callback){
        // The request object's fields become form body parameters of the POST.
        Rx2AndroidNetworking.post(ApiEndPoint.USER_EDUCATION_INFO_SAVE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(EducationInfoSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EducationInfoSaveRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EducationInfoSaveRep educationInfoSaveRep) {
                        callback.onSuccess(educationInfoSaveRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error detail is only logged; the callback receives no message.
                        AppLogger.d(e,e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pipeline as the save, sent to the delete endpoint with the delete request and response
     * types.
     */
    public static void onEducationDel(UserEducationDelReq req, final MvpCallback<UserEducationDelRep> callback){
        Rx2AndroidNetworking.post(ApiEndPoint.USER_EDUCATION_DEL)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserEducationDelRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserEducationDelRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserEducationDelRep response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.d(e,e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

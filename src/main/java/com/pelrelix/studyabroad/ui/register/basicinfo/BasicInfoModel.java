/*
 * Performs the two network calls of the basic-info step as static methods that report back through
 * an MvpCallback. Each builds its request, runs it on the io scheduler and delivers the result on
 * the Android main thread. A parsed response goes to onSuccess, whatever its success flag, and any
 * error goes to onError without its Throwable. The presenter decides what the view sees.
 * onSubscribe and onComplete do nothing.
 */
package com.pelrelix.studyabroad.ui.register.basicinfo;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;
import com.pelrelix.studyabroad.data.user.PersonDataSaveRep;
import com.pelrelix.studyabroad.data.user.PersonDataSaveReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BasicInfoModel {
    /**
     * Posts req as body parameters to USER_PERSON_DATA_SAVE and parses the reply as
     * PersonDataSaveRep; business failures still arrive through onNext and are judged by the
     * presenter.
     */
    public static void onPersonDataSave(PersonDataSaveReq req, final MvpCallback<PersonDataSaveRep> callback){
        Rx2AndroidNetworking.post(ApiEndPoint.USER_PERSON_DATA_SAVE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(PersonDataSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonDataSaveRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PersonDataSaveRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is not passed on; the callback learns only that the
                        // request or its parsing failed.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void onUpload(UpLoadReq req, final MvpCallback<UpLoadRep> callback){
        // This upload uses its own OkHttp client with BASIC logging and the timeouts set below,
        // not the one the save request runs on.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .connectTimeout(5000, TimeUnit.SECONDS)
                .readTimeout(5000, TimeUnit.SECONDS)
                .writeTimeout(5000, TimeUnit.SECONDS)
                .build();

        // Sends a multipart request with the file at req.getFile() as the "file" part and the
        // openid as a text part, at high priority.
        Rx2AndroidNetworking.upload(ApiEndPoint.UPLOAD_UPLOAD)
                .setOkHttpClient(okHttpClient)
                .addMultipartFile("file",new File(req.getFile()))
                .addMultipartParameter("openid",req.getOpenid())
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(UpLoadRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpLoadRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpLoadRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the save call, network and parse errors turn into a bare
                        // onError, which the presenter shows through showErr.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Sends the note screen's network requests and reports each result through an MvpCallback.
 * onUpload posts a multipart file upload on an OkHttp client built for that call. onAddNote posts
 * the note as a form using the networking library's default client. Both run the request on the IO
 * scheduler and deliver results on the Android main thread. Each parsed response goes to
 * onSuccess, and any error becomes a bare onError without its cause.
 */
package com.pelrelix.studyabroad.ui.home.note.add;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.NoteAddRep;
import com.pelrelix.studyabroad.data.person.NoteAddReq;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NoteAddModel {
    /**
     * req.getFile() is treated as a local file path. That file is sent in the multipart part
     * "file", next to the "openid" value from the same request.
     */
    public static void onUpload(UpLoadReq req, final MvpCallback<UpLoadRep> callback) {
        // A new client is built on every call, with BASIC logging. Each timeout is 5000 in
        // TimeUnit.SECONDS, which is 5000 seconds.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new HttpLoggingInterceptor().
                        setLevel(HttpLoggingInterceptor.Level.BASIC))
                .connectTimeout(5000, TimeUnit.SECONDS)
                .readTimeout(5000, TimeUnit.SECONDS)
                .writeTimeout(5000, TimeUnit.SECONDS)
                .build();
        String url = ApiEndPoint.UPLOAD_UPLOAD;

        Rx2AndroidNetworking.upload(url)
                .setOkHttpClient(okHttpClient)
                .addMultipartFile("file", new File(req.getFile()))
                .addMultipartParameter("openid", req.getOpenid())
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
                    public void onNext(UpLoadRep upLoadRep) {
                        callback.onSuccess(upLoadRep);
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
     * The whole request object goes to addBodyParameter, which sends its fields as form body
     * parameters to the note-save endpoint.
     */
    public static void onAddNote(NoteAddReq req, final MvpCallback<NoteAddRep> callback) {
        String url = ApiEndPoint.USER_NOTE_INFO_SAVE;
        Rx2AndroidNetworking.post(url)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(NoteAddRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoteAddRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoteAddRep noteAddRep) {
                        callback.onSuccess(noteAddRep);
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

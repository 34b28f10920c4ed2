/*
 * Sends the note screen's two network requests through Rx2AndroidNetworking and reports each
 * outcome to an MvpCallback. onUpload posts one local file as multipart form data together with an
 * openid, and onAddNote posts a GroupNoteSaveReq as body parameters. Both requests run on the io
 * scheduler and deliver results on the Android main thread, so callback code may touch views
 * directly. Only the callback's onSuccess and onError are called here.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.add;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupNoteSaveRep;
import com.pelrelix.studyabroad.data.group.GroupNoteSaveReq;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class GroupNoteAddModel {

    /**
     * upLoadReq.getFile() is used as a file path, and the request is built without checking that
     * the file exists.
     */
    public static void onUpload(UpLoadReq upLoadReq, MvpCallback<UpLoadRep> callback) {

        // A new client is built for every upload, with BASIC request logging. Its connect, read
        // and write timeouts are 5000 seconds each, about 83 minutes.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .connectTimeout(5000, TimeUnit.SECONDS)
                .readTimeout(5000, TimeUnit.SECONDS)
                .writeTimeout(5000, TimeUnit.SECONDS)
                .build();

        Rx2AndroidNetworking.upload(ApiEndPoint.UPLOAD_UPLOAD)
                .setOkHttpClient(okHttpClient)
                .addMultipartFile("file", new File(upLoadReq.getFile()))
                .addMultipartParameter("openid", upLoadReq.getOpenid())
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
                        // Any parsed response arrives here, including one whose success flag is
                        // false, so the caller has to check isSuccess itself.
                        callback.onSuccess(upLoadRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so the callback learns that the request failed
                        // but not why.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * No custom client is set, so this request uses the networking library's default client and
     * timeouts. The request object's fields are sent as form body parameters.
     */
    public static void onAddNote(GroupNoteSaveReq groupNoteSaveReq, MvpCallback<GroupNoteSaveRep> callback) {

        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_NOTE_SAVE)
                .addBodyParameter(groupNoteSaveReq)
                .build()
                .getObjectObservable(GroupNoteSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupNoteSaveRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupNoteSaveRep groupNoteSaveRep) {
                        callback.onSuccess(groupNoteSaveRep);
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

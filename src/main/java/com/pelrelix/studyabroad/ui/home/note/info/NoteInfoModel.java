/*
 * Sends each note action for the note detail screen to the server and hands the outcome to an
 * MvpCallback. Five methods share one shape: they POST the request object as form fields, parse
 * the reply into its response type on an IO thread, and deliver it on the main thread. A parsed
 * reply goes to onSuccess and any failure to the message-less onError. The download method instead
 * uses the library's callback API, writes into the app cache directory and reports failure through
 * onFailure with the error text. None of the methods calls the callback's onComplete.
 */
package com.pelrelix.studyabroad.ui.home.note.info;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.NoteInfoRep;
import com.pelrelix.studyabroad.data.person.NoteInfoReq;
import com.pelrelix.studyabroad.data.report.ReportIndexRep;
import com.pelrelix.studyabroad.data.report.ReportIndexReq;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectRep;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectReq;
import com.pelrelix.studyabroad.data.user.UserNoteInfoDelRep;
import com.pelrelix.studyabroad.data.user.UserNoteInfoDelReq;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveRep;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveReq;
import com.pelrelix.studyabroad.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stateless: every method is static and each call starts an independent request.
 */
public class NoteInfoModel {


  public static void getNoteInfo(NoteInfoReq req, MvpCallback<NoteInfoRep> callback) {
    // addBodyParameter flattens the request object's fields into form parameters. subscribeOn runs
    // the call and parsing on the IO pool, and observeOn moves the observer to the main thread so
    // callbacks may touch views.
    Rx2AndroidNetworking.post(ApiEndPoint.PERSON_NOTE_INFO)
        .addBodyParameter(req)
        .build()
        .getObjectObservable(NoteInfoRep.class)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<NoteInfoRep>() {


          // The Disposable is not stored, so nothing here can cancel the request, and callers must
          // check their own state when the callback fires.
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(NoteInfoRep value) {
            // Any parsed reply reaches onSuccess, including one whose own success flag is false.
            // The callback decides how to treat that.
            callback.onSuccess(value);
          }

          @Override
          public void onError(Throwable e) {
            // The Throwable is dropped, so a network or parse failure reaches the caller without
            // detail and never through onFailure.
            callback.onError();
          }

          @Override
          public void onComplete() {

          }
        });
  }

    /**
     * Same pipeline as getNoteInfo, against the collect endpoint.
     */
    public static void onCollect(UserNoteAddCollectReq req, MvpCallback<UserNoteAddCollectRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.USER_NOTE_ADD_COLLECT)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserNoteAddCollectRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNoteAddCollectRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserNoteAddCollectRep value) {
                        callback.onSuccess(value);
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
     * Same pipeline, posting a report.
     */
    public static void onReport(ReportIndexReq req, MvpCallback<ReportIndexRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.REPORT_INDEX)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(ReportIndexRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReportIndexRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReportIndexRep value) {
                        callback.onSuccess(value);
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
     * Same pipeline, saving the note's settings.
     */
    public static void onUserNoteInfoSetSave(UserNoteInfoSetSaveReq req, MvpCallback<UserNoteInfoSetSaveRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.USER_NOTE_INFO_SET_SAVE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserNoteInfoSetSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNoteInfoSetSaveRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserNoteInfoSetSaveRep value) {
                        callback.onSuccess(value);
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
     * Same pipeline, deleting a note.
     */
    public static void onUserNoteInfoDel(UserNoteInfoDelReq req, MvpCallback<UserNoteInfoDelRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.USER_NOTE_INFO_DEL)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(UserNoteInfoDelRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNoteInfoDelRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserNoteInfoDelRep value) {
                        callback.onSuccess(value);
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

    public static void onDownload(String url, String fileName, MvpCallback<String> callback) {
        // Saves the file as fileName inside AppUtils.getCacheFilePath(). AndroidNetworking can
        // cancel requests by this tag.
        Rx2AndroidNetworking.download(url, AppUtils.getCacheFilePath(), fileName).setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress is received but not passed on, so callers see only completion or
                    // failure.
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                    }

                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Completion carries an empty string. The caller already holds the file
                        // name it passed in.
                        callback.onSuccess("");
                    }

                    @Override
                    public void onError(ANError anError) {
                      // Download errors go to onFailure with the library's message, never to
                      // onError, which is the reverse of the POST methods.
                      callback.onFailure(anError.getMessage());
                    }
                });
    }

}

/*
 * Makes the network calls for the note detail screen: five POST requests and one file download,
 * each a static method that reports back through an MvpCallback. Each POST builds its form body
 * from the request object and runs on the io scheduler. It delivers on the Android main thread,
 * sending a parsed reply to onSuccess and any error to the argument-less onError, so the cause is
 * dropped. The download uses a listener instead and reports failure through onFailure with the
 * error's message. No method keeps its subscription, and none calls the callback's onComplete.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.info;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupNoteInfoRep;
import com.pelrelix.studyabroad.data.group.GroupNoteInfoReq;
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

public class GroupNoteInfoModel {

    public static void getNoteInfo(GroupNoteInfoReq req, MvpCallback<GroupNoteInfoRep> callback) {
        // addBodyParameter turns the request object's fields into form parameters. The reply is
        // parsed into GroupNoteInfoRep, subscribeOn moves the request off the main thread, and
        // observeOn brings the result back so the callback can touch views.
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_NOTE_INFO)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupNoteInfoRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupNoteInfoRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupNoteInfoRep rep) {
                        // Any reply that parses counts as success here, even one the server marks
                        // as failed; callers check rep.isSuccess().
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors both end up here, with no message passed on.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void onCollect(UserNoteAddCollectReq req, MvpCallback<UserNoteAddCollectRep> callback) {
        // Same pipeline as getNoteInfo, aimed at the collect endpoint.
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
                    public void onNext(UserNoteAddCollectRep rep) {
                        callback.onSuccess(rep);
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

    public static void onReport(ReportIndexReq req, MvpCallback<ReportIndexRep> callback) {
        // Same pipeline, sending a report request.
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
                    public void onNext(ReportIndexRep rep) {
                        callback.onSuccess(rep);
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

    public static void onUserNoteInfoSetSave(UserNoteInfoSetSaveReq req, MvpCallback<UserNoteInfoSetSaveRep> callback) {
        // Same pipeline, saving the note's settings.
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
                    public void onNext(UserNoteInfoSetSaveRep rep) {
                        callback.onSuccess(rep);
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

    public static void onUserNoteInfoDel(UserNoteInfoDelReq req, MvpCallback<UserNoteInfoDelRep> callback) {
        // Same pipeline, deleting the note.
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
                    public void onNext(UserNoteInfoDelRep rep) {
                        callback.onSuccess(rep);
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
        // Writes the file into the directory from AppUtils.getCacheFilePath() under the given
        // fileName. Every download made here shares the same tag, which the library can use to
        // find requests by tag.
        Rx2AndroidNetworking.download(url, AppUtils.getCacheFilePath(), fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Success carries an empty string, because the caller already knows the
                        // fileName.
                        callback.onSuccess("");
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Download failures arrive through onFailure with the error message,
                        // unlike the POST methods, which use onError.
                        callback.onFailure(anError.getMessage());
                    }
                });
    }

}

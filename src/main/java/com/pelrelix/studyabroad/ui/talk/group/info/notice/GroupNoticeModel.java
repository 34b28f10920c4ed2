/*
 * Sends a group notice save request to the server and reports the parsed reply through an
 * MvpCallback. The request object's fields become the POST body. The call runs on the IO scheduler
 * and results are delivered on Android's main thread, so the callbacks may touch views.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.notice;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupNoticeSaveRep;
import com.pelrelix.studyabroad.data.group.GroupNoticeSaveReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GroupNoticeModel {
    public static void onGroupNoticeSave(GroupNoticeSaveReq req, final MvpCallback<GroupNoticeSaveRep> callback) {
        // A network or parse error reaches callback.onError without its Throwable. This method
        // never calls the callback's onFailure or onComplete.
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_NOTICE_SAVE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupNoticeSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupNoticeSaveRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupNoticeSaveRep rep) {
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
}

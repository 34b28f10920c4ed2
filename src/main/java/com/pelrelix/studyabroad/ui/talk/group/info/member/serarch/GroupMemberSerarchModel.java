/*
 * Posts a group user-list request to the server and reports the parsed reply to a callback. The
 * request object's fields become the form body, the call runs on the io scheduler, and results are
 * delivered on the Android main thread so callers may touch views. A parsed reply goes to
 * onSuccess and any error to onError; onFailure and onComplete are never called from here.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.member.serarch;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupUserListRep;
import com.pelrelix.studyabroad.data.group.GroupUserListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GroupMemberSerarchModel {
    public static void getData(GroupUserListReq req, final MvpCallback<GroupUserListRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_USER_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupUserListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupUserListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GroupUserListRep rep) {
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

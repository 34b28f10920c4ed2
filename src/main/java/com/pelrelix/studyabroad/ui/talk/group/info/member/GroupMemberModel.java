/*
 * Posts a member list request, sending the request object's fields as body parameters, and parses
 * the reply into GroupUserListRep for the callback.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.member;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupUserListRep;
import com.pelrelix.studyabroad.data.group.GroupUserListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GroupMemberModel {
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
                        // Every parsed reply goes to onSuccess, even one whose success flag is
                        // false; the presenter checks that flag.
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, from the network or from parsing, reaches onError without a
                        // message; this model never calls onFailure or onComplete.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

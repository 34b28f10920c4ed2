/*
 * Two static calls that each post a request object to an endpoint and parse the reply into a
 * response class. The network work runs on the io scheduler, and each call gives its MvpCallback
 * one outcome: onSuccess with the parsed reply, or onError with no details. The two methods share
 * no state, so they may be called in any order or at the same time.
 */
package com.pelrelix.studyabroad.ui.talk;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupAddRep;
import com.pelrelix.studyabroad.data.group.GroupAddReq;
import com.pelrelix.studyabroad.data.group.GroupInfoRep;
import com.pelrelix.studyabroad.data.group.GroupInfoReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Network access for the talk tab and the group details screen: group details and group creation.
 * Results come back on the Android main thread.
 */
public class TalkModel {
    /**
     * 群信息. The request carries the group id (gopenid) and the user's openid.
     */
    public static void getGroupInfo(GroupInfoReq req, final MvpCallback<GroupInfoRep> callback) {
        // addBodyParameter(req) sends the request object's fields as form parameters, so renaming
        // a field in GroupInfoReq changes what the server receives.
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_INFO)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupInfoRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupInfoRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupInfoRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so the callback cannot tell a network failure
                        // from a reply that failed to parse.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 创建讨论组 from a course name, course number and professor.
     */
    public static void onGroupAdd(GroupAddReq req, final MvpCallback<GroupAddRep> callback) {
        // Same pipeline as getGroupInfo, with GroupAddReq's name, number, teach and openid fields
        // as the form parameters.
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_ADD)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupAddRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupAddRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupAddRep rep) {
                        // The reply's data is untyped here; TalkFragment.onSuccess converts it
                        // into GroupAddRep.DataBean itself.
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

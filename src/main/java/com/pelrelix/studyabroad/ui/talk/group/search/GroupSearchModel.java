/*
 * Sends a group search as a POST to GROUP_INDEX, with the request object's fields as body
 * parameters. It parses the reply into GroupIndexRep on an io thread and hands it to the callback
 * on the main thread. A parsed reply goes to onSuccess whatever its success flag, and any network
 * or parse error goes to onError. The callback's onFailure and onComplete are never called here.
 */
package com.pelrelix.studyabroad.ui.talk.group.search;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupIndexRep;
import com.pelrelix.studyabroad.data.group.GroupIndexReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GroupSearchModel {
    public static void getGroupIdex(GroupIndexReq req, final MvpCallback<GroupIndexRep> callback)
    {
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_INDEX)
                .addBodyParameter(req).build().getObjectObservable(GroupIndexRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupIndexRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupIndexRep groupIndexRep) {
                            callback.onSuccess(groupIndexRep);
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

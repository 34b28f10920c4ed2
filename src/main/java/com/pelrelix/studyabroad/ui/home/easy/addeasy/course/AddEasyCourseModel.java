/*
 * Posts a course-name search to the GROUP_SHORT_NAME_LIST endpoint and reports the parsed
 * GroupShortNameListRep through an MvpCallback. The request object's fields are sent as body
 * parameters. The call runs on the io scheduler, and its result is delivered on the main thread,
 * so callbacks may touch views. getData and getMoreData send the same request and differ only in
 * name.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy.course;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.group.GroupShortNameListRep;
import com.pelrelix.studyabroad.data.index.group.GroupShortNameListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddEasyCourseModel {
    public static void getData(GroupShortNameListReq req, final MvpCallback<GroupShortNameListRep> callback) {

        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_SHORT_NAME_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupShortNameListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupShortNameListRep>() {
                    // The Disposable is not kept, so the request runs to its end even if the
                    // screen closes meanwhile.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupShortNameListRep groupShortNameListRep) {
                        // The reply is forwarded as success whatever its isSuccess flag says; the
                        // presenter checks that flag.
                        callback.onSuccess(groupShortNameListRep);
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
     * Same request, parameters and threading as getData.
     */
    public static void getMoreData(GroupShortNameListReq req, final MvpCallback<GroupShortNameListRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_SHORT_NAME_LIST)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupShortNameListRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupShortNameListRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupShortNameListRep groupShortNameListRep) {
                        callback.onSuccess(groupShortNameListRep);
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

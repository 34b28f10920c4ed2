/*
 * Sends the two network requests of the course details screen: loading the details and joining a
 * teacher's group. Each posts the request object's fields as body parameters to its endpoint and
 * parses the response into the given response class. The call runs on an IO thread, and results
 * are delivered on the main thread to an MvpCallback. Only onSuccess and onError are ever called
 * on the callback from here.
 */
package com.pelrelix.studyabroad.ui.home.easy.info;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoReq;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupRep;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EasyInfoModel {

    /**
     * 获取课程详情
     *
     * @param easyaInfoReq 请求参数
     * @param callback 模型数据回调
     */
    public static void getEasyInfo(EasyaInfoReq easyaInfoReq,final MvpCallback<EasyaInfoRep> callback) {
        // The Disposable from onSubscribe is not kept, so the request runs to the end even if the
        // screen closes; callers guard their callbacks instead.
        Rx2AndroidNetworking
                .post(ApiEndPoint.EAYSA_INFO)
                .addBodyParameter(easyaInfoReq)
                .build()
                .getObjectObservable(EasyaInfoRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyaInfoRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyaInfoRep easyaInfoRep) {
                        // Any parsed response arrives here, including ones whose own success flag
                        // is false; the presenter checks that flag.
                        callback.onSuccess(easyaInfoRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so callers learn only that the request failed,
                        // not why; network and parse errors land here alike.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加入群聊
     */
    public static void onAddGroup(EaysaAddGroupReq easyaInfoReq,final MvpCallback<EaysaAddGroupRep> callback) {
        Rx2AndroidNetworking
                .post(ApiEndPoint.EAYSA_ADD_GROUP)
                .addBodyParameter(easyaInfoReq)
                .build()
                .getObjectObservable(EaysaAddGroupRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EaysaAddGroupRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EaysaAddGroupRep rep) {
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

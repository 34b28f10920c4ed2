/*
 * Sends the two bind-phone requests to the server as POST bodies built from the request objects
 * and parses each reply into the matching response class. Both methods subscribe at once, run the
 * network call on the io scheduler and deliver the result on the Android main thread, so the
 * callback may touch views. A parsed reply goes to onSuccess whether or not its success flag is
 * set. Any network or parsing error is logged and turned into onError without its details.
 */
package com.pelrelix.studyabroad.ui.mine.edit.bindmobile;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.BindMobileCodeRep;
import com.pelrelix.studyabroad.data.user.BindMobileCodeReq;
import com.pelrelix.studyabroad.data.user.BindMobileSaveRep;
import com.pelrelix.studyabroad.data.user.BindMobileSaveReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindMobileModel {
    /**
     * 绑定手机号，获取验证码
     */
    public static void onBindMobileCode(BindMobileCodeReq req, final MvpCallback<BindMobileCodeRep> callback) {

        // The request object's fields become the body parameters, so the field names in
        // BindMobileCodeReq decide which parameter names are sent.
        Rx2AndroidNetworking.post(ApiEndPoint.USER_BIND_MOBILE_CODE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(BindMobileCodeRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindMobileCodeRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BindMobileCodeRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is only logged; the callback gets no message, so the
                        // presenter can show only a generic error.
                        AppLogger.d(e,e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 绑定手机号
     */
    public static void onBindMobileSave(BindMobileSaveReq req, final MvpCallback<BindMobileSaveRep> callback) {

        // Same pipeline as onBindMobileCode; only the endpoint and the reply type differ.
        Rx2AndroidNetworking.post(ApiEndPoint.USER_BIND_MOBILE_SAVE)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(BindMobileSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindMobileSaveRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BindMobileSaveRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.d(e,e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}

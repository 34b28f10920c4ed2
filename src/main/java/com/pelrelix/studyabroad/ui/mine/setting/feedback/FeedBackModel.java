/*
 * Sends a feedback request to the advice endpoint and hands the parsed AdviceIndexRep to a
 * callback.
 */
package com.pelrelix.studyabroad.ui.mine.setting.feedback;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.advice.AdviceIndexRep;
import com.pelrelix.studyabroad.data.advice.AdviceIndexReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedBackModel {

    /**
     * The request object's fields become POST body parameters. The call runs on the io scheduler
     * and results come back on the main thread, so the callback can update views.
     */
    public static void onAdviceIndex(AdviceIndexReq feedBackReq, MvpCallback<AdviceIndexRep> mvpCallback) {
        Rx2AndroidNetworking
                .post(ApiEndPoint.ADVICE_INDEX)
                .addBodyParameter(feedBackReq)
                .build()
                .getObjectObservable(AdviceIndexRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdviceIndexRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdviceIndexRep adviceIndexRep) {
                        // Each parsed response goes to onSuccess, and the caller checks its
                        // success flag.
                        mvpCallback.onSuccess(adviceIndexRep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and reported through onError with no message; this
                        // method never calls onFailure.
                        AppLogger.d(e,e.getMessage());
                        mvpCallback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

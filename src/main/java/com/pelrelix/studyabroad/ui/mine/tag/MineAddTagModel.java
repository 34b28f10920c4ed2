/*
 * Sends the label save request and hands the parsed reply to an MvpCallback. The request object's
 * fields go out as POST body parameters, the network work runs on the io scheduler and the
 * callback runs on the Android main thread, so callers can touch views directly.
 */
package com.pelrelix.studyabroad.ui.mine.tag;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserLabelSaveRep;
import com.pelrelix.studyabroad.data.user.UserLabelSaveReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的标签-添加
 */
public class MineAddTagModel {
    /**
     * 保存标签
     */
    public static void onLabelSave(UserLabelSaveReq userLabelSaveReq, final MvpCallback<UserLabelSaveRep> callback) {
        Rx2AndroidNetworking
                .post(ApiEndPoint.USER_LABEL_SAVE)
                .addBodyParameter(userLabelSaveReq)
                .build()
                .getObjectObservable(UserLabelSaveRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLabelSaveRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserLabelSaveRep bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error reaches the callback as onError without its
                        // cause, so the presenter can only show a generic error.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

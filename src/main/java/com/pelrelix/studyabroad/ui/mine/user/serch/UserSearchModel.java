/*
 * Posts a user search request and hands the parsed UserSearchRep to a callback. The request's
 * fields go out as body parameters. The call runs on the io scheduler and results are delivered on
 * the Android main thread, so callbacks can update views directly. Only the callback's onSuccess
 * and onError are called from here, never onFailure or onComplete.
 */
package com.pelrelix.studyabroad.ui.mine.user.serch;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.UserSearchRep;
import com.pelrelix.studyabroad.data.person.UserSearchReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserSearchModel {

    /**
     * The Disposable from onSubscribe is not kept, so the request is never cancelled here, and its
     * callback runs even after the screen is gone unless the callback checks for that itself.
     */
    public static void getData(UserSearchReq req, final MvpCallback<UserSearchRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.PERSON_USER_SEARCH).addBodyParameter(req).build()
                .getObjectObservable(UserSearchRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSearchRep>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSearchRep response) {
                        callback.onSuccess(response);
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

/*
 * Sends four account requests to the server as static methods, and each reports back through the
 * MvpCallback it is given. Three of them build an Rx2AndroidNetworking request, map the JSON reply
 * to a response class, run the call on the io scheduler and deliver the result on the Android main
 * thread. Any error those streams emit is logged and becomes a bare callback.onError(). The WeChat
 * user-info call uses a plain JSON listener instead and passes the reply on as raw text. The class
 * has no fields, so calls share no state.
 */
package com.pelrelix.studyabroad.ui.login.account;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginOrBindRep;
import com.pelrelix.studyabroad.data.login.LoginOrBindReq;
import com.pelrelix.studyabroad.data.login.LoginRep;
import com.pelrelix.studyabroad.data.login.LoginReq;
import com.pelrelix.studyabroad.data.login.wx.WxTokenRep;
import com.pelrelix.studyabroad.data.login.wx.WxTokenReq;
import com.pelrelix.studyabroad.data.login.wx.WxUserInfoReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class AccountModel {

    /**
     * Posts the fields of LoginReq as the form body to LOGIN_LOGIN. The parsed LoginRep goes to
     * onSuccess as it is, so whether the server accepted the login is left to the caller.
     */
    public static void onLogin(LoginReq req, final MvpCallback<LoginRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.LOGIN_LOGIN)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(LoginRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginRep>() {
                    // The Disposable is not kept, so this request cannot be cancelled from here
                    // and runs to its end even if the caller goes away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error the stream emits ends here, whatever its cause. The message
                        // is only logged, and the callback learns nothing but that the call
                        // failed.
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the fields of WxTokenReq as query parameters in a GET to WX_GET_TOKEN. The WxTokenRep
     * is passed on without checks; the caller must test it for a missing token or openid.
     */
    public static void onWxGetToken(WxTokenReq req, final MvpCallback<WxTokenRep> callback) {
        Rx2AndroidNetworking.get(ApiEndPoint.WX_GET_TOKEN)
                .addQueryParameter(req)
                .build()
                .getObjectObservable(WxTokenRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxTokenRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WxTokenRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches WeChat user info without mapping it to a class. The JSONObject is turned back into a
     * string so it can be forwarded unchanged as the userInfo of a later login-or-bind request.
     * Errors here are not logged; only onError() is called.
     */
    public static void onWxUserInfo(WxUserInfoReq req, final MvpCallback<String> callback) {
        Rx2AndroidNetworking.get(ApiEndPoint.WX_USER_INFO)
                .addQueryParameter(req)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callback.onSuccess(response.toString());
                    }

                    @Override
                    public void onError(ANError anError) {
                        callback.onError();
                    }
                });
    }

    /**
     * Posts the fields of LoginOrBindReq as the form body to LOGIN_OR_BIND. It works like onLogin,
     * except that the reply is parsed as a LoginOrBindRep.
     */
    public static void onLoginOrBind(LoginOrBindReq req, final MvpCallback<LoginOrBindRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.LOGIN_OR_BIND)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(LoginOrBindRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginOrBindRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginOrBindRep rep) {
                        callback.onSuccess(rep);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.d(e, e.getMessage());
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

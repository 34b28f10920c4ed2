/*
 * Drives the account login screen: login with an account and password, and a WeChat login chain.
 * Each network step checks that a view is attached, shows loading, calls AccountModel, and on
 * return checks the view again before hiding loading and reporting. onWXAuth only hands an
 * authorization request to the WeChat API. Once a WxTokenReq is available, onWxGetToken starts the
 * chain. Its success calls onWxUserInfo, whose success calls onLoginOrBind, and that final step
 * ends in onLoginSuccess or a message. A failed step stops the chain.
 */
package com.pelrelix.studyabroad.ui.login.account;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.pelrelix.studyabroad.application.MyAppApplication;
import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginOrBindRep;
import com.pelrelix.studyabroad.data.login.LoginOrBindReq;
import com.pelrelix.studyabroad.data.login.LoginRep;
import com.pelrelix.studyabroad.data.login.LoginReq;
import com.pelrelix.studyabroad.data.login.wx.WxTokenRep;
import com.pelrelix.studyabroad.data.login.wx.WxTokenReq;
import com.pelrelix.studyabroad.data.login.wx.WxUserInfoReq;
import com.pelrelix.studyabroad.utils.AppUtils;

public class AccountPresenter extends BasePresenter<AccountView> {


    /**
     * 用户账号登录
     *
     * @param req
     */
    public void onLogin(LoginReq req) {
        // With no view attached, no request is sent at all.
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        AccountModel.onLogin(req, new MvpCallback<LoginRep>() {
            @Override
            public void onSuccess(LoginRep rep) {
                // The reply can arrive after the screen has detached. This check keeps getView()
                // from being used then, and the reply is dropped.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // A reply that parsed can still carry a server-side rejection. In that case its
                // msg is shown as a toast instead of reporting login success.
                if (rep.isSuccess()) {
                    getView().onLoginSuccess(rep);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 微信授权
     */
    public void onWXAuth() {
        // WeChat must be installed to send the request; otherwise the user only gets a toast.
        if (AppUtils.isWeChatAppInstalled(MyAppApplication.getContext())) {
            SendAuth.Req req = new SendAuth.Req();
            // The scope asks WeChat for user-info permission, and state is a fixed string sent
            // along with the request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // Hands off to the WeChat app. No loading is shown and no result comes back through
            // this method.
            MyAppApplication.mWxApi.sendReq(req);
        } else {
            getView().showToast("未安装微信");
        }
    }


    /**
     * 微信获取token 和 OPEN_ID
     *
     * @param req
     */
    public void onWxGetToken(WxTokenReq req) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        AccountModel.onWxGetToken(req, new MvpCallback<WxTokenRep>() {
            @Override
            public void onSuccess(WxTokenRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // A token response that holds an error instead of a token is reported as a failure.
                if (rep == null || rep.getAccess_token() == null || rep.getOpenid() == null) {
                    getView().showErr();
                    return;
                }
                // The token and openid from the reply become the user-info request. Loading was
                // just hidden, and the next step shows it again at once.
                WxUserInfoReq req = new WxUserInfoReq(rep.getAccess_token(), rep.getOpenid());
                onWxUserInfo(req);
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 微信获取用户信息
     *
     * @param req
     */
    public void onWxUserInfo(WxUserInfoReq req) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        AccountModel.onWxUserInfo(req, new MvpCallback<String>() {
            @Override
            public void onSuccess(String userInfo) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // Builds the third-party login request with platform "wechat", type 1 and the raw
                // user-info JSON text.
                LoginOrBindReq req = new LoginOrBindReq();
                req.setPlatform("wechat");
                req.setType(1);
                req.setUserInfo(userInfo);
                // Last step of the WeChat chain; its result reaches the view through the
                // LoginOrBindRep overload of onLoginSuccess.
                onLoginOrBind(req);

            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 第三方登录 或 绑定
     *
     * @param req
     */
    public void onLoginOrBind(LoginOrBindReq req) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        AccountModel.onLoginOrBind(req, new MvpCallback<LoginOrBindRep>() {
            @Override
            public void onSuccess(LoginOrBindRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // This applies the same accepted-or-rejected check as account login to the
                // third-party reply.
                if (rep.isSuccess()) {
                    getView().onLoginSuccess(rep);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}

/*
 * Drives the edit-profile screen. Each public method checks that an EditProfileView is attached,
 * usually shows loading, and hands a request to a model class. Success callbacks hide loading and
 * branch on rep.isSuccess(): a good reply goes to a view hook, and a failed one shows the server
 * message as a toast. onFailure shows the error text as a toast and onError shows the generic
 * error view. Binding WeChat is a chain: onWXAuth sends an SDK auth request, and a separately
 * started onWxGetToken feeds onWxUserInfo, which feeds onLoginOrBind.
 */
package com.pelrelix.studyabroad.ui.mine.edit;

import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.pelrelix.studyabroad.application.MyAppApplication;
import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.login.LoginOrBindRep;
import com.pelrelix.studyabroad.data.login.LoginOrBindReq;
import com.pelrelix.studyabroad.data.login.wx.WxTokenRep;
import com.pelrelix.studyabroad.data.login.wx.WxTokenReq;
import com.pelrelix.studyabroad.data.login.wx.WxUserInfoReq;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;
import com.pelrelix.studyabroad.data.user.BindClearRep;
import com.pelrelix.studyabroad.data.user.BindClearReq;
import com.pelrelix.studyabroad.data.user.PersonDataRep;
import com.pelrelix.studyabroad.data.user.PersonDataReq;
import com.pelrelix.studyabroad.data.user.PersonDataSaveRep;
import com.pelrelix.studyabroad.data.user.PersonDataSaveReq;
import com.pelrelix.studyabroad.ui.login.account.AccountModel;
import com.pelrelix.studyabroad.ui.register.basicinfo.BasicInfoModel;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class EditProfilePresenter extends BasePresenter<EditProfileView> {
    /**
     * Uploads through BasicInfoModel, the model the registration screen also uses, and gives the
     * view the whole UpLoadRep on success.
     */
    public void onUpLoad(final UpLoadReq req){
        // Returning here means no request is sent and loading is never shown, so no indicator is
        // left with no callback to hide it.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        BasicInfoModel.onUpload(req,new MvpCallback<UpLoadRep>(){
            @Override
            public void onSuccess(UpLoadRep rep) {
                // A reply can arrive after the screen detached; this check keeps the callback from
                // touching a view that is gone. The same guard appears in the callbacks below.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if(rep.isSuccess()){
                    getView().onUpLoadSuccess(rep);
                }else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(err);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showErr();
            }

            // Left empty because loading is already hidden in the three other callbacks.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the profile without the loading indicator. Status goes through the caller's
     * EmptyLayout instead: it is hidden on success, and otherwise set to status 2, with the
     * message when one is available.
     */
    public void getPersonData(final PersonDataReq req, final EmptyLayout emptyLayout){
        if (!isViewAttached()) {
            return;
        }
        EditProfileModel.getPersonData(req, new MvpCallback<PersonDataRep>() {
            @Override
            public void onSuccess(PersonDataRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                // A reply flagged as unsuccessful puts the server message in the empty layout, and
                // showData is not called.
                if(rep.isSuccess()){
                    emptyLayout.hide();
                    getView().showData(rep);
                }else {
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }

            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                emptyLayout.setEmptyMessage(err);
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onError() {
                // Only the status is set here, so the layout keeps whatever message it held
                // before.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Saves profile fields through BasicInfoModel. On success the view gets a signal with no
     * payload, so any refresh of shown data is up to the view.
     */
    public void onPersonDataSave(PersonDataSaveReq req){
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        BasicInfoModel.onPersonDataSave(req,new MvpCallback<PersonDataSaveRep>(){
            @Override
            public void onSuccess(PersonDataSaveRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if(rep.isSuccess()){
                    getView().onPersonDataSaveSuccess();
                }else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(err);
                // The failure text is also written to the Android error log under this tag.
                Log.e("test2",err);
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
     * Clears a bound account. The callback reads the type from the final req parameter, so the
     * view is told which binding was removed.
     */
    public void onBindClear(final BindClearReq req){
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        EditProfileModel.onBindClear(req,new MvpCallback<BindClearRep>(){
            @Override
            public void onSuccess(BindClearRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if(rep.isSuccess()){
                    getView().onBindeClerSuccess(req.getType());
                }else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(err);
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
     * Starts WeChat authorization through the app-wide API object. The result does not come back
     * to this method; the SDK delivers it to its own response handler.
     */
    public void onWXAuth(){
        if(AppUtils.isWeChatAppInstalled(MyAppApplication.getContext())){
            //检测是否安装微信

            final SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope permits reading the user's profile, which the later
            // onWxUserInfo step fetches. The state value below is returned with the auth response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            MyAppApplication.mWxApi.sendReq(req);

        }else {
            getView().showToast("未安装微信");
        }

    }

    /**
     * First step of the bind chain: it exchanges req for an access token and openid. OpenId plays
     * no part in the token call; it is only threaded through to onWxUserInfo and then into the
     * LoginOrBindReq.
     */
    public void onWxGetToken(WxTokenReq req, final String OpenId){
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        AccountModel.onWxGetToken(req,new MvpCallback<WxTokenRep>() {
            @Override
            public void onSuccess(WxTokenRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                // Loading is hidden here and shown again at once by onWxUserInfo, which opens its
                // own loading span.
                getView().hideLoading();
                // The local req shadows the method parameter. The openid from the token reply goes
                // into the user-info request, while the OpenId argument is kept for the bind
                // request.
                WxUserInfoReq req = new WxUserInfoReq(rep.getAccess_token(),rep.getOpenid());
                onWxUserInfo(req,OpenId);
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(err);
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
     * Second step: fetches the WeChat profile and wraps it into a login-or-bind request.
     */
    public void onWxUserInfo(WxUserInfoReq req, final String OpenId){
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The callback type is String, so the user info reaches onSuccess unparsed.
        AccountModel.onWxUserInfo(req,new MvpCallback<String>() {
            @Override
            public void onSuccess(String info) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // Type 2 with platform "wechat" identifies this as a WeChat login-or-bind request.
                // The user info string is sent as WeChat returned it.
                LoginOrBindReq req = new LoginOrBindReq();
                req.setPlatform("wechat");
                req.setType(2);
                req.setUserInfo(info);
                // This is the OpenId argument carried from onWxGetToken, not the openid in the
                // token reply.
                req.setOpenid(OpenId);
                onLoginOrBind(req);
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(err);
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
     * Final step, which can also be called on its own. On success the view gets the response plus
     * req.getPlatform(), which is "wechat" when reached through onWxUserInfo, even though the view
     * names that argument type.
     */
    public void onLoginOrBind(final LoginOrBindReq req){
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        AccountModel.onLoginOrBind(req,new MvpCallback<LoginOrBindRep>() {
            @Override
            public void onSuccess(LoginOrBindRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if(rep.isSuccess()){
                    getView().onBindSuccess(rep,req.getPlatform());
                }else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(err);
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

package com.pelrelix.studyabroad.application;

import android.app.Application;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.pelrelix.studyabroad.rongcloud.MyConnectionStatusListener;
import com.pelrelix.studyabroad.rongcloud.MyReceiveMessageListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;

/**
 * The application: keeps the application context for static callers, and sets up networking,
 * the chat kit with the app's message and connection listeners, and the WeChat API.
 */
public class MyAppApplication extends Application {

    /**
     * WeChat app id and secret, registered for this app on WeChat's open platform; the sign-in
     * token request (WxTokenReq) sends both.
     */
    public static final String WX_APP_ID = "wx_app_id";
    public static final String WX_APP_SECRET = "wx_app_secret";

    private static Context mContext;
    public static IWXAPI mWxApi;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        AndroidNetworking.initialize(getApplicationContext());
        RongIM.init(this);
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        RongIM.setConnectionStatusListener(new MyConnectionStatusListener());
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
    }
}

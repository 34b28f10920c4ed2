/*
 * Receives connection-state changes from the IM client. It acts only when the account has signed
 * in on another device, posting a TYPE_KICKED_OFFLINE_BY_OTHER_CLIENT event on the default
 * EventBus for subscribers. Every other listed state, including a blocked user, passes with no
 * action.
 */
package com.pelrelix.studyabroad.rongcloud;

import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

public class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        switch (connectionStatus){
            case CONNECTED://连接成功。

                break;
            case DISCONNECTED://断开连接。

                break;
            case CONNECTING://连接中。

                break;
            case NETWORK_UNAVAILABLE://网络不可用。

                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                EventBus.getDefault().post(new EventBusInfo("TYPE_KICKED_OFFLINE_BY_OTHER_CLIENT"));
                break;
            case CONN_USER_BLOCKED://用户已被封禁
                break;
        }
    }
}

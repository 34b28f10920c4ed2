package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 第三方登录 (type 1) 或绑定 (type 2, with openid)
 */
public class LoginOrBindReq extends ReqCode {

    private String platform;// 平台，如 wechat
    private int type;// 1 登录，2 绑定
    private String userInfo;// 第三方用户信息 JSON；key is camelCase

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}

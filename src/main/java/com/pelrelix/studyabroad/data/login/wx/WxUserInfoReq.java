package com.pelrelix.studyabroad.data.login.wx;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * Query parameters of WeChat sns/userinfo; openid (inherited) is the WeChat openid.
 */
public class WxUserInfoReq extends ReqCode {

    private String access_token;

    public WxUserInfoReq(String access_token, String openid) {
        this.access_token = access_token;
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}

/*
 * Query for exchanging a WeChat authorization code for an access token; the only constructor fills
 * all four parameters and fixes grant_type, so callers supply just the app id, the app secret and
 * the callback code.
 */
package com.pelrelix.studyabroad.data.login.wx;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * Query parameters of WeChat sns/oauth2/access_token.
 */
public class WxTokenReq extends ReqCode {

    private String appid;
    private String secret;
    private String code;// 授权回调的code
    private String grant_type;

    public WxTokenReq(String appid, String secret, String code) {
        this.appid = appid;
        this.secret = secret;
        this.code = code;
        // OAuth 2.0 names the code-exchange grant authorization_code, so it is set here rather
        // than passed in by each caller.
        this.grant_type = "authorization_code";
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }
}

/*
 * Request for logging in with an SMS code; it reuses the area code and mobile number of the
 * send-code request and adds the code the user received.
 */
package com.pelrelix.studyabroad.data.login;

/**
 * 验证码登录: LoginMobileCodeReq plus the code.
 */
public class LoginCodeReq extends LoginMobileCodeReq {

    private String code;// 短信验证码

    public LoginCodeReq() {
    }

    public LoginCodeReq(String area_code, String mobile, String code) {
        super(area_code, mobile);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

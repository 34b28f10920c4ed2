/*
 * Request that asks the server to text a login code to a phone; LoginCodeReq extends it and adds
 * the code to complete the login.
 */
package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 验证码登录：发送短信验证码
 */
public class LoginMobileCodeReq extends ReqCode {

    private String area_code;// 手机区号
    private String mobile;

    /**
     * Leaves both fields null; set them through the setters before sending.
     */
    public LoginMobileCodeReq() {
    }

    /**
     * Also reached from LoginCodeReq's three-argument constructor through super.
     */
    public LoginMobileCodeReq(String area_code, String mobile) {
        this.area_code = area_code;
        this.mobile = mobile;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

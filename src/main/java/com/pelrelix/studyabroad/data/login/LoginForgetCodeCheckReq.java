package com.pelrelix.studyabroad.data.login;

/**
 * 忘记密码：校验验证码 (LoginForgetCodeReq plus the code)
 */
public class LoginForgetCodeCheckReq extends LoginForgetCodeReq {

    private String code;// 验证码

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Last step of password recovery: once the code check succeeds, this request sends the account
 * openid taken from that reply together with the new password and its confirmation.
 */
package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 忘记密码：设置新密码
 */
public class LoginResetPasswordReq extends ReqCode {

    private String usopenid;// 校验验证码返回的账号openid
    private String password;
    /**
     * Sent alongside password; this class does not compare the two values.
     */
    private String re_password;// 确认密码

    public String getUsopenid() {
        return usopenid;
    }

    public void setUsopenid(String usopenid) {
        this.usopenid = usopenid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRe_password() {
        return re_password;
    }

    public void setRe_password(String re_password) {
        this.re_password = re_password;
    }
}

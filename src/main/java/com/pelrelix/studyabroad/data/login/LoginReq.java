/*
 * Request for account-and-password login; both fields are plain strings filled through the setters
 * before sending.
 */
package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 账号密码登录
 */
public class LoginReq extends ReqCode {

    private String user_name;// 手机号或邮箱
    private String password;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Phone registration request: the area code, mobile number and SMS code come from LoginCodeReq,
 * and only the password is added here.
 */
package com.pelrelix.studyabroad.data.register;

import com.pelrelix.studyabroad.data.login.LoginCodeReq;

/**
 * 手机注册: LoginCodeReq plus the password.
 */
public class RegisterReq extends LoginCodeReq {

    private String password;

    public RegisterReq() {
    }

    /**
     * Argument order matters: area_code, mobile and code go to the parent constructor in that
     * order, and password is kept in this class.
     */
    public RegisterReq(String area_code, String mobile, String code, String password) {
        super(area_code, mobile, code);
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

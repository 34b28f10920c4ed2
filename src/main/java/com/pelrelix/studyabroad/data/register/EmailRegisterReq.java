/*
 * Request body for email registration with the address and password; the two-argument constructor
 * fills both at once, while the empty constructor plus setters suits code that builds it step by
 * step.
 */
package com.pelrelix.studyabroad.data.register;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 邮箱注册
 */
public class EmailRegisterReq extends ReqCode {

    private String email;
    private String password;

    public EmailRegisterReq() {
    }

    /**
     * Both values are stored exactly as given, so null or empty input passes through unchecked.
     */
    public EmailRegisterReq(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Request that asks for a verification mail to be sent to this address before it is bound.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 绑定邮箱：发送验证邮件
 */
public class BindEmailCodeReq extends ReqCode {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 绑定邮箱: the address and the code sent to it by the bind-email-code request.
 */
public class BindEmailReq extends ReqCode {

    private String email;
    private String code;// 邮件验证码

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

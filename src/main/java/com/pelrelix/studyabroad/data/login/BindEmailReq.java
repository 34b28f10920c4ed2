package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.user.BindEmailCodeReq;

/**
 * 绑定邮箱: the address (as in BindEmailCodeReq) and the code sent to it.
 */
public class BindEmailReq extends BindEmailCodeReq {

    private String code;// 邮件验证码

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Request to unbind one linked account from the current user, chosen by the type string.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 解除绑定
 */
public class BindClearReq extends ReqCode {

    private String type;// 解绑的账号类型，如 wechat

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

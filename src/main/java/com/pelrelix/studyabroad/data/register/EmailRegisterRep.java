/*
 * Typed response to email registration: data carries the new user's openid, reusing the
 * phone-registration DataBean so both flows read the same field.
 */
package com.pelrelix.studyabroad.data.register;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 邮箱注册
 */
public class EmailRegisterRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends RegisterRep.DataBean {
    }
}

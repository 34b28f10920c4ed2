/*
 * Reply to a third-party login or account bind, with data typed directly as the logged-in user
 * rather than kept untyped as in LoginRep.
 */
package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 第三方登录或绑定. data is the logged-in user.
 */
public class LoginOrBindRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends LoginRep.DataBean {
    }
}

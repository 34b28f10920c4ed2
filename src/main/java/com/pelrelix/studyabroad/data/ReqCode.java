package com.pelrelix.studyabroad.data;

import java.io.Serializable;

/**
 * Base of every request. Each non-null field, this openid included, is posted as a form field
 * under its Java name.
 */
public class ReqCode implements Serializable {
    protected String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}

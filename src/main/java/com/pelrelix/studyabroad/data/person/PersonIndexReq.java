/*
 * Requests a user's own page for the usopenid given to the constructor or through setUsopenid; the
 * empty constructor leaves it null.
 */
package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 我的主页面
 */
public class PersonIndexReq extends ReqCode {
    //用户openid
    private String usopenid;

    public PersonIndexReq() {

    }

    public PersonIndexReq(String usopenid) {
        this.usopenid = usopenid;
    }

    public String getUsopenid() {
        return usopenid;
    }

    public void setUsopenid(String usopenid) {
        this.usopenid = usopenid;
    }
}

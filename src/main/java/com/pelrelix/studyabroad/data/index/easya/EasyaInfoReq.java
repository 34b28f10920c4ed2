/*
 * Requests the main page of one Easy Access entry, picked by its single eaopenid field, which is
 * passed to the constructor or set later.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * Easy Access 主页面
 */
public class EasyaInfoReq extends ReqCode {
    private String eaopenid;

    public EasyaInfoReq() {

    }

    public EasyaInfoReq(String eaopenid) {
        this.eaopenid = eaopenid;
    }

    public String getEaopenid() {
        return eaopenid;
    }

    public void setEaopenid(String eaopenid) {
        this.eaopenid = eaopenid;
    }
}

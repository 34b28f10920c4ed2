/*
 * Names one Easy Access entry by etopenid; with no constructor of its own it is built empty and
 * filled through setEtopenid.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.ReqCode;

public class EaysaAddGroupReq extends ReqCode {

    //申请加入环信群状态

    private String etopenid;

    public String getEtopenid() {
        return etopenid;
    }

    public void setEtopenid(String etopenid) {
        this.etopenid = etopenid;
    }
}

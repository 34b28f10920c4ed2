/*
 * Requests one teacher's page, picked by tsopenid, the same key TeachCommentSaveReq uses to name a
 * teacher.
 */
package com.pelrelix.studyabroad.data.index.teach;

import com.pelrelix.studyabroad.data.ReqCode;

public class TeachInfoReq extends ReqCode {
    private String tsopenid;

    public TeachInfoReq() {

    }

    public TeachInfoReq(String tsopenid) {
        this.tsopenid = tsopenid;
    }

    public String getTsopenid() {
        return tsopenid;
    }

    public void setTsopenid(String tsopenid) {
        this.tsopenid = tsopenid;
    }
}

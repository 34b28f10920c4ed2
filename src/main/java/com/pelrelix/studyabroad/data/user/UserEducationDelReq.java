/*
 * Extends ReqCode with one string field, eopenid, which stays null until setEopenid stores it.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

public class UserEducationDelReq extends ReqCode {
    private String eopenid;

    public String getEopenid() {
        return eopenid;
    }

    public void setEopenid(String eopenid) {
        this.eopenid = eopenid;
    }
}

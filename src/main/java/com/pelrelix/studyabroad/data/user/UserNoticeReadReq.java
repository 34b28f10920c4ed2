/*
 * Extends ReqCode with a single nopenid string, which is null until setNopenid is called.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

public class UserNoticeReadReq extends ReqCode {
    private String nopenid;

    public String getNopenid() {
        return nopenid;
    }

    public void setNopenid(String nopenid) {
        this.nopenid = nopenid;
    }
}

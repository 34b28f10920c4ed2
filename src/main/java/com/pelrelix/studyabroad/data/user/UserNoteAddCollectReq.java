/*
 * Adds a single nopenid string to ReqCode; it is null while unset, and the setter accepts any
 * value, including null.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

public class UserNoteAddCollectReq extends ReqCode {
    private String nopenid;

    public String getNopenid() {
        return nopenid;
    }

    public void setNopenid(String nopenid) {
        this.nopenid = nopenid;
    }
}

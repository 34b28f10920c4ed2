/*
 * Adds one string, sopenid, to ReqCode; it is null until setSopenid stores a value.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

public class UserSchooleBindSecendReq extends ReqCode {
    private String sopenid;

    public String getSopenid() {
        return sopenid;
    }

    public void setSopenid(String sopenid) {
        this.sopenid = sopenid;
    }

}

/*
 * Request for one note's details, named by nopenid, plus the shared fields inherited from ReqCode.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.ReqCode;

public class GroupNoteInfoReq extends ReqCode {
    /**
     * nopenid	是	string	笔记ID
     */

    private String nopenid;

    public String getNopenid() {
        return nopenid;
    }

    public void setNopenid(String nopenid) {
        this.nopenid = nopenid;
    }
}

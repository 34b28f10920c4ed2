/*
 * Request to leave a group, identified only by gopenid, plus the shared fields inherited from
 * ReqCode.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.ReqCode;

public class GroupLoginOutReq extends ReqCode {

    /**
     *gopenid 	是 	string 	群ID
     */

    private String gopenid;

    public String getGopenid() {
        return gopenid;
    }

    public void setGopenid(String gopenid) {
        this.gopenid = gopenid;
    }
}

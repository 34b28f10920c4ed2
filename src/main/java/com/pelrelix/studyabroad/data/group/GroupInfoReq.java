/*
 * Request body naming one group by gopenid, sent with the shared fields inherited from ReqCode.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.ReqCode;

public class GroupInfoReq extends ReqCode {


    /**
     * gopenid : 1        群ID
     */

    private String gopenid;

    public String getGopenid() {
        return gopenid;
    }

    public void setGopenid(String gopenid) {
        this.gopenid = gopenid;
    }
}

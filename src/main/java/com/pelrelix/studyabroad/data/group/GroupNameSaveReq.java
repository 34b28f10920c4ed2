/*
 * Request to rename a group. It carries the group's gopenid and the new group_name, both
 * documented as required, plus the inherited ReqCode fields.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.ReqCode;

public class GroupNameSaveReq extends ReqCode {
    /**
     * gopenid	是	string	群ID
     * group_name	是	string	群名称
     */

    private String gopenid;
    /**
     * Nothing here checks the name; the value is sent as set, including null or empty.
     */
    private String group_name;

    public String getGopenid() {
        return gopenid;
    }

    public void setGopenid(String gopenid) {
        this.gopenid = gopenid;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}

/*
 * Request to save a group's notice text. It carries the group's gopenid and the notice, both
 * documented as required, plus the inherited ReqCode fields.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.ReqCode;

public class GroupNoticeSaveReq extends ReqCode {

   /** gopenid	是	string	群ID
    * notice	是	string	群公告
    *
    * */
   private String gopenid;
   private String notice;

    public String getGopenid() {
        return gopenid;
    }

    public void setGopenid(String gopenid) {
        this.gopenid = gopenid;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}

/*
 * Adds a note id and two integer flags, is_pay and is_top, to ReqCode, with named constants for
 * the flag values. The setters store any int without checking it against those constants.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

public class UserNoteInfoSetSaveReq extends ReqCode {
    private String nopenid;
    private Integer is_pay;
    private Integer is_top;
    /**
     * IS_PAY_OPEN and IS_NO_TOP are both 0, so a 0 on its own does not show which flag it was
     * meant for.
     */
    public final static int IS_PAY_OPEN = 0;
    public final static int IS_PAY_SECRECY = 2;
    public final static int IS_TOP = 1;
    public final static int IS_NO_TOP = 0;

    public String getNopenid() {
        return nopenid;
    }

    public void setNopenid(String nopenid) {
        this.nopenid = nopenid;
    }

    /**
     * Like getIs_top, this unboxes an Integer field, so calling it before its setter has run
     * throws a NullPointerException.
     */
    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }
}

/*
 * Requests one note by nopenid; with only the default constructor, the id is set through
 * setNopenid.
 */
package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 阅读笔记的主页面
 */
public class NoteInfoReq extends ReqCode {
    private String nopenid;

    public String getNopenid() {
        return nopenid;
    }

    public void setNopenid(String nopenid) {
        this.nopenid = nopenid;
    }
}

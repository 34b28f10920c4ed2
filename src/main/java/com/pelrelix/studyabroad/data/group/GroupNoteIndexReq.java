/*
 * Asks for one page of the notes in the group named by gopenid. The reply is parsed as
 * GroupNoteIndexRep, which has the same shape as NoteListRep.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 群笔记列表
 */
public class GroupNoteIndexReq extends ReqCode {

    private String gopenid;// 群ID
    /**
     * page and per_page are primitives, so an unset page is 0, which is below the first page, 1.
     */
    private int page;// 页码，从1开始
    private int per_page;// 每页条数

    public String getGopenid() {
        return gopenid;
    }

    public void setGopenid(String gopenid) {
        this.gopenid = gopenid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}

/*
 * Paging request for the user's notes, also reused by the download, notice and push lists; page
 * starts at 1, so page 2 with per_page 10 asks for items 11 to 20.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 我的笔记
 */
public class UserNoteIndexReq extends ReqCode {

    private int page;// 页码，从1开始
    private int per_page;// 每页条数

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

/*
 * Request parameters for one page of a note list, where type picks which list the server returns
 * and page with per_page bound the slice.
 */
package com.pelrelix.studyabroad.data.index.note;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 笔记列表
 */
public class NoteListReq extends ReqCode {

    private String type;// 列表类型
    private int page;// 页码，从1开始
    private int per_page;// 每页条数

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    /**
     * The first page is 1; with per_page 20, page 3 asks for items 41 to 60.
     */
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

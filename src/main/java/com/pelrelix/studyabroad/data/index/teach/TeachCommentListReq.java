/*
 * Request parameters for one page of comments about a single professor, who is picked by tsopenid.
 */
package com.pelrelix.studyabroad.data.index.teach;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 教授评价列表
 */
public class TeachCommentListReq extends ReqCode {

    private String tsopenid;// 教授openid
    private int page;// 页码，从1开始
    private int per_page;// 每页条数

    public String getTsopenid() {
        return tsopenid;
    }

    public void setTsopenid(String tsopenid) {
        this.tsopenid = tsopenid;
    }

    public int getPage() {
        return page;
    }

    /**
     * Pages start at 1; with per_page 10, page 2 asks for comments 11 to 20.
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

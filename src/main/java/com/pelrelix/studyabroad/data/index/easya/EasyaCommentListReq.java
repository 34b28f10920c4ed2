/*
 * Asks for one page of reviews for the course-professor pair given by etopenid; the reply is
 * parsed as EasyaCommentListRep.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 课程评价列表
 */
public class EasyaCommentListReq extends ReqCode {

    /**
     * Matches EasyaInfoRep.DataBean.TeachListBean.etopenid, which scopes reviews to one
     * professor's teaching of one course.
     */
    private String etopenid;// 课程-教授openid
    private int page;// 页码，从1开始
    private int per_page;// 每页条数

    public String getEtopenid() {
        return etopenid;
    }

    public void setEtopenid(String etopenid) {
        this.etopenid = etopenid;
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

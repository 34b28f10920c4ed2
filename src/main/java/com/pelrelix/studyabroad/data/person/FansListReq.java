/*
 * Request for one page of some user's followers; FollowListReq extends it unchanged, and there
 * usopenid picks whose followed users are listed.
 */
package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 粉丝列表
 */
public class FansListReq extends ReqCode {

    private String usopenid;// 查看谁的粉丝
    private int page;// 页码，从1开始
    private int per_page;// 每页条数

    public String getUsopenid() {
        return usopenid;
    }

    public void setUsopenid(String usopenid) {
        this.usopenid = usopenid;
    }

    public int getPage() {
        return page;
    }

    /**
     * Pages start at 1; the unset default 0 is below the first page.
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

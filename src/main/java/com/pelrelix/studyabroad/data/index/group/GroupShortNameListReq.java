/*
 * Request parameters for one page of course short-name suggestions that match the text the user
 * has typed so far.
 */
package com.pelrelix.studyabroad.data.index.group;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 课程简称联想
 */
public class GroupShortNameListReq extends ReqCode {

    private String name;// 输入的关键字
    private int page;// 页码，从1开始
    private int per_page;// 每页条数

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPage() {
        return page;
    }

    /**
     * Pages start at 1; the unset default 0 is below the first page, so set it before sending.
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

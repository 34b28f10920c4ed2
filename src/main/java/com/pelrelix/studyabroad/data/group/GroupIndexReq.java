package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 我的群列表 (is_all 1) or a paged search (is_all 0 with keyword).
 */
public class GroupIndexReq extends ReqCode {

    private int is_all;// 1 全部，0 分页搜索
    private String keyword;
    /**
     * Integer so that page and per_page are left out when only is_all is set.
     */
    private Integer page;
    private Integer per_page;

    public int getIs_all() {
        return is_all;
    }

    public void setIs_all(int is_all) {
        this.is_all = is_all;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPer_page() {
        return per_page;
    }

    public void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }
}

/*
 * Request for a page of a group's users. It names the group, an optional search keyword, the
 * is_all switch between member and non-member lists, and the page number and page size.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.ReqCode;

public class GroupUserListReq extends ReqCode {


    /**
     * gopenid : 1    群ID
     * keyword : 1    搜索关键字
     * is_all : 1     否	string	 是否为全部，1-是（not_group_user），0-否（group_user），默认0
     */

    private String gopenid;
    private String keyword;
    /**
     * Defaults to 0, which matches the documented default of listing group members.
     */
    private int is_all;
    /**
     * Both paging ints default to 0 when never set, so callers should set them before sending.
     */
    private int page;
    private int per_page;

    public String getGopenid() {
        return gopenid;
    }

    public void setGopenid(String gopenid) {
        this.gopenid = gopenid;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getIs_all() {
        return is_all;
    }

    public void setIs_all(int is_all) {
        this.is_all = is_all;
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

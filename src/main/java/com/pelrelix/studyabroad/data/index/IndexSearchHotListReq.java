/*
 * Asks for the hot search words of the scope given by type; an unset type is sent as 0.
 */
package com.pelrelix.studyabroad.data.index;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 热门搜索词
 */
public class IndexSearchHotListReq extends ReqCode {

    private int type;// 1 首页，2 笔记，3 教授，4 课程

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

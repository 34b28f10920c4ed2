/*
 * Search request: everything EasyaListReq sends, plus a type that names the search scope.
 */
package com.pelrelix.studyabroad.data.index;

import com.pelrelix.studyabroad.data.index.easya.EasyaListReq;

/**
 * 搜索: EasyaListReq plus type.
 */
public class IndexSearchListReq extends EasyaListReq {

    /**
     * A primitive, so an unset type is 0, which is not one of the listed scopes.
     */
    private int type;// 1 首页，2 笔记

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

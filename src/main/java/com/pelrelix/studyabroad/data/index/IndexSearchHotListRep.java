/*
 * Reply carrying the hot search words for one search scope, each wrapped in a DataBean.
 */
package com.pelrelix.studyabroad.data.index;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 热门搜索词
 */
public class IndexSearchHotListRep extends RepCode {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each word arrives as an object with a name key, so the list holds beans instead of plain
     * strings.
     */
    public static class DataBean {

        private String name;// 热词

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

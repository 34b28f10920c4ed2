/*
 * Response body for the course list or course search; data holds one entry per course, each with
 * the same fields as IndexSearchListRep's course item and none added.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.RepCode;
import com.pelrelix.studyabroad.data.index.IndexSearchListRep;

import java.util.List;

/**
 * 课程列表
 */
public class EasyaListRep extends RepCode {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends IndexSearchListRep.DataBean.EasyaListBean {
    }
}

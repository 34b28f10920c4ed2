/*
 * Response body for the professor list or professor search; data holds one entry per professor,
 * with the same fields as IndexSearchListRep's professor item and none added.
 */
package com.pelrelix.studyabroad.data.index.teach;

import com.pelrelix.studyabroad.data.RepCode;
import com.pelrelix.studyabroad.data.index.IndexSearchListRep;

import java.util.List;

/**
 * 教授列表
 */
public class TeachListsRep extends RepCode {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends IndexSearchListRep.DataBean.TeachListBean {
    }
}

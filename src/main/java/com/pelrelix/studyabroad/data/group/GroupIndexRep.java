package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 我的群列表 / 群搜索
 */
public class GroupIndexRep extends RepCode {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A group; its keys are a subset of GroupInfoRep.DataBean's.
     */
    public static class DataBean extends GroupInfoRep.DataBean {
    }
}

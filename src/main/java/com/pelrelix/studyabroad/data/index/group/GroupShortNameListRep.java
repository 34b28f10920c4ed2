package com.pelrelix.studyabroad.data.index.group;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 课程简称联想
 */
public class GroupShortNameListRep extends RepCode {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;// 简称

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

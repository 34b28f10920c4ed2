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

    public static class DataBean {

        private String gopenid;// 群ID
        private String name;// 群名称
        private String easya_number;// 课程编号

        public String getGopenid() {
            return gopenid;
        }

        public void setGopenid(String gopenid) {
            this.gopenid = gopenid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEasya_number() {
            return easya_number;
        }

        public void setEasya_number(String easya_number) {
            this.easya_number = easya_number;
        }
    }
}

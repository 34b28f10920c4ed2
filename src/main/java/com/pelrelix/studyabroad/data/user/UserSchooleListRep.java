/*
 * Response listing the schools the user can switch to, each as an sopenid and an English name.
 * data is a plain list with no total or paging fields.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 可切换的学校列表
 */
public class UserSchooleListRep extends RepCode {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * sopenid identifies the school; name_en is the name that is shown.
         */
        private String sopenid;// 学校openid
        private String name_en;// 英文名

        public String getSopenid() {
            return sopenid;
        }

        public void setSopenid(String sopenid) {
            this.sopenid = sopenid;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }
    }
}

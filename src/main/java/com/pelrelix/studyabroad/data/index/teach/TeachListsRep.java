package com.pelrelix.studyabroad.data.index.teach;

import com.pelrelix.studyabroad.data.RepCode;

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

    public static class DataBean {

        private String tsopenid;// 教授openid
        private String name;
        private String position;// 职位
        private int like_num;

        public String getTsopenid() {
            return tsopenid;
        }

        public void setTsopenid(String tsopenid) {
            this.tsopenid = tsopenid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }
    }
}

/*
 * Response to the course search used when adding a note: one page of course–professor entries plus
 * the total count across all pages. Each DataBean is Serializable so the chosen entry can travel
 * back to NoteAddActivity in an Intent.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

import java.io.Serializable;
import java.util.List;

/**
 * 笔记所属课程搜索
 */
public class EasyaTeachSeachRep extends RepCode {

    private List<DataBean> data;
    /**
     * total_num counts every match, not just this page, so data.size() below total_num means more
     * pages remain.
     */
    private int total_num;// 总条数

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    /**
     * Serializable: returned to NoteAddActivity as an Intent extra.
     */
    public static class DataBean implements Serializable {

        /**
         * etopenid identifies the course–professor pairing as a whole; the two names are only for
         * display.
         */
        private String etopenid;// 课程-教授openid
        private String easya_name;// 课程简称
        private String teach_name;// 教授

        public String getEtopenid() {
            return etopenid;
        }

        public void setEtopenid(String etopenid) {
            this.etopenid = etopenid;
        }

        public String getEasya_name() {
            return easya_name;
        }

        public void setEasya_name(String easya_name) {
            this.easya_name = easya_name;
        }

        public String getTeach_name() {
            return teach_name;
        }

        public void setTeach_name(String teach_name) {
            this.teach_name = teach_name;
        }
    }
}

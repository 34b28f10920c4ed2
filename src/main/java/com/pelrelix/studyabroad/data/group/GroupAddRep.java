package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 创建群 result. data holds the new group (see DataBean).
 */
public class GroupAddRep extends RepCode {

    /**
     * Kept untyped; callers turn it into DataBean with a Gson round-trip.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The group to open a chat with.
     */
    public static class DataBean {

        private String gopenid;// 群ID
        private String number;// 课程编号，用作群名

        public String getGopenid() {
            return gopenid;
        }

        public void setGopenid(String gopenid) {
            this.gopenid = gopenid;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}

/*
 * Response with the current notification settings; the only switch is fans, the new-follower
 * alert, where 1 means on and a missing value reads as 0.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 消息设置
 */
public class UserNoticeSetRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int fans;// 新粉丝提醒，1 开

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }
    }
}

/*
 * Reply to a follow or unfollow action; data reports the follow state after the change, so the
 * caller can show it without another request.
 */
package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 关注 / 取消关注
 */
public class FollowAddRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int is_follow;// 操作后的关注状态

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}

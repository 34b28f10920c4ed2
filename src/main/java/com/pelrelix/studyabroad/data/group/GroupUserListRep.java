/*
 * Reply listing a group's members under the RepCode envelope. Each member has an openid, nickname,
 * avatar, signature and an optional per-group nickname.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 群成员列表
 */
public class GroupUserListRep extends RepCode {

    /**
     * Stays null if the reply omits data, so code must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The field names match the JSON keys exactly, which is why they keep their snake_case form.
     */
    public static class DataBean {

        private String openid;// 成员openid
        private String nick_name;
        private String head_img;
        private String signature;
        /**
         * Because an unset value is "", a null check alone does not detect a missing group
         * nickname; test for emptiness instead.
         */
        private String group_name;// 群昵称，没有时为空串

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }
    }
}

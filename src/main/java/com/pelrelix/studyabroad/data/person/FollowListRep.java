package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 关注列表
 */
public class FollowListRep extends RepCode {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String usopenid;
        private String nick_name;
        private String head_img;
        private String signature;// 个性签名
        private int type;// 关注状态，取自 FollowAddRep 的 is_follow

        public String getUsopenid() {
            return usopenid;
        }

        public void setUsopenid(String usopenid) {
            this.usopenid = usopenid;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

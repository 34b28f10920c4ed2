package com.pelrelix.studyabroad.data.register;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 邮箱注册
 */
public class EmailRegisterRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String openid;// 新用户openid

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }
    }
}

package com.pelrelix.studyabroad.data.register;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 手机注册
 */
public class RegisterRep extends RepCode {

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

package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 忘记密码：校验验证码. dataX is the typed form of data, filled by the caller.
 */
public class LoginForgetCodeCheckRep extends RepCode {

    /**
     * Kept untyped; callers turn it into DataBean with a Gson round-trip.
     */
    private Object data;
    private DataBean dataX;// client side

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public DataBean getDataX() {
        return dataX;
    }

    public void setDataX(DataBean dataX) {
        this.dataX = dataX;
    }

    public static class DataBean {

        private String usopenid;// 账号openid，重置密码时使用

        public String getUsopenid() {
            return usopenid;
        }

        public void setUsopenid(String usopenid) {
            this.usopenid = usopenid;
        }
    }
}

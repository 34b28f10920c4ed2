package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.RepCode;

import java.io.Serializable;

/**
 * 账号登录 / 验证码登录. dataBean is the typed form of data, filled by the caller.
 */
public class LoginRep extends RepCode {

    /**
     * Kept untyped; callers turn it into DataBean with a Gson round-trip.
     */
    private Object data;
    private DataBean dataBean;// client side

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * The logged-in user; also the user of LoginOrBindRep, BindDefaultSchoolRep and SchooleBindRep.
     * Serializable because SchooleBindRep.DataBean, passed in an Intent, extends it.
     */
    public static class DataBean implements Serializable {

        private String openid;// 用户openid
        private String ry_token;// 融云token
        private String nick_name;
        private String head_img;// 头像url
        private String mobile;
        private String area_code;// 手机区号
        private String school_name;
        private String school_id;// String: it is stored as a String preference
        private String logo;// 学校logo url

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getRy_token() {
            return ry_token;
        }

        public void setRy_token(String ry_token) {
            this.ry_token = ry_token;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}

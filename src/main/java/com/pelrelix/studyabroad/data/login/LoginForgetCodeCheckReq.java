package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 忘记密码：校验验证码
 */
public class LoginForgetCodeCheckReq extends ReqCode {

    private String area_code;// 手机区号，邮箱找回时不传
    private String user_name;// 手机号或邮箱
    private String code;// 验证码

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

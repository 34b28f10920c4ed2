package com.pelrelix.studyabroad.data.register;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 手机注册
 */
public class RegisterReq extends ReqCode {

    private String area_code;// 手机区号
    private String mobile;
    private String code;// 短信验证码
    private String password;

    public RegisterReq() {
    }

    public RegisterReq(String area_code, String mobile, String code, String password) {
        this.area_code = area_code;
        this.mobile = mobile;
        this.code = code;
        this.password = password;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Password change request carrying the old password, the new one and its repeat; all three are
 * plain fields sent together, and this class never compares password with re_password.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 修改密码
 */
public class UserResetPswReq extends ReqCode {

    private String old_password;
    private String password;
    private String re_password;// 确认密码

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRe_password() {
        return re_password;
    }

    public void setRe_password(String re_password) {
        this.re_password = re_password;
    }
}

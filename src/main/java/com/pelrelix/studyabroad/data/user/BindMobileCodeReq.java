package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.login.LoginMobileCodeReq;

/**
 * 绑定手机：发送短信验证码, same fields as LoginMobileCodeReq.
 */
public class BindMobileCodeReq extends LoginMobileCodeReq {
}

package com.pelrelix.studyabroad.data.register;

import com.pelrelix.studyabroad.data.login.LoginMobileCodeReq;

/**
 * 手机注册：发送短信验证码, same fields as LoginMobileCodeReq.
 */
public class MobileCodeReq extends LoginMobileCodeReq {
}

package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * #第三方登录-发送验证码
 */
public class LoginMobileCodeRep extends RepCode {
}

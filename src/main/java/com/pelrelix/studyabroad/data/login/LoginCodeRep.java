package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 发送注册验证码
 */
public class LoginCodeRep extends RepCode {
}

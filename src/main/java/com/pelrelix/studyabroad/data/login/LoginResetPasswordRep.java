package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 忘记密码-重置密码
 */
public class LoginResetPasswordRep extends RepCode {
}

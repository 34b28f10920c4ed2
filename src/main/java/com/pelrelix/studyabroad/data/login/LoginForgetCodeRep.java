package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 忘记密码-发送验证码
 */
public class LoginForgetCodeRep extends RepCode{
    
}

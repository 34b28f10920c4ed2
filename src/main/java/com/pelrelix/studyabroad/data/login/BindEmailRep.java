package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 绑定邮箱接口返回
 */
public class BindEmailRep extends RepCode {
}

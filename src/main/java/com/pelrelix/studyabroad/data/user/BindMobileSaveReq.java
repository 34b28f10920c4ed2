package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.login.LoginCodeReq;

/**
 * 绑定手机, same fields as LoginCodeReq.
 */
public class BindMobileSaveReq extends LoginCodeReq {
}

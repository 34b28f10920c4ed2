package com.pelrelix.studyabroad.data.login;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * Instagram 登录
 */
public class LoginInstagramReq extends ReqCode {

}

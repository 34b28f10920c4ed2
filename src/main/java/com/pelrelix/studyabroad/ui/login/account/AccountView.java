/*
 * Adds two login-success callbacks, one for each reply type, to what BaseView already offers the
 * account presenter.
 */
package com.pelrelix.studyabroad.ui.login.account;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.login.LoginOrBindRep;
import com.pelrelix.studyabroad.data.login.LoginRep;

public interface AccountView extends BaseView {
    void onLoginSuccess(LoginRep loginRep);      //账号登录返回
    void onLoginSuccess(LoginOrBindRep loginRep);     //第三方登陆返回
}

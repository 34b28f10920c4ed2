/*
 * Callbacks the reset screen implements to learn that a code was sent or accepted.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckRep;

public interface ResetPasswordView extends BaseView {
    /**
     * 获取验证码成功
     */
    void onSuccess();

    /**
     * 验证验证码成功
     */
    void onCheckSuccess(LoginForgetCodeCheckRep rep);
}

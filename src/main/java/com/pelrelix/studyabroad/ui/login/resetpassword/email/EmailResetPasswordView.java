/*
 * Callbacks the presenter needs beyond BaseView: code sent, and code accepted with the server
 * response.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword.email;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.login.LoginForgetCodeCheckRep;

public interface EmailResetPasswordView extends BaseView {
    void onSuccess();

    void onCheckSuccess(LoginForgetCodeCheckRep loginForgetCodeCheckRep);
}

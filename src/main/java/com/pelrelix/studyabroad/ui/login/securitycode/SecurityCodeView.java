/*
 * Callbacks the presenter uses to tell the screen that sending a code or logging in succeeded.
 */
package com.pelrelix.studyabroad.ui.login.securitycode;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.login.LoginRep;

public interface SecurityCodeView extends BaseView {
    void onGetCodeSuccess();
    void onLoginSuccess(LoginRep data);
}

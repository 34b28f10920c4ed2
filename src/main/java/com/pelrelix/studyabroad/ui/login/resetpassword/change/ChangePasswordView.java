/*
 * Lets the password screen learn that the reset was accepted.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword.change;

import com.pelrelix.studyabroad.base.BaseView;

public interface ChangePasswordView extends BaseView {
    void onSuccess();
}

/*
 * The presenter calls this to hand a successful registration reply to the screen, alongside the
 * base view's loading and toast methods.
 */
package com.pelrelix.studyabroad.ui.register.email;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.register.EmailRegisterRep;

public interface EmailRegisterView extends BaseView{
    void onRegisterSuccess(EmailRegisterRep rep);

}

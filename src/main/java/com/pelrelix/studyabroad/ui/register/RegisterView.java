/*
 * Callbacks a registration screen implements to react when a code request succeeds and when
 * registration succeeds.
 */
package com.pelrelix.studyabroad.ui.register;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.register.RegisterRep;

public interface RegisterView extends BaseView{
    public void onGetCodeSuccess();
    public void onRegisterSuccess(RegisterRep rep);
}

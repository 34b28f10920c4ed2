/*
 * Adds the single callback the presenter uses once the password change is accepted.
 */
package com.pelrelix.studyabroad.ui.mine.setting.resetPsw;

import com.pelrelix.studyabroad.base.BaseView;

public interface ResetPswView extends BaseView {
    void onSuccess();
}

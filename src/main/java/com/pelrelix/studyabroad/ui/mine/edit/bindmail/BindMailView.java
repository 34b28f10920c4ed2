/*
 * Hooks BindMailPresenter calls after the code-email and bind requests succeed.
 */
package com.pelrelix.studyabroad.ui.mine.edit.bindmail;

import com.pelrelix.studyabroad.base.BaseView;

public interface BindMailView extends BaseView {
    void onGetCodeSuccess();

    void onBindeSuccess();
}

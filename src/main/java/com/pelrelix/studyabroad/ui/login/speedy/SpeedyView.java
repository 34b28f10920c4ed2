/*
 * Adds to BaseView the call SpeedyPresenter makes when the code request succeeds.
 */
package com.pelrelix.studyabroad.ui.login.speedy;

import com.pelrelix.studyabroad.base.BaseView;

public interface SpeedyView extends BaseView {
    void onLoginSuccess();
}

/*
 * Extends the base view with the callback the presenter uses once the server accepts the personal
 * data.
 */
package com.pelrelix.studyabroad.ui.register.otherinfo;

import com.pelrelix.studyabroad.base.BaseView;

public interface OtherInfoView extends BaseView {

    void onPersonDataSaveSuccess();
}

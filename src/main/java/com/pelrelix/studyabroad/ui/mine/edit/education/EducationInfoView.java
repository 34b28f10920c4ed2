/*
 * Callbacks the presenter invokes once a save or delete succeeds.
 */
package com.pelrelix.studyabroad.ui.mine.edit.education;

import com.pelrelix.studyabroad.base.BaseView;

public interface EducationInfoView extends BaseView {

    void onSaveSuccess();

    void onDelSuccess();
}

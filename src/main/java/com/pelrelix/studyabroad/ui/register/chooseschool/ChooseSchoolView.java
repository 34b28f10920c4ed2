/*
 * The presenter uses this callback to hand a parsed bind reply back to the screen, alongside the
 * base view's loading and toast methods.
 */
package com.pelrelix.studyabroad.ui.register.chooseschool;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.user.SchooleBindRep;

public interface ChooseSchoolView extends BaseView {
    void onSchooleBindSuccess(SchooleBindRep rep);
}

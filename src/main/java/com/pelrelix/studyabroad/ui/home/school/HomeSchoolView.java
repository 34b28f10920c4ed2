/*
 * Callbacks that HomeSchoolPresenter uses to hand the loaded school list and a successful bind
 * result back to the screen.
 */
package com.pelrelix.studyabroad.ui.home.school;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.user.UserSchooleBindSecendRep;
import com.pelrelix.studyabroad.data.user.UserSchooleListRep;

public interface HomeSchoolView extends BaseView {
    void showData(UserSchooleListRep rep);

    void onSchooleBindSuccess(UserSchooleBindSecendRep rep);
}

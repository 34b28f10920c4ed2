/*
 * Hooks that EditProfilePresenter calls with upload, load, save, unbind and bind results. Loading,
 * toast and error display come from BaseView.
 */
package com.pelrelix.studyabroad.ui.mine.edit;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.login.LoginOrBindRep;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.user.PersonDataRep;

public interface EditProfileView extends BaseView {

    void onUpLoadSuccess(UpLoadRep rep);

    void showData(PersonDataRep rep);

    void onPersonDataSaveSuccess();

    void onBindeClerSuccess(String type);

    void onBindSuccess(LoginOrBindRep rep,String type);
}

/*
 * Screen callbacks that MinePresenter calls after a successful profile load, image upload or
 * profile save.
 */
package com.pelrelix.studyabroad.ui.mine;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.person.PersonIndexRep;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;

public interface MineView extends BaseView {
    void showData(PersonIndexRep rep);
    void onUpLoadSuccess(UpLoadRep rep);
    void onPersonDataSaveSuccess();
}

/*
 * Callbacks the basic-info screen receives after its profile save succeeds and after its avatar
 * upload succeeds.
 */
package com.pelrelix.studyabroad.ui.register.basicinfo;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;

public interface BasicInfoView extends BaseView{
    public void onPersonDataSaveSuccess();

    public void onUpLoadSuccess(UpLoadRep rep);
}

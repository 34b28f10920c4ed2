/*
 * Screen contract for adding a rating, adding to BaseView only a success callback that receives
 * the server reply.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.easya.EasyaAddRep;

public interface AddEasyView extends BaseView {
    void onAddEasySuccess(EasyaAddRep rep);
}

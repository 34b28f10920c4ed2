/*
 * Callbacks the presenter uses to hand the screen a first page (showData) or a further page
 * (showMoreData) of entries.
 */
package com.pelrelix.studyabroad.ui.home.easy;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;

public interface EasyView extends BaseView {

    void showData(EasyaListRep data);

    void showMoreData(EasyaListRep data);
}

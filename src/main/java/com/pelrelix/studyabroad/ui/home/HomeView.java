/*
 * Callback through which HomePresenter hands a successful index response to the screen.
 */
package com.pelrelix.studyabroad.ui.home;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.IndexRep;

public interface HomeView extends BaseView {
    void showData(IndexRep rep);
}

/*
 * Callbacks FeedBackPresenter uses to report saved feedback and each successful image upload with
 * its index.
 */
package com.pelrelix.studyabroad.ui.mine.setting.feedback;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;

public interface FeedBackView extends BaseView {

    void onSaveSuccess();

    void onUpLoadSuccess(UpLoadRep upLoadRep, int position);
}

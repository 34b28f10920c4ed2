/*
 * Callbacks through which the presenter hands the screen the loaded setting and a successful save
 * with its requested state.
 */
package com.pelrelix.studyabroad.ui.mine.setting.noticeSetting;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.user.UserNoticeSetRep;
import com.pelrelix.studyabroad.data.user.UserNoticeSetSaveRep;

public interface NoticeSettingView extends BaseView {
    void onSuccess(UserNoticeSetRep rep);

    void onSaveSuccess(UserNoticeSetSaveRep rep,boolean isOpened);
}

/*
 * Screen contract for the notice save. It adds only the success callback to BaseView's methods.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.notice;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.group.GroupNoticeSaveRep;

public interface GroupNoticeView extends BaseView {
    void showData(GroupNoticeSaveRep rep);
}

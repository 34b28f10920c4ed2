/*
 * Callbacks through which InteractListPresenter delivers the first page, appended pages, and a
 * mark-read result for the clicked row.
 */
package com.pelrelix.studyabroad.ui.mine.notice.interact;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.user.UserNoticeListRep;
import com.pelrelix.studyabroad.data.user.UserNoticeReadRep;

public interface InteractListView extends BaseView {
    void showData(UserNoticeListRep rep);

    void showMoreData(UserNoticeListRep rep);

    void onUserNoticeReadSuccess(UserNoticeReadRep rep, int pos);
}

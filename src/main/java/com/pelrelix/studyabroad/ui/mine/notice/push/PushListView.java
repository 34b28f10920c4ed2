/*
 * Callbacks that PushListPresenter uses to give the fragment a first page, an appended page, and a
 * successful mark-read for position pos.
 */
package com.pelrelix.studyabroad.ui.mine.notice.push;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.user.UserPushListRep;
import com.pelrelix.studyabroad.data.user.UserPushReadRep;

public interface PushListView extends BaseView {
    void showData(UserPushListRep rep);

    void showMoreData(UserPushListRep rep);

    void onPushReadSuccess(UserPushReadRep rep, int pos);
}

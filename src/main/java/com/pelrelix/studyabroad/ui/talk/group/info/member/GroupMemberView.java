/*
 * Results that GroupMemberPresenter delivers: showData for page 1, which replaces the list, and
 * showMoreData for later pages, which are appended.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.member;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.group.GroupUserListRep;

public interface GroupMemberView extends BaseView {
    void showData(GroupUserListRep rep);

    void showMoreData(GroupUserListRep rep);
}

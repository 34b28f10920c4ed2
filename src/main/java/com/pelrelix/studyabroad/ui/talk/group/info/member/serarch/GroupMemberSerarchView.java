/*
 * Screen callbacks the presenter uses to deliver the first page and each later page of results.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.member.serarch;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.group.GroupUserListRep;

public interface GroupMemberSerarchView extends BaseView {
    void showData(GroupUserListRep rep);
    void showMoreData(GroupUserListRep rep);
}

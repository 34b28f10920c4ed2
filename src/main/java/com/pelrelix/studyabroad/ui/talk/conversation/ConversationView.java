/*
 * Callback through which the presenter hands the activity a successful group member list.
 */
package com.pelrelix.studyabroad.ui.talk.conversation;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.group.GroupUserListRep;

public interface ConversationView extends BaseView{
    void showData(GroupUserListRep rep);
}

/*
 * Loads a group's member list for ConversationView by passing the request to GroupMemberModel and
 * forwarding only successful responses to showData. On failure or error the view is not touched,
 * so the title keeps its plain text with no count. Attachment is checked before the request and
 * again in onSuccess, because the response arrives asynchronously and the activity may have
 * detached by then.
 */
package com.pelrelix.studyabroad.ui.talk.conversation;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupUserListRep;
import com.pelrelix.studyabroad.data.group.GroupUserListReq;
import com.pelrelix.studyabroad.ui.talk.group.info.member.GroupMemberModel;

public class ConversationPresenter extends BasePresenter<ConversationView> {
    public void getData(GroupUserListReq req) {
        if (!isViewAttached()) {
            return;
        }
        GroupMemberModel.getData(req, new MvpCallback<GroupUserListRep>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(GroupUserListRep groupUserListRep) {
                if (!isViewAttached()) {
                    return;
                }
                if (groupUserListRep.isSuccess()) {
                    getView().showData(groupUserListRep);
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
            }

            @Override
            public void onError() {

            }
        });
    }
}

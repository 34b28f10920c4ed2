/*
 * Turns member list replies into view updates. Failures on the first page go to the EmptyLayout,
 * while failures on later pages appear as toasts so the rows already shown stay visible. Both
 * methods send through GroupMemberModel.getData and do nothing when no view is attached.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.member;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupUserListRep;
import com.pelrelix.studyabroad.data.group.GroupUserListReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class GroupMemberPresenter extends BasePresenter<GroupMemberView> {
    public void getData(GroupUserListReq req, final EmptyLayout emptyLayout) {
        if (!isViewAttached()) return;
        GroupMemberModel.getData(req, new MvpCallback<GroupUserListRep>() {
            @Override
            public void onSuccess(GroupUserListRep rep) {
                if (!isViewAttached()) return;
                // A reply whose success flag is false puts the server message into the empty
                // layout with status 2 and leaves the view untouched.
                if (rep.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(rep);
                } else {
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String s) {
                if (!isViewAttached()) return;
                emptyLayout.setEmptyMessage(s);
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onError() {
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches a later page; only a reply whose success flag is set reaches showMoreData, and
     * anything else shows a toast or error.
     */
    public void getMoreData(GroupUserListReq req) {
        if (!isViewAttached()) return;
        GroupMemberModel.getData(req, new MvpCallback<GroupUserListRep>() {
            @Override
            public void onSuccess(GroupUserListRep rep) {
                if (!isViewAttached()) return;
                if (rep.isSuccess()) {
                    getView().showMoreData(rep);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String s) {
                if (!isViewAttached()) return;
                getView().showToast(s);
            }

            @Override
            public void onError() {
                // onError has no message, so the view's generic error display is used.
                if (!isViewAttached()) return;
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

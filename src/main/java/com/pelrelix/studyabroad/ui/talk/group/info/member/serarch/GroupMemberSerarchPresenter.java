/*
 * Sits between the search screen and the model, forwarding a request and routing the reply to the
 * view or to an EmptyLayout. First-page loads hide the layout on success and put it in status 2
 * with the server message on rejection or failure. Later pages leave the layout alone and report
 * problems through showToast or showErr. The success and failure callbacks check that the view is
 * still attached, since a reply can arrive after the activity is gone.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.member.serarch;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupUserListRep;
import com.pelrelix.studyabroad.data.group.GroupUserListReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class GroupMemberSerarchPresenter extends 
        BasePresenter<GroupMemberSerarchView> {


    public void getData(GroupUserListReq req,final EmptyLayout emptyLayout) {
        // Sends no request when no view is attached.
        if (!isViewAttached()) return;
        GroupMemberSerarchModel.getData(req, new MvpCallback<GroupUserListRep>() {
            @Override
            public void onSuccess(GroupUserListRep rep) {
                if (!isViewAttached()) return;
                // isSuccess false means the server answered but rejected the call; its message is
                // shown in the empty layout.
                if (rep.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(rep);
                } else {
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) return;
                emptyLayout.setEmptyMessage(msg);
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
     * Used for pages after the first; an empty page or a short one is handled by showMoreData.
     */
    public void getMoreData(GroupUserListReq req) {
        if (!isViewAttached()) return;
        GroupMemberSerarchModel.getData(req, new MvpCallback<GroupUserListRep>() {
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
            public void onFailure(String msg) {
                if (!isViewAttached()) return;
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().showErr();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}

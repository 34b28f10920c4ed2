/*
 * Relays the group info screen's actions to the network layer and routes each reply back to a
 * GroupInfoView. The actions are loading the group details into an EmptyLayout, changing a group
 * setting, renaming the group and leaving it. Every public method returns at once if no view is
 * attached, and most callbacks check again because a reply arrives later and the screen may be
 * gone by then. The three action methods share one shape: show loading, send the request, hide
 * loading on every outcome, then pass the reply to a success hook or show the server message as a
 * toast.
 */
package com.pelrelix.studyabroad.ui.talk.group.info;

import ch.ielse.view.SwitchView;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupInfoRep;
import com.pelrelix.studyabroad.data.group.GroupInfoReq;
import com.pelrelix.studyabroad.data.group.GroupLoginOutRep;
import com.pelrelix.studyabroad.data.group.GroupLoginOutReq;
import com.pelrelix.studyabroad.data.group.GroupNameSaveRep;
import com.pelrelix.studyabroad.data.group.GroupNameSaveReq;
import com.pelrelix.studyabroad.data.group.GroupSetRep;
import com.pelrelix.studyabroad.data.group.GroupSetReq;
import com.pelrelix.studyabroad.ui.talk.TalkModel;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class GroupInfoPresenter extends BasePresenter<GroupInfoView> {
    /**
     * Loads the group details without a loading dialog and reports problems through the passed
     * EmptyLayout instead of toasts, so the caller sets up that layout's initial state.
     */
    public void getGroupInfo(GroupInfoReq req, final EmptyLayout emptyLayout) {
        if (!isViewAttached()) return;
        TalkModel.getGroupInfo(req, new MvpCallback<GroupInfoRep>() {
            @Override
            public void onSuccess(GroupInfoRep rep) {
                if (!isViewAttached()) return;
                // A reply can arrive and still carry a failure flag; its message then goes into
                // the empty layout with status 2, the same status used when the request itself
                // fails.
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
                // Sets status 2 without replacing the message and without checking that the view
                // is still attached.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sends a setting change; isOpened and the SwitchView are not read here but go unchanged to
     * onSetSuccess, so the view changes the switch that started the request only after the server
     * accepts it.
     */
    public void onGroupSet(GroupSetReq req, boolean isOpened, SwitchView view) {
        if (!isViewAttached()) return;
        // Loading is shown before the request and hidden first in every callback branch, so any
        // new branch must also hide it or the indicator stays up.
        getView().showLoading();
        GroupInfoModel.onGroupSet(req, new MvpCallback<GroupSetRep>() {
            @Override
            public void onSuccess(GroupSetRep rep) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                if (rep.isSuccess()) {
                    getView().onSetSuccess(rep, isOpened, view);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String s) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(s);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().hideLoading();
                // onError carries no message, so a generic error is shown instead of a toast.
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Saves a new group name; on success the view gets the name from the request, not from the
     * reply.
     */
    public void onGroupNameSave(GroupNameSaveReq req) {
        if (!isViewAttached()) return;
        getView().showLoading();
        GroupInfoModel.onGroupNameSave(req, new MvpCallback<GroupNameSaveRep>() {
            @Override
            public void onSuccess(GroupNameSaveRep rep) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                if (rep.isSuccess()) {
                    // The callback keeps a reference to req, so changing req after the call would
                    // change the name reported here.
                    getView().onGroupNameSaveSuccess(rep, req.getGroup_name());
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String s) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(s);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Leaves the group; onGroupLoginOutSuccess is called only when the reply's success flag is
     * set, otherwise the server message is toasted.
     */
    public void onGroupLoginOut(GroupLoginOutReq req) {
        if (!isViewAttached()) return;
        getView().showLoading();
        GroupInfoModel.onGroupLoginOut(req, new MvpCallback<GroupLoginOutRep>() {
            @Override
            public void onSuccess(GroupLoginOutRep rep) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                if (rep.isSuccess()) {
                    getView().onGroupLoginOutSuccess(rep);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String s) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(s);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

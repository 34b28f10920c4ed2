/*
 * Drives the notice save. It shows loading on the view, hands the request to GroupNoticeModel and
 * maps the reply onto the view. Each callback first checks that a view is still attached, so a
 * reply that arrives after the activity detached in onDestroy is dropped.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.notice;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupNoticeSaveRep;
import com.pelrelix.studyabroad.data.group.GroupNoticeSaveReq;

public class GroupNoticePresenter extends BasePresenter<GroupNoticeView> {
    public void onGroupNoticeSave(GroupNoticeSaveReq req) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        GroupNoticeModel.onGroupNoticeSave(req, new MvpCallback<GroupNoticeSaveRep>() {
            @Override
            public void onSuccess(GroupNoticeSaveRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // A reply can arrive and still report failure. In that case its msg is shown
                // instead of calling showData, so the screen stays open.
                if (rep.isSuccess()) {
                    getView().showData(rep);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String error) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(error);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

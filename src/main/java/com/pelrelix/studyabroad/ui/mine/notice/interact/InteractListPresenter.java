/*
 * Presenter for the interaction notice list, which passes list and mark-read requests to
 * InteractListModel and sends each callback to the attached InteractListView or to an EmptyLayout.
 * getData reports first-page failures through the EmptyLayout it is given. getMoreData reports
 * failures as a toast or showErr. onUserNoticeRead wraps its request in showLoading and
 * hideLoading. Each entry point and most callbacks check isViewAttached first, because a response
 * can arrive after the view has been detached.
 */
package com.pelrelix.studyabroad.ui.mine.notice.interact;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserNoticeListRep;
import com.pelrelix.studyabroad.data.user.UserNoticeListReq;
import com.pelrelix.studyabroad.data.user.UserNoticeReadRep;
import com.pelrelix.studyabroad.data.user.UserNoticeReadReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class InteractListPresenter extends BasePresenter<InteractListView> {
    /**
     * 获取数据
     */
    public void getData(UserNoticeListReq req, final EmptyLayout emptyLayout) {
        // With no view attached, no request is sent, so no later callback is started for a screen
        // that is gone.
        if (!isViewAttached()) return;
        InteractListModel.getData(req, new MvpCallback<UserNoticeListRep>() {
            @Override
            public void onSuccess(UserNoticeListRep rep) {
                if (!isViewAttached()) return;
                // When isSuccess is false the list is not shown; the response msg becomes the
                // empty message and the layout switches to status 2.
                if (rep.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(rep);
                } else {
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String errStr) {
                if (!isViewAttached()) return;
                emptyLayout.setEmptyMessage(errStr);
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
     * 获取更多数据
     */
    public void getMoreData(UserNoticeListReq req) {
        // Unlike getData, a failed page load here leaves the rows already on screen and only
        // reports the problem through a toast or showErr.
        if (!isViewAttached()) return;
        InteractListModel.getData(req, new MvpCallback<UserNoticeListRep>() {
            @Override
            public void onSuccess(UserNoticeListRep rep) {
                if (!isViewAttached()) return;
                if (rep.isSuccess()) {
                    getView().showMoreData(rep);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String errStr) {
                if (!isViewAttached()) return;
                getView().showToast(errStr);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().showErr();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 标记已读
     */
    public void onUserNoticeRead(UserNoticeReadReq req, final int pos) {
        if (!isViewAttached()) return;
        // Each callback below that still finds the view attached calls hideLoading, so this
        // indicator is cleared on every outcome.
        getView().showLoading();
        InteractListModel.onUserNoticeRead(req, new MvpCallback<UserNoticeReadRep>() {
            @Override
            public void onSuccess(UserNoticeReadRep rep) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                if (rep.isSuccess()) {
                    // pos is handed back unchanged so the view can update the row that was
                    // clicked.
                    getView().onUserNoticeReadSuccess(rep, pos);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String errStr) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(errStr);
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

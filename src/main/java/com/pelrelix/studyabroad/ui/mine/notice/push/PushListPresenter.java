/*
 * Sits between PushListFragment and PushListModel. getData loads page one and reports failures
 * through the EmptyLayout passed in. getMoreData reports failures as a toast or showErr and leaves
 * the existing rows in place. onPushRead surrounds the mark-read call with showLoading and
 * hideLoading. The presenter keeps no state of its own: the page number travels in the request and
 * the row position in the pos argument.
 */
package com.pelrelix.studyabroad.ui.mine.notice.push;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserPushListRep;
import com.pelrelix.studyabroad.data.user.UserPushListReq;
import com.pelrelix.studyabroad.data.user.UserPushReadRep;
import com.pelrelix.studyabroad.data.user.UserPushReadReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class PushListPresenter extends BasePresenter<PushListView> {
    /**
     * 获取数据
     */
    public void getData(UserPushListReq req, final EmptyLayout emptyLayout) {
        // Without an attached view no request is made, so this call cannot lead to a callback into
        // a detached fragment.
        if (!isViewAttached()) return;
        PushListModel.getData(req, new MvpCallback<UserPushListRep>() {
            @Override
            public void onSuccess(UserPushListRep rep) {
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
                // PushListModel's request errors arrive here, since it calls onError rather than
                // onFailure; no message is set on this path.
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
    public void getMoreData(UserPushListReq req) {
        if (!isViewAttached()) return;
        PushListModel.getData(req, new MvpCallback<UserPushListRep>() {
            @Override
            public void onSuccess(UserPushListRep rep) {
                if (!isViewAttached()) return;
                if (rep.isSuccess()) {
                    // showMoreData appends the rows and advances the page only on success, so a
                    // failed load-more leaves the fragment's page number unchanged.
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
                // getView() is used here only after an attachment check, like the other callbacks.
                if (!isViewAttached()) return;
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
    public void onPushRead(UserPushReadReq req, final int pos) {
        if (!isViewAttached()) return;
        // Each callback below that finds the view attached calls hideLoading, so this indicator is
        // cleared on every outcome.
        getView().showLoading();
        PushListModel.onPushRead(req, new MvpCallback<UserPushReadRep>() {
            @Override
            public void onSuccess(UserPushReadRep rep) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                if (rep.isSuccess()) {
                    // pos is the adapter position from the click; the fragment checks it against
                    // its current data before using it.
                    getView().onPushReadSuccess(rep, pos);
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

/*
 * Drives the fans list screen for FansListView. getData loads a first page and reports the outcome
 * through the EmptyLayout it is given. getMoreData appends a page, and onFollowAdd sends a follow
 * request and hands the row position back on success. Each call returns at once when no view is
 * attached, and the result callbacks check again because a response can arrive after the view has
 * detached.
 */
package com.pelrelix.studyabroad.ui.mine.user.fans;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.FansListRep;
import com.pelrelix.studyabroad.data.person.FansListReq;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.FollowAddReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class FansListPresenter extends BasePresenter<FansListView> {

    /**
     * The caller must have attached the view. The EmptyLayout argument is captured by the callback
     * and updated only when the response arrives.
     */
    public void getData(FansListReq req, EmptyLayout emptyLayout) {
        if (!isViewAttached()) {
            return;
        }
        FansListModel.getData(req, new MvpCallback<FansListRep>() {
            @Override
            public void onSuccess(FansListRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                // A response that parsed but has isSuccess false is not shown as data; its message
                // goes to the empty layout with status 2 instead.
                if (rep.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(rep);
                } else {
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
                emptyLayout.setEmptyMessage(message);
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
     * Unlike getData this takes no EmptyLayout, so a failed or refused page leaves the rows
     * already shown in place and only informs the user by toast or showErr.
     */
    public void getMoreData(FansListReq req) {
        if (!isViewAttached()) {
            return;
        }
        FansListModel.getData(req, new MvpCallback<FansListRep>() {
            @Override
            public void onSuccess(FansListRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                if (rep.isSuccess()) {
                    getView().showMoreData(rep);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showToast(message);
            }

            @Override
            public void onError() {
                // Like the other callbacks, this checks the view is still attached before getView().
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

    public void onFollowAdd(FollowAddReq req, int pos) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is shown before the request, and each outcome below hides it again if the view
        // is still attached when the response arrives.
        getView().showLoading();
        FansListModel.onFollowAdd(req, new MvpCallback<FollowAddRep>() {
            @Override
            public void onSuccess(FollowAddRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (rep.isSuccess()) {
                    // pos is passed through untouched from the caller; the presenter does not
                    // check that it still matches the list.
                    getView().onFollowAddSuccess(rep, pos);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(message);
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

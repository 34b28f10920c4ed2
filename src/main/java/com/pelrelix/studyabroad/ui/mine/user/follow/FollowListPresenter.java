/*
 * Links the follow list screen's view contract to FollowListModel. getData sends the first-page
 * request and shows its outcome on the EmptyLayout the caller passes. getMoreData appends a page
 * or reports problems through toast and showErr. onFollowAdd wraps a follow request in showLoading
 * and hideLoading. Calls send nothing when no view is attached, and callbacks that use getView()
 * check again because responses arrive later on the main thread.
 */
package com.pelrelix.studyabroad.ui.mine.user.follow;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.FollowAddReq;
import com.pelrelix.studyabroad.data.person.FollowListRep;
import com.pelrelix.studyabroad.data.person.FollowListReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class FollowListPresenter extends BasePresenter<FollowListView> {

    public void getData(FollowListReq req, EmptyLayout emptyLayout) {
        if (!isViewAttached()) {
            return;
        }
        FollowListModel.getData(req, new MvpCallback<FollowListRep>() {
            @Override
            public void onSuccess(FollowListRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                // isSuccess separates a usable response from a refused one. A refused response
                // puts rep.getMsg() on the empty layout with status 2 instead of calling showData.
                if (rep.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(rep);
                } else {
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            // FollowListModel reports errors only through onError, so with this model the
            // onFailure branches are not reached.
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
                // Only the EmptyLayout passed in is updated on error; the fragment's retry
                // listener on that layout calls getData again.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getMoreData(FollowListReq req) {
        if (!isViewAttached()) {
            return;
        }
        FollowListModel.getData(req, new MvpCallback<FollowListRep>() {
            @Override
            public void onSuccess(FollowListRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                // A refused page leaves the fragment's mPageOn untouched, since only showMoreData
                // advances it.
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
        getView().showLoading();
        FollowListModel.onFollowAdd(req, new MvpCallback<FollowAddRep>() {
            @Override
            public void onSuccess(FollowAddRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (rep.isSuccess()) {
                    // pos is the adapter position captured at click time; it is handed back
                    // unchanged for the fragment to check against its current list.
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

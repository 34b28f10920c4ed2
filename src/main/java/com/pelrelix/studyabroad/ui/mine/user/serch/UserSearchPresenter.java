/*
 * Runs the three network actions of the user search screen and turns their outcomes into view
 * calls. A fresh search reports problems on the EmptyLayout passed in, load-more reports them as
 * toasts, and a follow request is wrapped in showLoading and hideLoading. Each method returns
 * early when no view is attached. Most callbacks check again, because responses can arrive after
 * the activity has detached in onDestroy.
 */
package com.pelrelix.studyabroad.ui.mine.user.serch;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.FollowAddReq;
import com.pelrelix.studyabroad.data.person.UserSearchRep;
import com.pelrelix.studyabroad.data.person.UserSearchReq;
import com.pelrelix.studyabroad.ui.mine.user.follow.FollowListModel;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class UserSearchPresenter extends BasePresenter<UserSearchView> {


    /**
     * A successful response hides the EmptyLayout before showData runs, so showData can still set
     * an empty status afterwards; a server-side failure shows the server's message with status 2.
     */
    public void getData(UserSearchReq req,final EmptyLayout emptyLayout){
        if (!isViewAttached()) {
            return;
        }
        UserSearchModel.getData(req, new MvpCallback<UserSearchRep>() {
            @Override
            public void onSuccess(UserSearchRep response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(response);
                } else {
                    emptyLayout.setEmptyMessage(response.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                emptyLayout.setEmptyMessage(msg);
                emptyLayout.setEmptyStatus(2);
            }

            // Transport errors also end in status 2, but no message is set here.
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
     * Load-more problems leave the list as it is and only notify: rejected responses and failures
     * show their message as a toast, and errors call showErr.
     */
    public void getMoreData(UserSearchReq req){
        if (!isViewAttached()) {
            return;
        }
        UserSearchModel.getData(req, new MvpCallback<UserSearchRep>() {
            @Override
            public void onSuccess(UserSearchRep response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.isSuccess()) {
                    getView().showMoreData(response);
                } else {
                    getView().showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showToast(msg);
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
     * Loading is shown before the request, and each callback that finds the view attached hides it
     * again. pos is carried through to onFollowAddSuccess so the activity updates the row that was
     * tapped.
     */
    public void onFollowAdd(FollowAddReq req, final int pos) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        FollowListModel.onFollowAdd(req, new MvpCallback<FollowAddRep>() {
            @Override
            public void onSuccess(FollowAddRep response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // A rejected response leaves the row's follow state unchanged and only shows the
                // server's message.
                if (response.isSuccess()) {
                    getView().onFollowAddSuccess(response,pos);
                }else {
                    getView().showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(msg);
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

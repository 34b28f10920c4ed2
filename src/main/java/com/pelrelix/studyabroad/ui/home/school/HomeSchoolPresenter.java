/*
 * Mediates between HomeSchoolActivity and HomeSchoolModel for loading the school list and binding
 * the chosen school. List results go to an EmptyLayout passed in by the caller, while the bind
 * flow uses the view's loading, toast and error methods. Every callback that touches the view
 * first checks isViewAttached; getData's onError skips the check and touches only the EmptyLayout.
 */
package com.pelrelix.studyabroad.ui.home.school;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserSchooleBindSecendRep;
import com.pelrelix.studyabroad.data.user.UserSchooleBindSecendReq;
import com.pelrelix.studyabroad.data.user.UserSchooleListRep;
import com.pelrelix.studyabroad.data.user.UserSchooleListReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

/**
 * @Description: 首页选择学校
 */
public class HomeSchoolPresenter extends BasePresenter<HomeSchoolView> {

    public void getData(UserSchooleListReq req, final EmptyLayout emptyLayout) {
        if (!isViewAttached()) {
            return;
        }
        HomeSchoolModel.getData(req, new MvpCallback<UserSchooleListRep>() {
            @Override
            public void onSuccess(UserSchooleListRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                // isSuccess decides the outcome because the model sends every parsed reply to
                // onSuccess; a rejected reply shows rep.getMsg() with status 2.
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
                if (!isViewAttached()) {
                    return;
                }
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
     * 用户选择学校信息
     */
    public void onUserSchooleBindSecend(UserSchooleBindSecendReq req) {
        if (!isViewAttached()) {
            return;
        }
        // showLoading is paired with hideLoading in onSuccess, onFailure and onError, so every
        // outcome clears it as long as the view is still attached.
        getView().showLoading();
        HomeSchoolModel.onUserSchooleBindSecend(req, new MvpCallback<UserSchooleBindSecendRep>() {
            @Override
            public void onSuccess(UserSchooleBindSecendRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // Only a reply with isSuccess true reaches onSchooleBindSuccess, which closes the
                // screen; otherwise a toast shows the server message and the user can pick again.
                if (rep.isSuccess()) {
                    getView().onSchooleBindSuccess(rep);
                } else {
                    getView().showToast(rep.getMsg());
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

/*
 * Turns model callbacks into view updates for the notice settings screen. Load results go to the
 * EmptyLayout passed in by the activity. Save results go through the view's loading indicator, its
 * toasts and onSaveSuccess. Each method checks isViewAttached before starting a request and again
 * when the reply arrives, since the reply can land after the screen has gone.
 */
package com.pelrelix.studyabroad.ui.mine.setting.noticeSetting;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserNoticeSetRep;
import com.pelrelix.studyabroad.data.user.UserNoticeSetReq;
import com.pelrelix.studyabroad.data.user.UserNoticeSetSaveRep;
import com.pelrelix.studyabroad.data.user.UserNoticeSetSaveReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class NoticeSettingPresenter extends BasePresenter<NoticeSettingView> {


    public void getUserNoticeSet(UserNoticeSetReq req, final EmptyLayout layout){
        if (!isViewAttached()) {
            return;
        }
        NoticeSettingModel.getUserNoticeSet(req, new MvpCallback<UserNoticeSetRep>() {
            @Override
            public void onSuccess(UserNoticeSetRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                // The layout is hidden first. If the reply reports failure, the layout is then
                // given the server message and status 2.
                layout.hide();
                if (rep.isSuccess()) {
                    getView().onSuccess(rep);
                } else {
                    layout.setEmptyMessage(rep.getMsg());
                    layout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // Failures and errors end in the same status 2 as a rejected reply. onError sets
                // no new message.
                layout.setEmptyMessage(msg);
                layout.setEmptyStatus(2);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                layout.setEmptyStatus(2);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onUserNoticeSetSave(UserNoticeSetSaveReq req, final boolean isOpened){
        if (!isViewAttached()) {
            return;
        }
        // The loading indicator is shown before the request, and each reply path hides it before
        // any other view call.
        getView().showLoading();
        NoticeSettingModel.onUserNoticeSetSave(req, new MvpCallback<UserNoticeSetSaveRep>() {
            @Override
            public void onSuccess(UserNoticeSetSaveRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (rep.isSuccess()) {
                    // isOpened is the value captured when the save began. Passing it back lets the
                    // view show the state that was just saved.
                    getView().onSaveSuccess(rep,isOpened);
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

/*
 * Runs the label save for the add-tag screen: it shows a loading state, hands the request to
 * MineAddTagModel and turns the reply into view calls.
 */
package com.pelrelix.studyabroad.ui.mine.tag;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserLabelSaveRep;
import com.pelrelix.studyabroad.data.user.UserLabelSaveReq;

/**
 * 我的标签-添加
 */

public class MineAddTagPresenter extends BasePresenter<MineAddTagView> {

    /**
     * 保存标签
     */
    public void onLabelSave(UserLabelSaveReq userLabelSaveReq) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        MineAddTagModel.onLabelSave(userLabelSaveReq, new MvpCallback<UserLabelSaveRep>() {
            @Override
            public void onSuccess(UserLabelSaveRep userLabelSaveRep) {
                // Each callback checks attachment again because the activity may be destroyed
                // while the request is in flight; when attached, every path calls hideLoading to
                // match the earlier showLoading.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // A reply can arrive yet report failure; then only the server's message is shown
                // and the screen stays open.
                if (userLabelSaveRep.isSuccess()) {
                    getView().showData(userLabelSaveRep);
                } else {
                    getView().showToast(userLabelSaveRep.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(errorMsg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showErr();
            }
        });
    }
}

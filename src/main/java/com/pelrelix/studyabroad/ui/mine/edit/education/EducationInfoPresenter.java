/*
 * Sits between the screen and the model for saving and deleting. Each call shows loading, hands
 * the request to the model, and on reply hides loading. It then either calls the view's success
 * method or shows the server's message. Every entry point and callback first checks that a view is
 * attached, since replies can arrive after onDestroy has detached it.
 */
package com.pelrelix.studyabroad.ui.mine.edit.education;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.EducationInfoSaveRep;
import com.pelrelix.studyabroad.data.user.EducationInfoSaveReq;
import com.pelrelix.studyabroad.data.user.UserEducationDelRep;
import com.pelrelix.studyabroad.data.user.UserEducationDelReq;

public class EducationInfoPresenter extends BasePresenter<EducationInfoView> {

    /**
     * Returns without sending anything if no view is attached, so no loading indicator is left
     * showing.
     */
    public void onEducationInfoSave(EducationInfoSaveReq req){
        if (!isViewAttached()){
            return;
        }

        getView().showLoading();

        EducationInfoModel.onEducationInfoSave(req, new MvpCallback<EducationInfoSaveRep>() {
            @Override
            public void onSuccess(EducationInfoSaveRep response) {
                if (!isViewAttached()){
                    return;
                }

                getView().hideLoading();

                // A reply that parsed can still report a failure; then the server's message is
                // shown and the screen stays open.
                if (response.isSuccess()){
                    getView().onSaveSuccess();
                }else{
                    getView().showToast(response.getMsg());
                }

            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()){
                    return;
                }

                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()){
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

    public void onEducationDel(UserEducationDelReq req) {
        if (!isViewAttached()){
            return;
        }

        getView().showLoading();

        EducationInfoModel.onEducationDel(req, new MvpCallback<UserEducationDelRep>() {
            @Override
            public void onSuccess(UserEducationDelRep response) {
                if (!isViewAttached()){
                    return;
                }

                getView().hideLoading();

                // A failed delete leaves the screen open and shows the server's message.
                if (response.isSuccess()){
                    getView().onDelSuccess();
                }
                else
                {
                    getView().showToast(response.getMsg());
                }

            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()){
                    return;
                }

                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()){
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

/*
 * Drives the school-bind call for the attached view: it shows a loading state, calls the model and
 * routes the outcome back. Each callback first checks that the view is still attached, because the
 * reply can arrive after the screen is gone.
 */
package com.pelrelix.studyabroad.ui.register.chooseschool;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.SchooleBindRep;
import com.pelrelix.studyabroad.data.user.SchooleBindReq;

public class ChooseSchoolPresenter extends BasePresenter<ChooseSchoolView> {

    public void onSchooleBind(SchooleBindReq req){
        // With no view attached, no loading state is shown and no request is sent.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        ChooseSchoolModel.onSchooleBind(req, new MvpCallback<SchooleBindRep>() {
            @Override
            public void onSuccess(SchooleBindRep rep) {
                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                // The server message is shown for every parsed reply, whether it succeeded or not,
                // before the activity acts on isSuccess.
                getView().showToast(rep.getMsg());
                getView().onSchooleBindSuccess(rep);
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                // Transport or parsing errors show the view's generic error rather than a message.
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

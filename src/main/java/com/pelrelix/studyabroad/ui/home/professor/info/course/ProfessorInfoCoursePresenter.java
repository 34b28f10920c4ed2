/*
 * Sends the add-group request through EasyInfoModel and routes the outcome back to the fragment. A
 * loading indicator is shown before the call and hidden again on success, failure and error, which
 * pass on the response, a toast message or the error state.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.course;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupRep;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupReq;
import com.pelrelix.studyabroad.ui.home.easy.info.EasyInfoModel;

public class ProfessorInfoCoursePresenter extends BasePresenter<ProfessorInfoCourseView> {

    public void onAddGroup(EaysaAddGroupReq yaAddGroupReq) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();

        EasyInfoModel.onAddGroup(yaAddGroupReq, new MvpCallback<EaysaAddGroupRep>() {

            @Override
            public void onSuccess(EaysaAddGroupRep data) {
                // Each callback checks attachment again because the fragment may be destroyed
                // while the request is in flight; onDestroy calls detachView.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().onSuccess(data);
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

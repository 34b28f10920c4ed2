/*
 * Connects ProfessorActivity to ProfessorModel. getData handles the first page and reports its
 * status through the EmptyLayout passed in. getMoreData handles later pages and reports errors
 * through showToast or showErr, leaving the current list visible. Both return without a request
 * when no view is attached, and check again in callbacks because the view may be detached by the
 * time the response arrives.
 */
package com.pelrelix.studyabroad.ui.home.professor;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;
import com.pelrelix.studyabroad.data.index.teach.TeachListsReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class ProfessorPresenter extends BasePresenter<ProfessorView> {

    public void getData(TeachListsReq req, EmptyLayout emptyLayout){
        if (!isViewAttached()){
            return;
        }

        ProfessorModel.getData(req, new MvpCallback<TeachListsRep>() {
            @Override
            public void onSuccess(TeachListsRep rep) {
                if (!isViewAttached()){
                    return;
                }
                // isSuccess is the server's flag inside a delivered response. When it is false,
                // the response's msg is shown with status 2.
                if (rep.isSuccess()){
                    emptyLayout.hide();
                    getView().showData(rep);
                }else {
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()){
                    return;
                }

                emptyLayout.setEmptyMessage(message);
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onError() {
                // This is reached from ProfessorModel's onError and sets status 2 without any
                // message.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getMoreData(TeachListsReq req) {
        if (!isViewAttached()){
            return;
        }

        // Both methods call ProfessorModel.getData, and only the page number in req tells a later
        // page from the first.
        ProfessorModel.getData(req, new MvpCallback<TeachListsRep>() {
            @Override
            public void onSuccess(TeachListsRep rep) {
                if (!isViewAttached()){
                    return;
                }

                if (rep.isSuccess()){
                    getView().showMoreData(rep);
                }else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()){
                    return;
                }

                getView().showToast(message);
            }

            @Override
            public void onError() {
                // This is the path ProfessorModel takes on any exception. Since the model never
                // calls onFailure, the toast branch above never runs for this request.
                if (!isViewAttached()){
                    return;
                }

                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

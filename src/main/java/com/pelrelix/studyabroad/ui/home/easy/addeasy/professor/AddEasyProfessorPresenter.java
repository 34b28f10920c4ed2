/*
 * Runs the professor searches for the view and sends each reply to it. getData drives the
 * EmptyLayout passed in through loading and error states and hands successful replies to showData.
 * getMoreData reports problems as toasts or showErr and hands pages to showMoreData. A reply is
 * handed on only while the view is attached and the request's keyword equals the view's current
 * keyword, so a late reply to an older search is dropped.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy.professor;

import android.text.TextUtils;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;
import com.pelrelix.studyabroad.data.index.teach.TeachListsReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class AddEasyProfessorPresenter extends BasePresenter<AddEasyProfessorView> {
    public void getData(final TeachListsReq req, final EmptyLayout emptyLayout) {
        // With no view attached, nothing is requested and the layout is left as it is.
        if (!isViewAttached()) return;
        emptyLayout.setEmptyStatus(1);//加载中
        AddEasyProfessorModel.getData(req, new MvpCallback<TeachListsRep>() {
            @Override
            public void onSuccess(TeachListsRep teachRep) {
                if (!isViewAttached()) return;
                // The layout is hidden even when the reply is then dropped as stale.
                if (teachRep.isSuccess()) {//成功
                    emptyLayout.hide();
                    // Dropped if the search box no longer holds this request's keyword.
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showData(teachRep);
                } else {//失败
                    // The server's message is set before the switch to status 2, the status this
                    // method uses for every failure.
                    emptyLayout.setEmptyMessage(teachRep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String msg) {//请求至服务器--失败
                if (!isViewAttached()) return;
                emptyLayout.setEmptyMessage(msg);
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onError() {//请求--错误
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getMoreData(TeachListsReq req) {
        if (!isViewAttached()) return;
        // Next pages go through the model's getData, the same request as a first page but with the
        // higher page number set by the activity.
        AddEasyProfessorModel.getData(req, new MvpCallback<TeachListsRep>() {
            @Override
            public void onSuccess(TeachListsRep teachRep) {
                if (!isViewAttached()) return;
                if (teachRep.isSuccess()) {//成功
                    // A page for an older keyword is dropped without calling showMoreData, so the
                    // activity's mPageOn stays as it is.
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showMoreData(teachRep);
                } else {//失败
                    // A refused page is reported only by a toast; the list and the page number do
                    // not change.
                    getView().showToast(teachRep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {//请求至服务器--失败
                if (!isViewAttached()) return;
                getView().showToast(msg);
            }

            @Override
            public void onError() {//请求--错误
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
}

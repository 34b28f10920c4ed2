/*
 * Drives the note search screen by sending search and hot-word requests through NoteSearchModel
 * and routing each response to the view. getData loads the first page of results and reports
 * loading and errors through the EmptyLayout passed in. getMoreData loads later pages and reports
 * errors through showToast and showErr, so results already on screen stay visible. Each method
 * returns without a request when no view is attached. The success and failure callbacks check
 * again, because the view may have been detached while the request was running.
 */
package com.pelrelix.studyabroad.ui.home.note.serch;

import android.text.TextUtils;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListReq;
import com.pelrelix.studyabroad.data.index.IndexSearchListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchListReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class NoteSearchPresenter extends BasePresenter<NoteSearchView> {

    /**
     * Nothing is shown before this request is sent, unlike getHotWordData, which sets status 1
     * first. On success the EmptyLayout is hidden and the response goes to showData. A response
     * the server marks unsuccessful, or a failure, puts its message on the EmptyLayout with status
     * 2.
     */
    public void getData(IndexSearchListReq req, EmptyLayout emptyLayout) {
        if (!isViewAttached()){
            return;
        }

        NoteSearchModel.getData(req, new MvpCallback<IndexSearchListRep>() {
            @Override
            public void onSuccess(IndexSearchListRep rep) {
                // The response may arrive after detachView. This check keeps getView() from being
                // used with no view.
                if (!isViewAttached()){
                    return;
                }

                // isSuccess is the server's own flag inside a response that did arrive. A
                // transport error comes in through onFailure or onError instead.
                if (rep.isSuccess()){
                    emptyLayout.hide();
                    // Dropped if the search box no longer holds this request's keyword.
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showData(rep);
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
                // This sets only the status, with no message, and unlike the other branches it
                // does not check isViewAttached first.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Errors here go to a toast or showErr and never to the EmptyLayout, so the first page stays
     * on screen when a later page fails.
     */
    public void getMoreData(IndexSearchListReq req) {
        if (!isViewAttached()){
            return;
        }

        NoteSearchModel.getData(req, new MvpCallback<IndexSearchListRep>() {
            @Override
            public void onSuccess(IndexSearchListRep rep) {
                if (!isViewAttached()){
                    return;
                }

                if (rep.isSuccess()){
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showMoreData(rep);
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

    /**
     * Status 1 is set before the request. The outcome is then handled the same way as in getData,
     * with showHotWord as the success target.
     */
    public void getHotWordData(IndexSearchHotListReq req, EmptyLayout emptyLayout) {
        if (!isViewAttached()){
            return;
        }

        emptyLayout.setEmptyStatus(1);

        NoteSearchModel.getHotWord(req, new MvpCallback<IndexSearchHotListRep>() {
            @Override
            public void onSuccess(IndexSearchHotListRep rep) {
                if (!isViewAttached()){
                    return;
                }

                if (rep.isSuccess()){
                    emptyLayout.hide();
                    getView().showHotWord(rep);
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
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

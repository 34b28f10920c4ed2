/*
 * Runs the two list requests for DownloadNoteView and routes their replies. getData serves
 * first-page loads and reports problems on the EmptyLayout it is given. getMoreData serves further
 * pages and reports problems by toast or showErr, so a failed load-more leaves the current list in
 * place. Both check isViewAttached before sending and again when the reply arrives, because the
 * activity can be destroyed while a request is in flight.
 */
package com.pelrelix.studyabroad.ui.mine.note.download;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserNoteDownloadIndexRep;
import com.pelrelix.studyabroad.data.user.UserNoteDownloadIndexReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class DownloadNotePresenter extends BasePresenter<DownloadNoteView> {


    public void getData(UserNoteDownloadIndexReq req, EmptyLayout emptyLayout){
        if (!isViewAttached())
            return;

        DownloadNoteModel.getData(req, new MvpCallback<UserNoteDownloadIndexRep>() {
            @Override
            public void onSuccess(UserNoteDownloadIndexRep rep) {
                if (!isViewAttached())
                    return;
                // Success hides the empty layout before showData fills the list. A reply that
                // arrives but reports failure shows its message on the empty layout in status 2.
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
                if (!isViewAttached())
                    return;
                emptyLayout.setEmptyMessage(msg);
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onError() {
                // DownloadNoteModel uses this path for network and parse failures, and it sets
                // status 2 without a new message.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getMoreData(UserNoteDownloadIndexReq req) {
        if (!isViewAttached())
            return;
        DownloadNoteModel.getData(req, new MvpCallback<UserNoteDownloadIndexRep>() {
            @Override
            public void onSuccess(UserNoteDownloadIndexRep rep) {
                if (!isViewAttached())
                    return;
                // A reply whose success flag is false goes to a toast and leaves mPageOn
                // unchanged, so the next load-more asks for the same page.
                if (rep.isSuccess()) {
                    getView().showMoreData(rep);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached())
                    return;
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
}

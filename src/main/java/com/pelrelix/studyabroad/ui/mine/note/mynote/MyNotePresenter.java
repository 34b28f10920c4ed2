/*
 * Sends requests through MyNoteModel for two paths. getData loads the first page and reports
 * problems on the EmptyLayout it is given, while getMoreData reports through the view with
 * showMoreData, a toast or showErr. Both return without a request when no view is attached, and
 * the success and failure callbacks repeat that check, because a response can arrive after the
 * activity has detached.
 */
package com.pelrelix.studyabroad.ui.mine.note.mynote;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserNoteIndexRep;
import com.pelrelix.studyabroad.data.user.UserNoteIndexReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class MyNotePresenter extends BasePresenter<MyNoteView> {
    /**
     * The activity's EmptyLayout is passed in so that first-page failures are shown in place of
     * the list.
     */
    public void getData(UserNoteIndexReq req, final EmptyLayout emptyLayout) {
        if (!isViewAttached()) {
            return;
        }

        MyNoteModel.getData(req, new MvpCallback<UserNoteIndexRep>() {
            @Override
            public void onSuccess(UserNoteIndexRep rep) {
                if (!isViewAttached()) {
                    return;
                }

                // A parsed response whose success flag is false shows the server's message with
                // status 2, and showData is not called.
                if (rep.isSuccess()) {
                    // 展示数据
                    emptyLayout.hide();
                    getView().showData(rep);
                } else {
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onComplete() {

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
                // An error from the model carries no message, so only status 2 is set.
                emptyLayout.setEmptyStatus(2);
            }
        });
    }

    public void getMoreData(UserNoteIndexReq req) {
        if (!isViewAttached()) {
            return;
        }

        MyNoteModel.getData(req, new MvpCallback<UserNoteIndexRep>() {
            @Override
            public void onSuccess(UserNoteIndexRep rep) {
                if (!isViewAttached()) {
                    return;
                }

                if (rep.isSuccess()) {
                    // 展示数据
                    getView().showMoreData(rep);
                } else {
                    // The page counter moves only in showMoreData, so after this toast the next
                    // load-more asks for the same page again.
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }

                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                // Network or parse errors from the model go to the view's generic error display.
                getView().showErr();
            }
        });
    }
}

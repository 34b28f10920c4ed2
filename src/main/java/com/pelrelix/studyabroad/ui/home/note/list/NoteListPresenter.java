/*
 * Links the note list view to NoteListModel. It reports first-page results and errors through the
 * EmptyLayout passed in, and reports load-more problems as a toast or error on the view, so rows
 * already shown stay visible. Every callback except the first-page onError returns early once the
 * view has been detached.
 */
package com.pelrelix.studyabroad.ui.home.note.list;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.note.NoteListRep;
import com.pelrelix.studyabroad.data.index.note.NoteListReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class NoteListPresenter extends BasePresenter<NoteListView> {
    public void getData(NoteListReq req,
                        final EmptyLayout emptyLayout) {
        if (!isViewAttached()) return;
        NoteListModel.getData(req, new MvpCallback<NoteListRep>() {
            @Override
            public void onSuccess(NoteListRep rep) {
                if (!isViewAttached()) return;
                if (rep.isSuccess()) {
                    // The empty layout is hidden before showData, so the status 3 that showData
                    // sets for an empty page is not overwritten.
                    emptyLayout.hide();
                    getView().showData(rep);
                } else {
                    // A reply whose success flag is false shows its own message with empty status
                    // 2.
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) return;
                emptyLayout.setEmptyMessage(msg);
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onError() {
                // A network or parse error sets status 2 but sets no message.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {}
        });
    }

    public void getMoreData(NoteListReq req) {
        if (!isViewAttached()) return;
        // Load-more uses the same model call as the first page, and the page number in req selects
        // the page.
        NoteListModel.getData(req, new MvpCallback<NoteListRep>() {
            @Override
            public void onSuccess(NoteListRep rep) {
                if (!isViewAttached()) return;
                if (rep.isSuccess()) {
                    // showMoreData is reached only on a successful reply, and it is the only place
                    // where the fragment advances its page.
                    getView().showMoreData(rep);
                } else getView().showToast(rep.getMsg());
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) return;
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().showErr();
            }

            @Override
            public void onComplete() {}
        });
    }
}

/*
 * Drives the note screen's two server calls: uploading a file and saving the note. Each method
 * returns at once if no view is attached; otherwise it shows loading and calls the matching
 * NoteAddModel method. Every callback re-checks attachment first, because the response arrives
 * later and the view may be gone by then. It then hides loading and routes the outcome. A success
 * flag passes the response to the view, a server-reported failure shows its message, and an error
 * shows the generic error.
 */
package com.pelrelix.studyabroad.ui.home.note.add;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.NoteAddRep;
import com.pelrelix.studyabroad.data.person.NoteAddReq;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;

public class NoteAddPresenter extends BasePresenter<NoteAddView> {
    /**
     * position is not used here. It is handed back unchanged to onUpLoadSuccess so the view can
     * tell which upload finished.
     */
    public void onUpLoad(UpLoadReq req, final int position) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        NoteAddModel.onUpload(req, new MvpCallback<UpLoadRep>() {
            @Override
            public void onSuccess(UpLoadRep res) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // isSuccess separates a server-reported failure from a transport error. Loading is
                // hidden in both cases before the result is shown.
                if (res.isSuccess()) {
                    getView().onUpLoadSuccess(res, position);
                } else {
                    getView().showToast(res.getMsg());
                }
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

    /**
     * Unlike the upload, this carries no position. A successful save goes to onAddEasySuccess.
     */
    public void onAddNote(NoteAddReq req) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        NoteAddModel.onAddNote(req, new MvpCallback<NoteAddRep>() {
            @Override
            public void onSuccess(NoteAddRep res) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (res.isSuccess()) {
                    getView().onAddEasySuccess(res);
                } else {
                    getView().showToast(res.getMsg());
                }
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

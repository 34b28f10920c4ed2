/*
 * Drives the note-adding screen's upload and save actions between GroupNoteAddView and the static
 * methods of GroupNoteAddModel. Each action first checks that a view is attached, shows loading,
 * and starts the request. Every callback path re-checks attachment before it hides loading and
 * reports the outcome. A response whose isSuccess is true goes to the view's success method.
 * Otherwise the server's message is toasted, and a transport error shows the view's generic error.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.add;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupNoteSaveRep;
import com.pelrelix.studyabroad.data.group.GroupNoteSaveReq;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;

public class GroupNoteAddPresenter extends BasePresenter<GroupNoteAddView> {

    public void onUpLoad(UpLoadReq upLoadReq, final int position) {
        // With no view attached, nothing is shown and no request is sent.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();

        GroupNoteAddModel.onUpload(upLoadReq, new MvpCallback<UpLoadRep>() {
            @Override
            public void onSuccess(UpLoadRep upLoadRep) {

                // The view may detach while the request runs, so results arriving afterwards are
                // dropped without touching the view.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();

                if (upLoadRep.isSuccess()){
                    // position is not used by the request itself. It is handed back unchanged, so
                    // the view can match the result to the item it started the upload for.
                    getView().onUpLoadSuccess(upLoadRep,position);
                }else {
                    getView().showToast(upLoadRep.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();

                getView().showToast(err);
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
     * Uses the same attach-check, loading and reporting pattern as onUpLoad, without a position to
     * pass back.
     */
    public void onAddNote(GroupNoteSaveReq groupNoteSaveReq ){
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();

        GroupNoteAddModel.onAddNote(groupNoteSaveReq, new MvpCallback<GroupNoteSaveRep>() {
            @Override
            public void onSuccess(GroupNoteSaveRep groupNoteSaveRep) {

                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();

                if (groupNoteSaveRep.isSuccess()){
                    getView().onAddEasySuccess(groupNoteSaveRep);
                }else {
                    getView().showToast(groupNoteSaveRep.getMsg());
                }

            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();

                getView().showToast(err);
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

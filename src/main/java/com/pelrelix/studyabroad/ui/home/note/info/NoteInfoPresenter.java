/*
 * Drives the note detail screen. Each public method checks that the view is attached, shows
 * loading and calls the matching NoteInfoModel request; when the reply arrives, it hides loading
 * and routes the result to a NoteInfoView method or a toast. The note fetch is the exception: it
 * reports through the supplied EmptyLayout instead of the loading indicator. The attach check is
 * repeated inside callbacks because replies arrive later, possibly after the view has detached.
 * Extra arguments such as the encryption flag, the file name and nopenid are captured by the
 * callbacks and passed back to the view unchanged.
 */
package com.pelrelix.studyabroad.ui.home.note.info;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.NoteInfoRep;
import com.pelrelix.studyabroad.data.person.NoteInfoReq;
import com.pelrelix.studyabroad.data.report.ReportIndexRep;
import com.pelrelix.studyabroad.data.report.ReportIndexReq;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectRep;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectReq;
import com.pelrelix.studyabroad.data.user.UserNoteInfoDelRep;
import com.pelrelix.studyabroad.data.user.UserNoteInfoDelReq;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveRep;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

/**
 * The type parameter ties getView() to NoteInfoView, so every display call here is checked against
 * that interface.
 */
public class NoteInfoPresenter extends BasePresenter<NoteInfoView> {


  public void getNoteInfo(NoteInfoReq req, EmptyLayout emptyLayout) {

    // Returning before the request is sent means a detached view triggers no network call at all.
    if (!isViewAttached()) return;

    NoteInfoModel.getNoteInfo(req, new MvpCallback<NoteInfoRep>() {
      @Override
      public void onSuccess(NoteInfoRep result) {

        if (!isViewAttached()) return;

        // A parsed reply can still carry a failure flag. In that case its server message is shown
        // in the empty layout with status 2 instead of the data.
        if(result.isSuccess()){
          emptyLayout.hide();
          getView().showData(result);
        }else{
          emptyLayout.setEmptyMessage(result.getMsg());
          emptyLayout.setEmptyStatus(2);
        }

      }

      @Override
      public void onFailure(String message) {

        if (!isViewAttached()) return;

        emptyLayout.setEmptyMessage(message);
        emptyLayout.setEmptyStatus(2);
      }

      @Override
      public void onError() {
        // No new message is set here, so the layout keeps whatever message it last held.
        emptyLayout.setEmptyStatus(2);
      }

      @Override
      public void onComplete() {

      }
    });


  }

    public void onDownload(String url, String fileName) {
        if (!isViewAttached()) return;

        // Loading is shown before the request and each of the three callback paths hides it, so
        // any new path must hide it too.
        getView().showLoading();

        NoteInfoModel.onDownload(url, fileName, new MvpCallback<String>() {
            @Override
            public void onSuccess(String result) {

                if (!isViewAttached()) return;
                getView().hideLoading();
                // Only the bare file name reaches the view. The file itself lives under the cache
                // path chosen in NoteInfoModel.
                getView().showDownLoadSuccess(fileName);

            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onReport(ReportIndexReq req) {
        if (!isViewAttached()) return;

        getView().showLoading();
        NoteInfoModel.onReport(req, new MvpCallback<ReportIndexRep>() {
            @Override
            public void onSuccess(ReportIndexRep result) {

                if (!isViewAttached()) return;
                getView().hideLoading();
                // The server's success flag decides between the success callback and a toast of
                // its message.
                if (result.isSuccess()){
                    getView().showReportSuccess(result);
                }else{
                    getView().showToast(result.getMsg());
                }

            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onCollect(UserNoteAddCollectReq req) {
        if (!isViewAttached()) return;

        getView().showLoading();
        NoteInfoModel.onCollect(req, new MvpCallback<UserNoteAddCollectRep>() {
            @Override
            public void onSuccess(UserNoteAddCollectRep result) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                // Unlike the other actions, the reply is passed on without checking its success
                // flag, so the view must inspect it.
                getView().showCollectSuccess(result);
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * isEncryption is not sent with the request. The callback holds it and returns it with the
     * result so the view knows which setting was changed.
     */
    public void onUserNoteInfoSetSave(UserNoteInfoSetSaveReq req, boolean isEncryption) {
        if (!isViewAttached()) return;

        getView().showLoading();
        NoteInfoModel.onUserNoteInfoSetSave(req, new MvpCallback<UserNoteInfoSetSaveRep>() {
            @Override
            public void onSuccess(UserNoteInfoSetSaveRep result) {

                if (!isViewAttached()) return;
                getView().hideLoading();
                if (result.isSuccess()){
                    getView().showNoteInfoSetSuccess(result, isEncryption);
                }else{
                    getView().showToast(result.getMsg());
                }

            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * nopenid goes only to the view on success, letting it identify the deleted note without
     * reading the reply.
     */
    public void onUserNoteInfoDel(UserNoteInfoDelReq req, String nopenid) {
        if (!isViewAttached()) return;

        getView().showLoading();
        NoteInfoModel.onUserNoteInfoDel(req, new MvpCallback<UserNoteInfoDelRep>() {
            @Override
            public void onSuccess(UserNoteInfoDelRep result) {

                if (!isViewAttached()) return;
                getView().hideLoading();
                if (result.isSuccess()){
                    getView().showNoteInfoDelSuccess(nopenid);
                }else{
                    getView().showToast(result.getMsg());
                }

            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}

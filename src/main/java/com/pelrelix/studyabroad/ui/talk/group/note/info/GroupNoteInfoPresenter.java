/*
 * Runs the note detail screen's actions (load, download, report, collect, change settings and
 * delete) by calling the matching GroupNoteInfoModel method and turning its callback into calls on
 * the attached GroupNoteInfoView. Every entry point returns at once if no view is attached, and
 * almost every callback checks again, because the reply may arrive after the screen is gone. All
 * actions except getNoteInfo show the loading indicator before the request and hide it in
 * whichever callback arrives. getNoteInfo reports its state through the EmptyLayout passed in.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.info;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupNoteInfoRep;
import com.pelrelix.studyabroad.data.group.GroupNoteInfoReq;
import com.pelrelix.studyabroad.data.report.ReportIndexRep;
import com.pelrelix.studyabroad.data.report.ReportIndexReq;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectRep;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectReq;
import com.pelrelix.studyabroad.data.user.UserNoteInfoDelRep;
import com.pelrelix.studyabroad.data.user.UserNoteInfoDelReq;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveRep;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class GroupNoteInfoPresenter extends BasePresenter<GroupNoteInfoView> {

    /**
     * emptyLayout is passed in rather than stored, so this callback holds a reference to it until
     * the reply arrives.
     */
    public void getNoteInfo(GroupNoteInfoReq req, EmptyLayout emptyLayout) {
        if (!isViewAttached()) {
            return;
        }

        GroupNoteInfoModel.getNoteInfo(req, new MvpCallback<GroupNoteInfoRep>() {
            @Override
            public void onSuccess(GroupNoteInfoRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                // A reply flagged unsuccessful puts the server's msg into the empty layout and
                // sets status 2, the same status that failure and error use.
                if (rep.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(rep);
                } else {
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
                emptyLayout.setEmptyMessage(message);
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onError() {
                // This branch runs without the attached check and sets no message, only the
                // status.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onDownload(String url, String fileName) {
        if (!isViewAttached()) {
            return;
        }
        // While the view is attached, every callback below calls hideLoading() first, so the
        // indicator clears on success, failure and error alike.
        getView().showLoading();
        GroupNoteInfoModel.onDownload(url, fileName, new MvpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // Shows the fileName from the outer call, because the model's success result is an
                // empty string.
                getView().showDownLoadSuccess(fileName);
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onReport(ReportIndexReq req) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        GroupNoteInfoModel.onReport(req, new MvpCallback<ReportIndexRep>() {
            @Override
            public void onSuccess(ReportIndexRep reportIndexRep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // When the server marks a report as failed, its msg is shown as a toast and
                // showReportSuccess is skipped.
                if (reportIndexRep.isSuccess()) {
                    getView().showReportSuccess(reportIndexRep);
                } else {
                    getView().showToast(reportIndexRep.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onCollect(UserNoteAddCollectReq req) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        GroupNoteInfoModel.onCollect(req, new MvpCallback<UserNoteAddCollectRep>() {
            @Override
            public void onSuccess(UserNoteAddCollectRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // Unlike report, settings and delete, the reply goes to showCollectSuccess
                // whatever its isSuccess value, so that method receives both outcomes.
                getView().showCollectSuccess(rep);
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * isEncryption is not put into the request here; it is handed unchanged to
     * showNoteInfoSetSuccess together with a successful reply.
     */
    public void onUserNoteInfoSetSave(UserNoteInfoSetSaveReq req, boolean isEncryption) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        GroupNoteInfoModel.onUserNoteInfoSetSave(req, new MvpCallback<UserNoteInfoSetSaveRep>() {
            @Override
            public void onSuccess(UserNoteInfoSetSaveRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (rep.isSuccess()) {
                    getView().showNoteInfoSetSuccess(rep, isEncryption);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * nopenid is not read from the reply; the value passed in is handed back to
     * showNoteInfoDelSuccess once the server confirms the delete.
     */
    public void onUserNoteInfoDel(UserNoteInfoDelReq req, String nopenid) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        GroupNoteInfoModel.onUserNoteInfoDel(req, new MvpCallback<UserNoteInfoDelRep>() {
            @Override
            public void onSuccess(UserNoteInfoDelRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (rep.isSuccess()) {
                    getView().showNoteInfoDelSuccess(nopenid);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}

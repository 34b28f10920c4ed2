/*
 * Runs the profile screen's three requests and turns each result into calls on the attached
 * MineView. Each method returns at once when no view is attached. Every callback that touches the
 * view checks again, because the reply arrives later and the view may have detached by then.
 * Profile loading reports through an EmptyLayout passed in by the caller. Upload and save use the
 * view's loading indicator, its toasts and its error display.
 */
package com.pelrelix.studyabroad.ui.mine;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.PersonIndexRep;
import com.pelrelix.studyabroad.data.person.PersonIndexReq;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;
import com.pelrelix.studyabroad.data.user.PersonDataSaveRep;
import com.pelrelix.studyabroad.data.user.PersonDataSaveReq;
import com.pelrelix.studyabroad.ui.register.basicinfo.BasicInfoModel;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class MinePresenter extends BasePresenter<MineView> {
    /**
     * The caller supplies the empty layout. Success hides it, while a rejected reply or a failure
     * shows a message with status 2.
     */
    public void getPersonIndex(PersonIndexReq req, EmptyLayout emptyLayout){
        if (!isViewAttached()) {
            return;
        }
        MineModel.getPersonIndex(req, new MvpCallback<PersonIndexRep>() {
            @Override
            public void onSuccess(PersonIndexRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                // A reply can arrive yet report failure; in that case its message goes into the
                // empty layout instead of data reaching the view.
                if (rep.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(rep);
                }else{
                    emptyLayout.setEmptyMessage(rep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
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
                // No message is set here, so the empty layout keeps the message it already had.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onUpLoad(UpLoadReq req) {
        if (!isViewAttached()) {
            return;
        }
        // Each callback that reaches the view calls hideLoading first, so the indicator clears on
        // success, on a rejected reply and on failure. onComplete does nothing.
        getView().showLoading();
        BasicInfoModel.onUpload(req, new MvpCallback<UpLoadRep>() {
            @Override
            public void onSuccess(UpLoadRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (rep.isSuccess()) {
                    getView().onUpLoadSuccess(rep);
                } else {
                    // A rejected reply is shown as a toast with its own message, while onError
                    // shows the view's generic error instead.
                    getView().showToast(rep.getMsg());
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
     * Follows the same flow as onUpLoad, except that on success it notifies the view without
     * passing the reply.
     */
    public void onPersonDataSave(PersonDataSaveReq req) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        BasicInfoModel.onPersonDataSave(req, new MvpCallback<PersonDataSaveRep>() {
            @Override
            public void onSuccess(PersonDataSaveRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (rep.isSuccess()) {
                    getView().onPersonDataSaveSuccess();
                } else {
                    getView().showToast(rep.getMsg());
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

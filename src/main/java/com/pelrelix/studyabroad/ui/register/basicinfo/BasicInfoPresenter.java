/*
 * Connects BasicInfoView to BasicInfoModel for the profile save and the avatar upload. Each method
 * returns at once if no view is attached, shows loading and starts the model call. Every callback
 * checks attachment again before hiding the loading state, since the response can arrive after
 * detachView. A response whose isSuccess is false shows its msg as a toast instead of moving on.
 */
package com.pelrelix.studyabroad.ui.register.basicinfo;

import android.util.Log;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;
import com.pelrelix.studyabroad.data.upload.UpLoadReq;
import com.pelrelix.studyabroad.data.user.PersonDataSaveRep;
import com.pelrelix.studyabroad.data.user.PersonDataSaveReq;

public class BasicInfoPresenter extends BasePresenter<BasicInfoView> {

    public void onPersonDataSave(PersonDataSaveReq req){
        if (!isViewAttached()) return;
        getView().showLoading();
        BasicInfoModel.onPersonDataSave(req, new MvpCallback<PersonDataSaveRep>() {
            @Override
            public void onSuccess(PersonDataSaveRep rep) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                // A response can parse and still report failure; only a true isSuccess moves the
                // screen on.
                if(rep.isSuccess()){
                    getView().onPersonDataSaveSuccess();
                }else{
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showToast(message);
                // The failure message is also logged under the tag "test2".
                Log.e("test2",message);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().hideLoading();
                // Reached for network or parse errors from the model, which carry no message, so a
                // generic error is shown.
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onUpLoad(UpLoadReq req){
        if (!isViewAttached()) return;
        getView().showLoading();
        BasicInfoModel.onUpload(req, new MvpCallback<UpLoadRep>() {
            @Override
            public void onSuccess(UpLoadRep rep) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                if(rep.isSuccess()){
                    // The whole response is passed on so the view can read the uploaded file's
                    // path from its data.
                    getView().onUpLoadSuccess(rep);
                }else{
                    getView().showToast(rep.getMsg());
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
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

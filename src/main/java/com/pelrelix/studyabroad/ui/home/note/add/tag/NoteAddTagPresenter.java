/*
 * Runs a tag search for the attached view and routes the outcome. A successful reply goes to
 * showData, a rejected reply's message or an onFailure message goes to a toast, and a request
 * error goes to showErr. Each callback first checks that the view is still attached, because the
 * reply can arrive after the activity detached in onDestroy.
 */
package com.pelrelix.studyabroad.ui.home.note.add.tag;

import android.text.TextUtils;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.UserNoteLableSearchRep;
import com.pelrelix.studyabroad.data.user.UserNoteLableSearchReq;

public class NoteAddTagPresenter extends BasePresenter<NoteAddTagView> {


    public void getData(UserNoteLableSearchReq body) {
        // With no view attached, no request is sent at all.
        if (!isViewAttached()) {
            return;
        }
        NoteAddTagModel.getData(body, new MvpCallback<UserNoteLableSearchRep>() {
            @Override
            public void onSuccess(UserNoteLableSearchRep userRep) {
                if (!isViewAttached()) {
                    return;
                }
                // isSuccess false means the server answered but refused, so the server's own
                // message is shown.
                if (userRep.isSuccess()) {
                    // Dropped if the search box no longer holds this request's keyword.
                    if (TextUtils.equals(body.getKeyword(), getView().getKeyword())) getView().showData(userRep);
                } else {
                    getView().showToast(userRep.getMsg());
                }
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
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }

        });
    }
}

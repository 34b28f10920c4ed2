/*
 * Runs the user home screen's three server requests (loading the profile, following and reporting)
 * and passes each outcome to the attached UserHomeView. Every method returns at once when no view
 * is attached. Most callbacks check again, because the view may detach while a request is in
 * flight. Profile loading reports through the EmptyLayout passed in; follow and report show a
 * loading indicator first and hide it on success, failure and error.
 */
package com.pelrelix.studyabroad.ui.mine.user.home;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.FollowAddReq;
import com.pelrelix.studyabroad.data.person.PersonIndexRep;
import com.pelrelix.studyabroad.data.person.PersonIndexReq;
import com.pelrelix.studyabroad.data.report.ReportIndexRep;
import com.pelrelix.studyabroad.data.report.ReportIndexReq;
import com.pelrelix.studyabroad.ui.home.note.info.NoteInfoModel;
import com.pelrelix.studyabroad.ui.mine.MineModel;
import com.pelrelix.studyabroad.ui.mine.user.follow.FollowListModel;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class UserHomePresenter extends BasePresenter<UserHomeView> {

    /**
     * A response whose isSuccess is true hides emptyLayout and hands the data to showData. A
     * server-reported failure, a transport failure or an error each set emptyLayout to status 2,
     * with a message where one exists.
     */
    public void getPersonIndex(PersonIndexReq req, EmptyLayout emptyLayout) {
        if (!isViewAttached()) {
            return;
        }
        MineModel.getPersonIndex(req, new MvpCallback<PersonIndexRep>() {
            @Override
            public void onSuccess(PersonIndexRep data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(data);
                } else {
                    emptyLayout.setEmptyMessage(data.getMsg());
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
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onFollowAdd(FollowAddReq req) {
        if (!isViewAttached()){
            return;
        }
        // Every callback except onComplete hides this loading indicator, before the success flag
        // is inspected.
        getView().showLoading();
        FollowListModel.onFollowAdd(req, new MvpCallback<FollowAddRep>() {
            @Override
            public void onSuccess(FollowAddRep data) {
                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                // isSuccess separates an accepted follow from a server-side refusal, which is
                // shown as a toast with the server's message.
                if (data.isSuccess()){
                    getView().onFollowAddSuccess(data);
                }else {
                    getView().showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
                // An error, unlike a failure, carries no message, so the generic error display is
                // used.
                getView().showErr();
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
        // Goes through NoteInfoModel.onReport and follows the same loading and toast pattern as
        // onFollowAdd.
        NoteInfoModel.onReport(req, new MvpCallback<ReportIndexRep>() {
            @Override
            public void onSuccess(ReportIndexRep data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (data.isSuccess()) {
                    getView().showReportSuccess(data);
                } else {
                    getView().showToast(data.getMsg());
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
                // On error only the loading indicator is hidden; no message or error view is
                // shown.
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}

/*
 * Connects SchoolInfoView to SchoolInfoModel: each action shows a loading indicator, calls the
 * static model method, and on the reply hides the indicator and routes the result to the view.
 * Every callback checks isViewAttached() again, because a reply can arrive after onDestroy has
 * detached the view. The two actions differ in filtering: a school-bind reply is passed through
 * untouched, while a default-bind reply is checked for success here first.
 */
package com.pelrelix.studyabroad.ui.register.schoolinfo;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.BindDefaultSchoolRep;
import com.pelrelix.studyabroad.data.user.BindDefaultSchoolReq;
import com.pelrelix.studyabroad.data.user.SchooleBindRep;
import com.pelrelix.studyabroad.data.user.SchooleBindReq;

public class SchoolInfoPresenter extends BasePresenter<SchoolInfoView> {

    public void onSchooleBind(SchooleBindReq req) {
        if (!isViewAttached())
            return;
        // Each callback path that reaches an attached view calls hideLoading, so the indicator is
        // always paired with its showLoading.
        getView().showLoading();
        SchoolInfoModel.onSchooleBind(req, new MvpCallback<SchooleBindRep>() {
            @Override
            public void onSuccess(SchooleBindRep rep) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                // The reply is not filtered here, because the activity must treat code 9999
                // differently from other failures.
                getView().onSchooleBindSuccess(rep);
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                // A transport or parsing error shows the base view's generic error, not a server
                // message.
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onBindDefaultSchool(BindDefaultSchoolReq req) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        SchoolInfoModel.onBindDefaultSchool(req, new MvpCallback<BindDefaultSchoolRep>() {
            @Override
            public void onSuccess(BindDefaultSchoolRep rep) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                // Only successful replies reach the view's handler; any other reply shows the
                // server message as a toast.
                if (rep.isSuccess()) {
                    getView().onBindDefaultSuccessSchoole(rep);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}

/*
 * Connects TalkView to the model layer: each public method sends its request through a static
 * model call and routes the MvpCallback result back to view methods. getPersonIndex and
 * getGroupInfo update the view only when the response reports success, and otherwise show nothing.
 * onGroupAdd wraps its call in a loading indicator and reports every outcome. Each path checks
 * isViewAttached before the call and again inside the callbacks, because a response can arrive
 * after the view has been detached.
 */
package com.pelrelix.studyabroad.ui.talk;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupAddRep;
import com.pelrelix.studyabroad.data.group.GroupAddReq;
import com.pelrelix.studyabroad.data.group.GroupInfoRep;
import com.pelrelix.studyabroad.data.group.GroupInfoReq;
import com.pelrelix.studyabroad.data.person.PersonIndexRep;
import com.pelrelix.studyabroad.data.person.PersonIndexReq;
import com.pelrelix.studyabroad.ui.mine.MineModel;

public class TalkPresenter extends BasePresenter<TalkView> {

    public void getPersonIndex(PersonIndexReq req) {
        if (!isViewAttached()) {
            return;
        }
        // Person data is fetched through MineModel rather than TalkModel, so this request shares
        // its model with the mine screens.
        MineModel.getPersonIndex(req, new MvpCallback<PersonIndexRep>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(PersonIndexRep personIndexRep) {
                if (!isViewAttached()) {
                    return;
                }
                // A response whose isSuccess is false is dropped, so the view keeps whatever it
                // was already showing.
                if (personIndexRep.isSuccess()) {
                    getView().showData(personIndexRep);
                }
            }

            @Override
            public void onFailure(String message) {
                // Only attachment is checked here, and the failure message never reaches the view;
                // onError and onComplete do nothing at all.
                if (!isViewAttached()) {
                    return;
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    public void getGroupInfo(GroupInfoReq req) {
        if (!isViewAttached()) {
            return;
        }
        TalkModel.getGroupInfo(req, new MvpCallback<GroupInfoRep>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(GroupInfoRep groupInfoRep) {
                if (!isViewAttached()) {
                    return;
                }
                if (groupInfoRep.isSuccess()) {
                    getView().showData(groupInfoRep);
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    public void onGroupAdd(GroupAddReq req) {
        if (!isViewAttached()) {
            return;
        }
        // onSuccess, onFailure and onError each call hideLoading, so whichever of them fires ends
        // the indicator; onComplete does not touch it.
        getView().showLoading();
        TalkModel.onGroupAdd(req, new MvpCallback<GroupAddRep>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(GroupAddRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (rep.isSuccess()) {
                    getView().onSuccess(rep);
                } else {
                    // A rejected response shows the server's own message, onFailure shows the
                    // callback's message, and onError falls back to the generic showErr.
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
                getView().showErr();
            }
        });
    }
}

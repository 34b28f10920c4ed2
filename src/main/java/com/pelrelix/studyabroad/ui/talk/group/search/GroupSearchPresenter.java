/*
 * Runs page-1 and load-more searches for GroupSearchView through GroupSearchModel and routes each
 * outcome. getData reports its status on the EmptyLayout passed in, while getMoreData reports
 * through toasts and showErr. Both skip sending when no view is attached. On success, both drop a
 * reply whose keyword differs from the one the view now holds.
 */
package com.pelrelix.studyabroad.ui.talk.group.search;

import android.text.TextUtils;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupIndexRep;
import com.pelrelix.studyabroad.data.group.GroupIndexReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class GroupSearchPresenter extends BasePresenter<GroupSearchView> {
    public void getData(GroupIndexReq req, final EmptyLayout emptyLayout)
    {
        if (!isViewAttached()) return;
        GroupSearchModel.getGroupIdex(req, new MvpCallback<GroupIndexRep>() {
            @Override
            public void onSuccess(GroupIndexRep groupIndexRep) {
                if (!isViewAttached()) return;
                if (groupIndexRep.isSuccess())
                {
                    // The layout is hidden before the keyword check, so even a dropped reply
                    // clears the earlier status.
                    emptyLayout.hide();
                    // Dropped if the search box no longer holds this request's keyword.
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showData(groupIndexRep);
                } else {
                    // A reply the server marks unsuccessful shows the server's message with status
                    // 2.
                    emptyLayout.setEmptyMessage(groupIndexRep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) return;
                emptyLayout.setEmptyMessage(msg);
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onError() {
                // Network or parse errors show status 2 without changing the message.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getMoreData(GroupIndexReq req) {
        if (!isViewAttached()) return;
        GroupSearchModel.getGroupIdex(req, new MvpCallback<GroupIndexRep>() {
            @Override
            public void onSuccess(GroupIndexRep groupIndexRep) {
                if (!isViewAttached()) return;
                if (groupIndexRep.isSuccess())
                {
                    // A stale load-more reply is dropped without ending the load-more spinner; the
                    // activity's getData ends the spinner when it starts the new keyword.
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showMoreData(groupIndexRep);
                } else {
                    // Load-more problems leave the list and the empty layout untouched and only
                    // notify the user.
                    getView().showToast(groupIndexRep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) return;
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

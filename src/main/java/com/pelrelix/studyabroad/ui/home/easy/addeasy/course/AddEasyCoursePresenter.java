/*
 * Runs course searches for AddEasyCourseView through AddEasyCourseModel and routes the replies
 * back to it. Both methods return at once when no view is attached, and their success and failure
 * callbacks check again when the reply arrives, since the activity may be gone by then. A reply is
 * shown only when its request name still equals the view's keyword. First-page outcomes go through
 * the passed EmptyLayout, set to status 1 on start and to status 2 with the server or failure
 * message on failure, while load-more failures become a toast or showErr.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy.course;

import android.text.TextUtils;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.group.GroupShortNameListRep;
import com.pelrelix.studyabroad.data.index.group.GroupShortNameListReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class AddEasyCoursePresenter extends BasePresenter<AddEasyCourseView> {
    public void getData(GroupShortNameListReq req, final EmptyLayout emptyLayout) {
        if (!isViewAttached()) {
            return;
        }
        emptyLayout.setEmptyStatus(1);
        AddEasyCourseModel.getData(req, new MvpCallback<GroupShortNameListRep>() {
            @Override
            public void onSuccess(GroupShortNameListRep groupShortNameListRep) {
                if (!isViewAttached()) {
                    return;
                }
                if (groupShortNameListRep.isSuccess()) {
                    emptyLayout.hide();
                    // Dropped if the search box no longer holds this request's keyword.
                    if (TextUtils.equals(req.getName(), getView().getKeyword())) getView().showData(groupShortNameListRep);
                } else {
                    emptyLayout.setEmptyMessage(groupShortNameListRep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String string) {
                if (!isViewAttached()) {
                    return;
                }
                emptyLayout.setEmptyMessage(string);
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

    public void getMoreData(GroupShortNameListReq req) {
        if (!isViewAttached()) {
            return;
        }
        // Load-more goes through the model's getData, which sends the same request as getMoreData;
        // the page number in req decides which page comes back.
        AddEasyCourseModel.getData(req, new MvpCallback<GroupShortNameListRep>() {
            @Override
            public void onSuccess(GroupShortNameListRep groupShortNameListRep) {
                if (!isViewAttached()) {
                    return;
                }
                if (groupShortNameListRep.isSuccess()) {
                    // A stale page is dropped before showMoreData, so the activity's page counter
                    // does not advance for it.
                    if (TextUtils.equals(req.getName(), getView().getKeyword())) getView().showMoreData(groupShortNameListRep);
                } else {
                    getView().showToast(groupShortNameListRep.getMsg());
                }
            }

            @Override
            public void onFailure(String string) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showToast(string);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                // Transport errors show the view's general error, while onFailure shows the text
                // it is given.
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

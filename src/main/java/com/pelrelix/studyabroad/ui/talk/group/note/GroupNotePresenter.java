/*
 * Fetches group note index pages through GroupNoteModel.getData and hands each outcome to the
 * attached GroupNoteView. getData drives the first load: on success it hides the passed
 * EmptyLayout and shows the rows, otherwise it puts the message into that layout. getMoreData
 * fetches later pages and adds them with showMoreData, reporting problems as a toast or showErr
 * instead. Both methods return early when no view is attached.
 */
package com.pelrelix.studyabroad.ui.talk.group.note;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.group.GroupNoteIndexRep;
import com.pelrelix.studyabroad.data.group.GroupNoteIndexReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class GroupNotePresenter extends BasePresenter<GroupNoteView> {


    public void getData(GroupNoteIndexReq groupNoteIndexReq, final EmptyLayout emptyLayout) {
        // Skips the request entirely when no view is attached, so no network call is made for a
        // screen that is gone.
        if (!isViewAttached()) {
            return;
        }
        GroupNoteModel.getData(groupNoteIndexReq, new MvpCallback<GroupNoteIndexRep>() {
            @Override
            public void onSuccess(GroupNoteIndexRep rep) {
                // Checked again because the view may detach while the request is in flight, and
                // getView would then have no screen to update.
                if (!isViewAttached()) {
                    return;
                }
                // A reply can arrive and still report failure; its message then replaces the list
                // inside the empty layout.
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
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads a further page; unlike getData it leaves the EmptyLayout alone, so the rows already on
     * screen stay visible when this request fails.
     */
    public void getMoreData(GroupNoteIndexReq groupNoteIndexReq) {
        if (!isViewAttached()) {
            return;
        }
        GroupNoteModel.getData(groupNoteIndexReq, new MvpCallback<GroupNoteIndexRep>() {
            @Override
            public void onSuccess(GroupNoteIndexRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                if (rep.isSuccess()) {
                    getView().showMoreData(rep);
                } else {
                    getView().showToast(rep.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showToast(message);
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

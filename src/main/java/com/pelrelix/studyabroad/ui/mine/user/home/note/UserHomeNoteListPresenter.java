/*
 * Sits between UserHomeNoteListFragment and UserHomeNoteListModel, turning each response into
 * calls on the attached view. First-page loads report problems through the EmptyLayout passed in,
 * while load-more reports them with a toast or showErr so the rows already shown stay in place.
 * Each entry point returns without sending a request when no view is attached. The callbacks check
 * again because the view can be detached while the request is in flight.
 */
package com.pelrelix.studyabroad.ui.mine.user.home.note;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.person.PersonNoteListRep;
import com.pelrelix.studyabroad.data.person.PersonNoteListReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class UserHomeNoteListPresenter extends BasePresenter<UserHomeNoteListView> {

    public void getData(PersonNoteListReq req, final EmptyLayout emptyLayout ){
        if (!isViewAttached()){
            return;
        }

        UserHomeNoteListModel.getData(req, new MvpCallback<PersonNoteListRep>() {
            @Override
            public void onSuccess(PersonNoteListRep data) {
                if (!isViewAttached()){
                    return;
                }
                // A response can parse yet have isSuccess false; its msg is then shown in the
                // empty layout with status 2 instead of the list.
                if (data.isSuccess()){
                    emptyLayout.hide();
                    getView().showData(data);
                }else {
                    emptyLayout.setEmptyMessage(data.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()){
                    return;
                }
                emptyLayout.setEmptyMessage(err);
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

    public void getMoreData(PersonNoteListReq req){
        if (!isViewAttached()){
            return;
        }

        // Load-more goes through the model's getData, so it reaches the same endpoint as the first
        // page; only the page in req differs.
        UserHomeNoteListModel.getData(req, new MvpCallback<PersonNoteListRep>() {
            @Override
            public void onSuccess(PersonNoteListRep data) {
                if (!isViewAttached()){
                    return;
                }
                // showMoreData runs only for a successful response, so mPageOn in the fragment
                // advances only then.
                if (data.isSuccess()){
                    getView().showMoreData(data);
                }else {
                    getView().showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()){
                    return;
                }
                getView().showToast(err);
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

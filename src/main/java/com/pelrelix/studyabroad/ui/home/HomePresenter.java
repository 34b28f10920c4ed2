/*
 * Sends the index request through HomeModel and routes each outcome to the view or the empty
 * layout. A reply whose isSuccess is true hides the empty layout and goes to showData. A reply the
 * server marks as failed shows its msg with status 2. A network error sets status 2 without a new
 * message.
 */
package com.pelrelix.studyabroad.ui.home;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.IndexRep;
import com.pelrelix.studyabroad.data.index.IndexReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class HomePresenter extends BasePresenter<HomeView> {

    public void getData(IndexReq indexReq, final EmptyLayout emptyLayout) {
        // No request is sent while no view is attached.
        if (!isViewAttached()) {
            return;
        }
        HomeModel.getData(indexReq, new MvpCallback<IndexRep>() {
            @Override
            public void onSuccess(IndexRep indexRep) {
                // Checked again because the reply arrives asynchronously, possibly after the
                // fragment detached in onDestroy.
                if (!isViewAttached()) {
                    return;
                }
                // isSuccess is the server's own flag: a reply that was received and parsed but
                // refused by the server goes to the else branch.
                if (indexRep.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(indexRep);
                } else {
                    emptyLayout.setEmptyMessage(indexRep.getMsg());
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
                if (!isViewAttached()) {
                    return;
                }
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}

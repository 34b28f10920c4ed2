/*
 * Connects EasyActivity with EasyModel, both for the first page and for later pages. getData works
 * on the EmptyLayout the activity passes in: a successful reply hides it and hands the data to
 * showData. A reply the server marks as failed, or any other failure, sets status 2 on that
 * layout, with the server's message when one is given. getMoreData leaves the layout alone and
 * reports problems with toasts or showErr, because rows are already on screen. The success and
 * failure callbacks check isViewAttached again, because a reply can arrive after onDestroy has
 * detached the view.
 */
package com.pelrelix.studyabroad.ui.home.easy;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaListReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class EasyPresenter extends BasePresenter<EasyView> {
    public void getData(EasyaListReq bean, final EmptyLayout emptyLayout) {
        // If no view is attached, for example after detachView, no request is sent.
        if (!isViewAttached()) {
            return;
        }

        EasyModel.getData(bean, new MvpCallback<EasyaListRep>() {
            @Override
            public void onSuccess(EasyaListRep bean) {

                if (!isViewAttached()) {
                    return;
                }
                // isSuccess separates a reply the server rejects, which carries text from getMsg,
                // from a transport failure, which goes to onError.
                if (bean.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(bean);
                } else {
                    emptyLayout.setEmptyMessage(bean.getMsg());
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
                // Transport and parse errors carry no message, so only the layout status is
                // changed.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getMoreData(EasyaListReq bean) {
        if (!isViewAttached()) {
            return;
        }

        EasyModel.getData(bean, new MvpCallback<EasyaListRep>() {
            @Override
            public void onSuccess(EasyaListRep bean) {

                if (!isViewAttached()) {
                    return;
                }
                if (bean.isSuccess()) {
                    // Only an accepted page is appended; the current rows are never cleared here.
                    getView().showMoreData(bean);
                } else {
                    // A rejected page keeps the current rows and shows the server's message as a
                    // toast.
                    getView().showToast(bean.getMsg());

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

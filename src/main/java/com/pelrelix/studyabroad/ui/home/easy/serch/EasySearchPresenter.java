/*
 * Connects the search activity to EasySearchModel. Each method returns at once if no view is
 * attached, then calls the model. Its success and failure callbacks check again, because replies
 * can arrive after the activity has detached in onDestroy. Keyword-search replies reach showData
 * or showMoreData only when the request's keyword equals the view's current keyword. First-page
 * errors are shown in the EmptyLayout passed in, while load-more errors become a toast or showErr.
 */
package com.pelrelix.studyabroad.ui.home.easy.serch;

import android.text.TextUtils;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListReq;
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaListReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class EasySearchPresenter extends BasePresenter<EasySearchView> {


    public void getData(EasyaListReq req, EmptyLayout emptyLayout) {
        if (!isViewAttached()) {
            return;
        }
        EasySearchModel.getData(req, new MvpCallback<EasyaListRep>() {
            @Override
            public void onSuccess(EasyaListRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                if (rep.isSuccess()) {
                    // The empty layout is hidden even when the reply is then dropped for a stale
                    // keyword. The activity's no-data panel, not this layout, covers empty
                    // results.
                    emptyLayout.hide();
                    // Dropped if the search box no longer holds this request's keyword.
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showData(rep);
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
                // Touches only the EmptyLayout it was given and not getView(), so it does not
                // check whether the view is attached.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getMoreData(EasyaListReq req) {
        if (!isViewAttached()) {
            return;
        }
        // Calls the model's getData, which sends the same request that the model's getMoreData
        // would.
        EasySearchModel.getData(req, new MvpCallback<EasyaListRep>() {
            @Override
            public void onSuccess(EasyaListRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                if (rep.isSuccess()) {
                    // When the keyword no longer matches, showMoreData is skipped, so
                    // finishLoadMore and the page increment do not run here. The activity's
                    // getData ends the load-more itself when the keyword changes.
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showMoreData(rep);
                } else {
                    // Rejected or failed pages leave the activity's mPageOn unchanged, because
                    // only showMoreData advances it.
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

    public void getHotWordData(IndexSearchHotListReq req, EmptyLayout emptyLayout) {
        if (!isViewAttached()) {
            return;
        }
        // The empty-layout status is set before the request is sent. On success the reply hides
        // the layout; on failure it shows the error message.
        emptyLayout.setEmptyStatus(1);
        EasySearchModel.getHotWord(req, new MvpCallback<IndexSearchHotListRep>() {
            @Override
            public void onSuccess(IndexSearchHotListRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                if (rep.isSuccess()) {
                    emptyLayout.hide();
                    getView().showHotWord(rep);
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
}

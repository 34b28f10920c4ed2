/*
 * Loads data for the professor search screen through ProfessorSearchModel and sends each result
 * either to an EmptyLayout supplied by the caller or to ProfessorSearchView. getData fills the
 * first page and getHotWordData fills the hot words, and both report problems on the EmptyLayout.
 * getMoreData appends later pages and reports problems by toast. Every entry point checks
 * isViewAttached before sending a request, and most callbacks check it again, because a reply can
 * arrive after detachView. Success is judged by rep.isSuccess(), so a reply the server rejects
 * still lands in onSuccess.
 */
package com.pelrelix.studyabroad.ui.home.professor.serch;

import android.text.TextUtils;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListReq;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;
import com.pelrelix.studyabroad.data.index.teach.TeachListsReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class ProfessorSearchPresenter extends BasePresenter<ProfessorSearchView> {
    //第一次进来获取数据
    public void getData(TeachListsReq req, final EmptyLayout emptyLayout) {
        //如果view还未绑定则直接return
        if (!isViewAttached()) {
            return;
        }
        // The same model call serves both the first page and getMoreData; only the way results are
        // shown differs.
        ProfessorSearchModel.getData(req, new MvpCallback<TeachListsRep>() {
            @Override
            public void onSuccess(TeachListsRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                // A rejected reply shows rep.getMsg() on the EmptyLayout with status 2 instead of
                // handing data to the view.
                if (rep.isSuccess()) {
                    emptyLayout.hide();
                    // Dropped if the search box no longer holds this request's keyword.
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showData(rep);
                } else {
                    emptyLayout.setEmptyMessage(rep.getMsg());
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
                // onError carries no text, so only the status is set here.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //加载更多
    public void getMoreData(TeachListsReq req) {
        if (!isViewAttached()) {
            return;
        }
        // Later pages only toast on failure, so rows from earlier pages stay visible and the
        // EmptyLayout is left as it was.
        ProfessorSearchModel.getData(req, new MvpCallback<TeachListsRep>() {
            @Override
            public void onSuccess(TeachListsRep rep) {
                if (!isViewAttached()) {
                    return;
                }
                if (rep.isSuccess()) {
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showMoreData(rep);
                } else getView().showToast(rep.getMsg());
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

    //第一次进来获取数据
    public void getHotWordData(IndexSearchHotListReq req, final EmptyLayout emptyLayout) {
        //如果view还未绑定则直接return
        if (!isViewAttached()) {
            return;
        }
        // Status 1 is set before the request, which getData does not do, so the hot-word area
        // keeps that state until a callback hides or replaces it.
        emptyLayout.setEmptyStatus(1);
        ProfessorSearchModel.getHotWord(req, new MvpCallback<IndexSearchHotListRep>() {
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
}

/*
 * Sits between the list screen and the network: it checks that the view is attached, starts a
 * request and routes each outcome. First-page loads show errors directly in the EmptyLayout the
 * caller passes in. Load-more and like requests report through the view's toast and error methods.
 * The like request is wrapped in showLoading and hideLoading, and its list position is handed back
 * with the reply.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluationlist;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentLikeReq;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentListRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentListReq;
import com.pelrelix.studyabroad.ui.home.easy.info.professor.EasyProfessorInfoModel;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class EasyEvaluationListPresenter extends BasePresenter<EasyEvaluationListView> {
    /**
     * The EmptyLayout is passed in because first-page errors are shown in it directly rather than
     * through the view interface.
     */
    public void getData(EasyaCommentListReq req, final EmptyLayout mEmptyLayout) {
        if (!isViewAttached()) {
            return;
        }
        EasyEvaluationListModel.getData(req, new MvpCallback<EasyaCommentListRep>() {
            @Override
            public void onSuccess(EasyaCommentListRep easyaCommentListRep) {
                if (!isViewAttached()) {
                    return;
                }
                if (easyaCommentListRep.isSuccess()) {
                    // hide runs before showData so that showData can still set status 3 for an
                    // empty page without it being undone.
                    mEmptyLayout.hide();
                    getView().showData(easyaCommentListRep);
                } else {
                    // A reply marked as failed shows the server's message with status 2; rows
                    // already listed stay in the adapter.
                    mEmptyLayout.setEmptyMessage(easyaCommentListRep.getMsg());
                    mEmptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                mEmptyLayout.setEmptyMessage(msg);
                mEmptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onError() {
                mEmptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getMoreData(EasyaCommentListReq req) {
        if (!isViewAttached()) {
            return;
        }
        // Load-more uses the same model call as the first page; the page number travels in req.
        EasyEvaluationListModel.getData(req, new MvpCallback<EasyaCommentListRep>() {
            @Override
            public void onSuccess(EasyaCommentListRep easyaCommentListRep) {
                if (!isViewAttached()) {
                    return;
                }
                if (easyaCommentListRep.isSuccess()) {
                    getView().showMoreData(easyaCommentListRep);
                } else {
                    getView().showToast(easyaCommentListRep.getMsg());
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

    public void onCommentLike(EasyaCommentLikeReq req, int position) {
        if (!isViewAttached()) {
            return;
        }
        // Each callback path that reaches the view calls hideLoading, so the indicator ends on
        // success, failure and error.
        getView().showLoading();
        // The vote is sent by EasyProfessorInfoModel.onCommentLike, and the callback keeps
        // position to find the row again.
        EasyProfessorInfoModel.onCommentLike(req, new MvpCallback<EasyaCommentLikeRep>() {
            @Override
            public void onSuccess(EasyaCommentLikeRep easyaCommentLikeRep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (easyaCommentLikeRep.isSuccess()) {
                    // On success the activity updates the row at position with the returned type
                    // and counts.
                    getView().showSuccess(easyaCommentLikeRep,position);
                } else {
                    getView().showToast(easyaCommentLikeRep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(msg);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

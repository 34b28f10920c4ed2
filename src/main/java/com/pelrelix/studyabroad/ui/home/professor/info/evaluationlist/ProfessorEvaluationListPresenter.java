/*
 * Sits between the Activity and ProfessorEvaluationListModel. Each method checks that the view is
 * attached, starts the model call, and checks again on return before routing the reply. First-page
 * replies go to showData or the EmptyLayout passed in, load-more replies go to showMoreData or a
 * toast, and vote replies go to showSuccess with the row position captured at the call. A reply
 * counts as data only when isSuccess() is true; otherwise its msg is shown.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluationlist;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentListRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentListReq;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeRep;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentlikeReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

/**
 * 名称：导师评价列表的Presenter
 */

public class ProfessorEvaluationListPresenter extends BasePresenter<ProfessorEvaluationListView> {
    /**
     * The caller passes emptyLayout in rather than the presenter reaching it through the view, and
     * the callbacks write to it directly.
     */
    public void getData(TeachCommentListReq req, final EmptyLayout emptyLayout) {
        if (!isViewAttached()) {
            return;
        }
        ProfessorEvaluationListModel.getData(req, new MvpCallback<TeachCommentListRep>() {
            @Override
            public void onSuccess(TeachCommentListRep teachCommentListRep) {
                // Checked again here because the Activity may have detached while the request was
                // in flight.
                if (!isViewAttached()) {
                    return;
                }
                if (teachCommentListRep.isSuccess()) {
                    // Hides the layout before showData, which may set status 3 itself when the
                    // page is empty.
                    emptyLayout.hide();
                    getView().showData(teachCommentListRep);
                } else {
                    emptyLayout.setEmptyMessage(teachCommentListRep.getMsg());
                    // Status 2 with the server's msg replaces the list area; a failed first-page
                    // load never reaches the Activity's callbacks.
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                emptyLayout.setEmptyMessage(err);
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onError() {
                // Sets status 2 with no message; this path uses only the captured emptyLayout.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Load-more failures show as a toast or showErr rather than in the empty layout, so the rows
     * already shown stay visible.
     */
    public void getMoreData(TeachCommentListReq req) {
        if (!isViewAttached()) {
            return;
        }
        ProfessorEvaluationListModel.getData(req, new MvpCallback<TeachCommentListRep>() {
            @Override
            public void onSuccess(TeachCommentListRep teachCommentListRep) {
                if (!isViewAttached()) {
                    return;
                }
                if (teachCommentListRep.isSuccess()) {
                    getView().showMoreData(teachCommentListRep);
                } else {
                    getView().showToast(teachCommentListRep.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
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

    public void onCommentLike(TeachCommentlikeReq req, final int position) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is shown before the request; each callback below hides it, provided the view is
        // still attached.
        getView().showLoading();
        ProfessorEvaluationListModel.onCommentLike(req, new MvpCallback<TeachCommentlikeRep>() {
            @Override
            public void onSuccess(TeachCommentlikeRep teachCommentlikeRep) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (teachCommentlikeRep.isSuccess()) {
                    // position is the one captured when the icon was tapped, handed back
                    // unchanged.
                    getView().showSuccess(teachCommentlikeRep, position);
                } else {
                    getView().showToast(teachCommentlikeRep.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(err);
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

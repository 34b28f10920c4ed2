/*
 * Runs first-page and load-more searches for the course picker view. Both send the request through
 * NoteAddCourseModel and return early once the view is detached. A successful reply is passed on
 * only if the request's keyword still equals the view's getKeyword, so replies to older text are
 * dropped. First-page progress and errors are shown through the given EmptyLayout, while load-more
 * errors go to a toast or to showErr.
 */
package com.pelrelix.studyabroad.ui.home.note.add.course;

import android.text.TextUtils;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.EasyaTeachSeachRep;
import com.pelrelix.studyabroad.data.user.EasyaTeachSeachReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class NoteAddCoursePresenter extends BasePresenter<NoteAddCourseView> {

    //获取第一页数据
    public void getData(EasyaTeachSeachReq req, final EmptyLayout emptyLayout) {
        if (!isViewAttached()) {
            return;
        }
        // Sets the empty layout to status 1 before the request. Success hides it again, and errors
        // set status 2.
        emptyLayout.setEmptyStatus(1);
        NoteAddCourseModel.getData(req, new MvpCallback<EasyaTeachSeachRep>() {
            @Override
            public void onSuccess(EasyaTeachSeachRep data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data.isSuccess()) {
                    emptyLayout.hide();
                    // Dropped if the search box no longer holds this request's keyword.
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showData(data);
                } else {
                    // A reply that arrives but is not successful shows its own message in the
                    // empty layout in place of the list.
                    emptyLayout.setEmptyMessage(data.getMsg());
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

    //加载更多数据
    public void getMoreData(EasyaTeachSeachReq req) {
        if (!isViewAttached()) {
            return;
        }
        NoteAddCourseModel.getData(req, new MvpCallback<EasyaTeachSeachRep>() {
            @Override
            public void onSuccess(EasyaTeachSeachRep data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data.isSuccess()) {
                    // Stale replies are dropped here without calling showMoreData, so the view's
                    // mPageOn does not advance for them.
                    if (TextUtils.equals(req.getKeyword(), getView().getKeyword())) getView().showMoreData(data);
                } else {
                    // A load-more failure leaves the list as it is and only informs the user.
                    getView().showToast(data.getMsg());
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

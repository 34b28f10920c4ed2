/*
 * Sits between EasyInfoActivity and EasyInfoModel: it starts each request, then turns the model's
 * callback into calls on the attached view or on the passed EmptyLayout. Every callback first
 * checks isViewAttached, so results that arrive after detachView are dropped. Detail loads report
 * problems through the EmptyLayout, while a join request shows a loading indicator and reports
 * through the view.
 */
package com.pelrelix.studyabroad.ui.home.easy.info;

import com.pelrelix.studyabroad.base.BasePresenter;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoReq;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupRep;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupReq;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class EasyInfoPresenter extends BasePresenter<EasyInfoView> {
    /**
     * 获取课程详情
     */
    public void getEasyInfo(EasyaInfoReq easyaInfoReq, EmptyLayout emptyLayout) {
        // With no view attached, the request is not sent at all.
        if (!isViewAttached())
            return;
        EasyInfoModel.getEasyInfo(easyaInfoReq, new MvpCallback<EasyaInfoRep>() {
            @Override
            public void onSuccess(EasyaInfoRep easyaInfoRep) {
                if (!isViewAttached())
                    return;
                // A response can parse yet carry a false success flag; then its msg is shown in
                // the empty layout instead of the data.
                if (easyaInfoRep.isSuccess()) {
                    emptyLayout.hide();
                    getView().showData(easyaInfoRep);
                } else {
                    emptyLayout.setEmptyMessage(easyaInfoRep.getMsg());
                    emptyLayout.setEmptyStatus(2);
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached())
                    return;
                emptyLayout.setEmptyMessage(message);
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onError() {
                // Like the other callbacks, this one checks isViewAttached before it
                // updates emptyLayout.
                if (!isViewAttached())
                    return;
                // No message is set here, so the layout keeps whatever message it had; status 2 is
                // the same status the other failure paths use.
                emptyLayout.setEmptyStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void onAddGroup(EaysaAddGroupReq rep, EasyaInfoRep.DataBean.TeachListBean item) {
        if (!isViewAttached())
            return;
        // Every callback below hides this indicator before reporting, unless the view has been
        // detached by then.
        getView().showLoading();
        EasyInfoModel.onAddGroup(rep, new MvpCallback<EaysaAddGroupRep>() {

            @Override
            public void onSuccess(EaysaAddGroupRep rep) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                // The chosen teacher is passed through unchanged, so the view gets it together
                // with the result.
                getView().onSuccess(rep,item);
            }

            @Override
            public void onFailure(String message) {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                getView().showToast(message);
            }

            @Override
            public void onError() {
                if (!isViewAttached())
                    return;
                getView().hideLoading();
                getView().showErr();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

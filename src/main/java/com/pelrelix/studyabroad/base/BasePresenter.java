package com.pelrelix.studyabroad.base;

/**
 * Base of every presenter. The view is held from attachView until detachView; after that
 * getView() returns null and isViewAttached() is false, so replies that arrive late are dropped.
 */
public class BasePresenter<V extends BaseView> {

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }
}

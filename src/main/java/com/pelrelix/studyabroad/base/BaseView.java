/*
 * Contract a screen offers to its callers: loading dialog, toasts, error message, keyboard hiding,
 * login check and context.
 */
package com.pelrelix.studyabroad.base;

import android.content.Context;

public interface BaseView {
    //显示/隐藏loading加载框
    void showLoading();

    void hideLoading();
    //吐司
    void showToast(String msg);

    void showToast(int resId);
    //显示请求错误
    void showErr();
    //隐藏键盘
    void hideKeyboard();
    //是否已登陆
    boolean isLogin();

    //上下文
    Context getContext();
}

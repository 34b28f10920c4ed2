/*
 * Screen callbacks the presenter calls after a code request or a bind succeeds.
 */
package com.pelrelix.studyabroad.ui.mine.edit.bindmobile;

import com.pelrelix.studyabroad.base.BaseView;

public interface BindMobileView  extends BaseView {

    /**
     * 获取验证码成功
     */
    void onGetCodeSuccess();


    /**
     * 绑定手机号成功
     */
    void onBindeSuccess();
}

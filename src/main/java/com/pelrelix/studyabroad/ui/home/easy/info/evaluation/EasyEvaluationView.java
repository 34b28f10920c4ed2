/*
 * Adds to BaseView the success callback that the presenter calls once the server accepts a
 * comment.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluation;

import com.pelrelix.studyabroad.base.BaseView;

/**
 * Easy_a点评的页面
 */

public interface EasyEvaluationView extends BaseView{

    void showSuccess();
}

/*
 * Extends BaseView with the callback the presenter uses once a comment is accepted.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluate;

import com.pelrelix.studyabroad.base.BaseView;

public interface ProfessorEvaluationView extends BaseView {

    void showSuccess();
}

/*
 * Binds the Activity's six @BindView fields to views found by id in a source view, and clears them
 * again in unbind(). The one-argument constructor uses the window's decor view as the source.
 * ButterKnife.bind(this) in onCreate creates this binding after setContentView, and the Unbinder
 * it returns goes to setUnBinder.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluationlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class ProfessorEvaluationListActivity_ViewBinding implements Unbinder {
  private ProfessorEvaluationListActivity target;

  @UiThread
  public ProfessorEvaluationListActivity_ViewBinding(ProfessorEvaluationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorEvaluationListActivity_ViewBinding(ProfessorEvaluationListActivity target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or has
    // another type; the quoted field name appears in that error message.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_professor, "field 'mRvEvaluation'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_professor_list_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorEvaluationListActivity target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEmptyLayout = null;
    target.mRvEvaluation = null;
    target.mRefreshLayout = null;
    target.mTvNum = null;
  }
}

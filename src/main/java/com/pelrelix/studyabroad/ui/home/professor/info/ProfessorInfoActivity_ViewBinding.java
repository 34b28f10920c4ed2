/*
 * Connects ProfessorInfoActivity's annotated fields to views looked up by id under a given root,
 * and wires the two clickable text views to the activity's onViewClicked. The single-argument
 * constructor uses the window's decor view as the root. unbind reverses this: it nulls every bound
 * field and removes both click listeners. It may run only once.
 */
package com.pelrelix.studyabroad.ui.home.professor.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class ProfessorInfoActivity_ViewBinding implements Unbinder {
  private ProfessorInfoActivity target;

  /**
   * Holds the evaluate-all view so unbind can still remove its listener after the activity's field
   * has been nulled.
   */
  private View view7f090413;

  /**
   * Holds the write-evaluation view for the same reason.
   */
  private View view7f090414;

  @UiThread
  public ProfessorInfoActivity_ViewBinding(ProfessorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorInfoActivity_ViewBinding(final ProfessorInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field in that error.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mIvProessorInfoIcon = Utils.findRequiredViewAsType(source, R.id.iv_proessor_info_icon, "field 'mIvProessorInfoIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_professor_name, "field 'mTvName'", TextView.class);
    target.mTvBasic = Utils.findRequiredViewAsType(source, R.id.tv_professor_basic, "field 'mTvBasic'", TextView.class);
    target.mVpProfessor = Utils.findRequiredViewAsType(source, R.id.vp_professor, "field 'mVpProfessor'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_professor_evaluate_all, "field 'mTvEvaluateAll' and method 'onViewClicked'");
    target.mTvEvaluateAll = Utils.castView(view, R.id.tv_professor_evaluate_all, "field 'mTvEvaluateAll'", TextView.class);
    view7f090413 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a quick
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvProfessor = Utils.findRequiredViewAsType(source, R.id.rv_professor, "field 'mRvProfessor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_professor_info_evaluation, "field 'mTvEvaluation' and method 'onViewClicked'");
    target.mTvEvaluation = Utils.castView(view, R.id.tv_professor_info_evaluation, "field 'mTvEvaluation'", TextView.class);
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvNocomments = Utils.findRequiredViewAsType(source, R.id.tv_professor_info_nocomments, "field 'mTvNocomments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorInfoActivity target = this.target;
    // A second unbind fails here, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mIvProessorInfoIcon = null;
    target.mTvName = null;
    target.mTvBasic = null;
    target.mVpProfessor = null;
    target.mTvEvaluateAll = null;
    target.mRvProfessor = null;
    target.mTvEvaluation = null;
    target.mEmptyLayout = null;
    target.mTvNocomments = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
  }
}

/*
 * Connects ProfessorInfoCourseFragment's annotated fields to views in the inflated layout and
 * sends the add-group view's clicks to onViewClicked. Every lookup is required, so the source view
 * must contain each id or the constructor fails. unbind nulls the fields and removes the listener,
 * and it can succeed only once.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;

public class ProfessorInfoCourseFragment_ViewBinding implements Unbinder {
  private ProfessorInfoCourseFragment target;

  /**
   * Keeps the add-group view so unbind can remove its click listener after the fragment's fields
   * are nulled.
   */
  private View view7f090405;

  @UiThread
  public ProfessorInfoCourseFragment_ViewBinding(final ProfessorInfoCourseFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_proessor_course_number, "field 'mTvNumber'", TextView.class);
    target.mTvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_proessor_course_difficulty, "field 'mTvDifficulty'", TextView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_proessor_course_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_professor_image, "field 'mRvImage'", RecyclerView.class);
    target.mTvTurnout = Utils.findRequiredViewAsType(source, R.id.tv_proessor_course_turnout, "field 'mTvTurnout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_proessor_course_add_group, "field 'mTvAddGroup' and method 'onViewClicked'");
    target.mTvAddGroup = Utils.castView(view, R.id.tv_proessor_course_add_group, "field 'mTvAddGroup'", SuperTextView.class);
    view7f090405 = view;
    // The debouncing listener collapses taps that arrive in quick succession, so a double tap does
    // not open two dialogs or chats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mTvNoTurnout = Utils.findRequiredViewAsType(source, R.id.tv_proessor_course_no_turnout, "field 'mTvNoTurnout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorInfoCourseFragment target = this.target;
    // A second call finds target already null and throws, so the fragment's unbinder must be
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;
    target.mTvDifficulty = null;
    target.mTvLikeNum = null;
    target.mRvImage = null;
    target.mTvTurnout = null;
    target.mTvAddGroup = null;
    target.mTvNoTurnout = null;

    view7f090405.setOnClickListener(null);
    view7f090405 = null;
  }
}

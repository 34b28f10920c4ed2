/*
 * Connects AddEasyActivity's annotated fields to views found by id inside a source view. Clicks on
 * the professor and course-name fields are routed to onViewClicked through debouncing listeners.
 * The one-argument constructor uses the activity window's decor view as the source. unbind clears
 * every field and both listeners once; a second call throws IllegalStateException.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class AddEasyActivity_ViewBinding implements Unbinder {
  private AddEasyActivity target;

  /**
   * Kept so that unbind can remove the click listeners installed on the professor and course-name
   * views.
   */
  private View view7f0900b4;

  private View view7f0900b2;

  @UiThread
  public AddEasyActivity_ViewBinding(AddEasyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEasyActivity_ViewBinding(final AddEasyActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    // findRequiredView fails at bind time when the id is missing from the layout, and castView
    // fails when the view is not a TextView, so layout mismatches surface immediately instead of
    // as later nulls.
    view = Utils.findRequiredView(source, R.id.et_addeasy_professor, "field 'mEtProfessor' and method 'onViewClicked'");
    target.mEtProfessor = Utils.castView(view, R.id.et_addeasy_professor, "field 'mEtProfessor'", TextView.class);
    view7f0900b4 = view;
    // Collapses rapid repeated taps into one onViewClicked call, so a double tap opens a single
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_addeasy_course_name, "field 'mEtACourseName' and method 'onViewClicked'");
    target.mEtACourseName = Utils.castView(view, R.id.et_addeasy_course_name, "field 'mEtACourseName'", TextView.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtCourseNumber = Utils.findRequiredViewAsType(source, R.id.et_addeasy_course_number, "field 'mEtCourseNumber'", EditText.class);
    target.mTvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_addeasy_difficulty, "field 'mTvDifficulty'", TextView.class);
    target.mSbDifficulty = Utils.findRequiredViewAsType(source, R.id.sb_addeasy_difficulty, "field 'mSbDifficulty'", SeekBar.class);
    target.mEtAppraise = Utils.findRequiredViewAsType(source, R.id.et_addeasy_appraise, "field 'mEtAppraise'", EditText.class);
    target.mTvAppraiseLength = Utils.findRequiredViewAsType(source, R.id.tv_addeasy_appraise_length, "field 'mTvAppraiseLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEasyActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtProfessor = null;
    target.mEtACourseName = null;
    target.mEtCourseNumber = null;
    target.mTvDifficulty = null;
    target.mSbDifficulty = null;
    target.mEtAppraise = null;
    target.mTvAppraiseLength = null;

    // Removing the listeners stops these views from holding the activity through onViewClicked.
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
  }
}

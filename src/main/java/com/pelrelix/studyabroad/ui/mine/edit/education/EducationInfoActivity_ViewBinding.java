/*
 * Links the activity's annotated fields to layout views by id and routes clicks on three views to
 * onViewClicked. The one-argument constructor uses the window's decor view as the search root.
 * Every lookup is required, so a missing id or a wrong view type fails when binding rather than
 * later. unbind nulls the fields and removes the listeners, and it may run only once.
 */
package com.pelrelix.studyabroad.ui.mine.edit.education;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class EducationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; when it is null, the binding has been cleared.
   */
  private EducationInfoActivity target;

  /**
   * The three clickable views are held separately so unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View viewEducation;

  private View viewYear;

  private View viewDelete;

  @UiThread
  public EducationInfoActivity_ViewBinding(EducationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationInfoActivity_ViewBinding(final EducationInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_education_school, "field 'mEtSchool'", EditText.class);
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.et_education_major, "field 'mEtMajor'", EditText.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education_education, "field 'mTvEducation'", TextView.class);
    // One view serves as both a field and a click source, and the description names both for the
    // error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.ll_education_education, "field 'mLlEducation' and method 'onViewClicked'");
    target.mLlEducation = Utils.castView(view, R.id.ll_education_education, "field 'mLlEducation'", LinearLayout.class);
    viewEducation = view;
    // The debouncing wrapper filters rapid repeat clicks, so a quick double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_education_year, "field 'mTvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_education_year, "field 'mLYear' and method 'onViewClicked'");
    target.mLYear = Utils.castView(view, R.id.ll_education_year, "field 'mLYear'", LinearLayout.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_education_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_education_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_education_delete, "field 'mTvDelete'", SuperTextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtSchool = null;
    target.mEtMajor = null;
    target.mTvEducation = null;
    target.mLlEducation = null;
    target.mTvYear = null;
    target.mLYear = null;
    target.mTvTitle = null;
    target.mTvDelete = null;

    // The listeners are removed through the saved views, because the target's fields were already
    // nulled above.
    viewEducation.setOnClickListener(null);
    viewEducation = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}

/*
 * Connects the activity's fields and click handling to the views in its layout. The constructor
 * looks up each view by id inside source, which defaults to the window's decor view. A lookup
 * throws if a required view is absent or has the wrong type. The like and dislike views are wired
 * to onViewClicked through debouncing listeners. The binding keeps the target and those two views
 * so that unbind can remove the listeners and null every bound field; unbind can succeed only
 * once.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class ProfessorEvaluationActivity_ViewBinding implements Unbinder {
  private ProfessorEvaluationActivity target;

  /**
   * Holds the like view so that unbind can remove its click listener.
   */
  private View view2131297302;

  /**
   * Holds the dislike view so that unbind can remove its click listener.
   */
  private View view2131297298;

  @UiThread
  public ProfessorEvaluationActivity_ViewBinding(ProfessorEvaluationActivity target) {
    // Without an explicit root, lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorEvaluationActivity_ViewBinding(final ProfessorEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    // A single lookup serves both the field and the click listener, so the like view is found once
    // and kept in view2131297302. The dislike view below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_professor_like, "field 'mTvLike' and method 'onViewClicked'");
    target.mTvLike = Utils.castView(view, R.id.tv_professor_like, "field 'mTvLike'", TextView.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_professor_dislike, "field 'mTvDislike' and method 'onViewClicked'");
    target.mTvDislike = Utils.castView(view, R.id.tv_professor_dislike, "field 'mTvDislike'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAppraise = Utils.findRequiredViewAsType(source, R.id.et_professor_appraise, "field 'mEtAppraise'", EditText.class);
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_professor_appraise_length, "field 'mTvLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorEvaluationActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mTvLike = null;
    target.mTvDislike = null;
    target.mEtAppraise = null;
    target.mTvLength = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // call back into the activity.
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
  }
}

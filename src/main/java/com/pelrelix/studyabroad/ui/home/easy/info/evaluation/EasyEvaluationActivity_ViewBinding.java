/*
 * Connects EasyEvaluationActivity to its layout. The constructor looks up each view by id under
 * the source view, casts it to the field's type and stores it on the activity. It also routes taps
 * on the like and dislike views to onViewClicked. unbind reverses this by clearing those fields
 * and listeners, and it can run only once per binding.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class EasyEvaluationActivity_ViewBinding implements Unbinder {
  private EasyEvaluationActivity target;

  private View mLikeView;
  private View mDislikeView;

  @UiThread
  public EasyEvaluationActivity_ViewBinding(EasyEvaluationActivity target) {
    // With no source given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyEvaluationActivity_ViewBinding(final EasyEvaluationActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, naming the field in its message, rather than
    // leaving the field null.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mRvProfessor = Utils.findRequiredViewAsType(source, R.id.rv_professor, "field 'mRvProfessor'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_eavaluation_like, "field 'mTvLike' and method 'onViewClicked'");
    target.mTvLike = Utils.castView(view, R.id.tv_eavaluation_like, "field 'mTvLike'", TextView.class);
    // The clickable views are kept here so unbind can still remove their listeners after the
    // activity's fields are cleared.
    mLikeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // released on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eavaluation_dislike, "field 'mTvDislike' and method 'onViewClicked'");
    target.mTvDislike = Utils.castView(view, R.id.tv_eavaluation_dislike, "field 'mTvDislike'", TextView.class);
    mDislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_eavaluation_difficulty, "field 'mTvDifficulty'", TextView.class);
    target.mSbDifficulty = Utils.findRequiredViewAsType(source, R.id.sb_eavaluation_difficulty, "field 'mSbDifficulty'", SeekBar.class);
    target.mEtAppraise = Utils.findRequiredViewAsType(source, R.id.et_eavaluation_appraise, "field 'mEtAppraise'", EditText.class);
    target.mTvAppraiseLength = Utils.findRequiredViewAsType(source, R.id.tv_eavaluation_appraise_length, "field 'mTvAppraiseLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyEvaluationActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mRvProfessor = null;
    target.mTvLike = null;
    target.mTvDislike = null;
    target.mTvDifficulty = null;
    target.mSbDifficulty = null;
    target.mEtAppraise = null;
    target.mTvAppraiseLength = null;

    // Removing the listeners drops their reference to the activity, which they hold through the
    // captured target.
    mLikeView.setOnClickListener(null);
    mLikeView = null;
    mDislikeView.setOnClickListener(null);
    mDislikeView = null;
  }
}

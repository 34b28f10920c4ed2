/*
 * Connects EasyProfessorInfoFragment's annotated fields to views in its layout and routes the two
 * clickable text views to onViewClicked. ButterKnife.bind, called in the fragment's
 * initAllMembersView, builds this object with the fragment and its root view, and unbind later
 * clears every reference it set. The two click targets are kept in fields so that their listeners
 * can be removed.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.professor;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.RoundImageView;

public class EasyProfessorInfoFragment_ViewBinding implements Unbinder {
  private EasyProfessorInfoFragment target;

  private View viewEvaluation;

  private View viewEvaluateAll;

  @UiThread
  public EasyProfessorInfoFragment_ViewBinding(final EasyProfessorInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.mIvEasyInfoIcon = Utils.findRequiredViewAsType(source, R.id.iv_easy_info_icon, "field 'mIvEasyInfoIcon'", RoundImageView.class);
    target.mTvEasyInfoProfessor = Utils.findRequiredViewAsType(source, R.id.tv_easy_info_professor, "field 'mTvEasyInfoProfessor'", TextView.class);
    target.mTvEasyInfoLikeSum = Utils.findRequiredViewAsType(source, R.id.tv_easy_info_like_sum, "field 'mTvEasyInfoLikeSum'", TextView.class);
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'mRvEvaluation'", RecyclerView.class);
    // The view is found as a plain View first because the same view is both stored in a field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_easy_info_evaluation, "field 'mTvEvaluation' and method 'onViewClicked'");
    target.mTvEvaluation = Utils.castView(view, R.id.tv_easy_info_evaluation, "field 'mTvEvaluation'", TextView.class);
    viewEvaluation = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step, posted to the
    // main thread, has run, which filters very fast repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNocomments = Utils.findRequiredViewAsType(source, R.id.tv_easy_info_nocomments, "field 'mTvNocomments'", TextView.class);
    target.mTvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_easy_info_difficulty, "field 'mTvDifficulty'", TextView.class);
    target.mSbDifficulty = Utils.findRequiredViewAsType(source, R.id.sb_easy_info_difficulty, "field 'mSbDifficulty'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_easy_evaluate_all, "field 'mTvEvaluateAll' and method 'onViewClicked'");
    target.mTvEvaluateAll = Utils.castView(view, R.id.tv_easy_evaluate_all, "field 'mTvEvaluateAll'", TextView.class);
    viewEvaluateAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvRecommender = Utils.findRequiredViewAsType(source, R.id.rv_recommender, "field 'mRvRecommender'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyProfessorInfoFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEasyInfoIcon = null;
    target.mTvEasyInfoProfessor = null;
    target.mTvEasyInfoLikeSum = null;
    target.mRvEvaluation = null;
    target.mTvEvaluation = null;
    target.mTvNocomments = null;
    target.mTvDifficulty = null;
    target.mSbDifficulty = null;
    target.mTvEvaluateAll = null;
    target.mRvRecommender = null;

    // Listeners are removed before the fields are dropped, so the views no longer hold the
    // fragment through the anonymous listener classes.
    viewEvaluation.setOnClickListener(null);
    viewEvaluation = null;
    viewEvaluateAll.setOnClickListener(null);
    viewEvaluateAll = null;
  }
}

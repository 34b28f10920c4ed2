/*
 * Binds FeedBackActivity's view fields to the views with matching ids under a root view. It routes
 * clicks on the issue and opinion icons and labels to onViewClicked. The four clickable views are
 * kept so that unbind can clear their listeners along with every bound field, and unbind works
 * only once per instance.
 */
package com.pelrelix.studyabroad.ui.mine.setting.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private FeedBackActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View issueIconView;

  private View issueTextView;

  private View opinionIconView;

  private View opinionTextView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Binds against the activity window's decor view, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_feedback_contact, "field 'mEtContact'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtContent'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, cast to the field type,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_feedback_issue, "field 'mIvIssue' and method 'onViewClicked'");
    target.mIvIssue = Utils.castView(view, R.id.iv_feedback_issue, "field 'mIvIssue'", ImageView.class);
    issueIconView = view;
    // The debounced listener drops rapid repeated clicks and passes the rest to onViewClicked with
    // the clicked view, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_issue, "field 'mTvIssue' and method 'onViewClicked'");
    target.mTvIssue = Utils.castView(view, R.id.tv_feedback_issue, "field 'mTvIssue'", TextView.class);
    issueTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback_opinion, "field 'mIvOpinion' and method 'onViewClicked'");
    target.mIvOpinion = Utils.castView(view, R.id.iv_feedback_opinion, "field 'mIvOpinion'", ImageView.class);
    opinionIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_opinion, "field 'mTvOpinion' and method 'onViewClicked'");
    target.mTvOpinion = Utils.castView(view, R.id.tv_feedback_opinion, "field 'mTvOpinion'", TextView.class);
    opinionTextView = view;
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
    FeedBackActivity target = this.target;
    // A second call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the activity keeps no view references after unbinding.
    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtContact = null;
    target.mEtContent = null;
    target.mRvImage = null;
    target.mIvIssue = null;
    target.mTvIssue = null;
    target.mIvOpinion = null;
    target.mTvOpinion = null;

    // Listeners are removed before the held views are dropped.
    issueIconView.setOnClickListener(null);
    issueIconView = null;
    issueTextView.setOnClickListener(null);
    issueTextView = null;
    opinionIconView.setOnClickListener(null);
    opinionIconView = null;
    opinionTextView.setOnClickListener(null);
    opinionTextView = null;
  }
}

/*
 * Applies ButterKnife view binding to ConversationActivity. The constructor looks up each required
 * id under the source view, assigns the activity's fields, and wraps clicks on back, details and
 * note in debouncing listeners that all call onViewClicked. The ivBackView, ivDetailsView and
 * ivNoteView fields keep those clickable views so that unbind can detach their listeners and null
 * every bound field.
 */
package com.pelrelix.studyabroad.ui.talk.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View ivBackView;

  private View ivDetailsView;

  private View ivNoteView;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every bound view must exist in activity_conversation.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper filters rapid repeat taps, so one quick double tap does not run
    // finish or start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_details, "field 'mIvDetails' and method 'onViewClicked'");
    target.mIvDetails = Utils.castView(view, R.id.iv_details, "field 'mIvDetails'", ImageView.class);
    ivDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_note, "field 'mIvNote' and method 'onViewClicked'");
    target.mIvNote = Utils.castView(view, R.id.iv_note, "field 'mIvNote'", ImageView.class);
    ivNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvDetails = null;
    target.mIvNote = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDetailsView.setOnClickListener(null);
    ivDetailsView = null;
    ivNoteView.setOnClickListener(null);
    ivNoteView = null;
  }
}

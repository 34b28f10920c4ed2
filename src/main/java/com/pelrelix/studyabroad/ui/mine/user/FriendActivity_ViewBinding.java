/*
 * Connects FriendActivity's annotated fields to the views in its layout and routes taps on the two
 * tab labels to onViewClicked, then undoes all of it in unbind. The constructor looks each view up
 * by id, throwing if one is missing or of the wrong type, and keeps the two clickable labels so
 * their listeners can be removed later. unbind clears the activity's view fields and listeners and
 * marks itself used, so a second call throws.
 */
package com.pelrelix.studyabroad.ui.mine.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.SlidingNoViewPager;
import com.pelrelix.studyabroad.view.TitleBarView;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  private View viewTvNew;
  private View viewTvHot;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    View view;
    // The same view fills the field and gets the listener; the debouncing listener ignores further
    // taps until its posted reset runs.
    target.mTvNew = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_note_new, "field 'mTvNew' and method 'onViewClicked'"), R.id.tv_note_new, "field 'mTvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineNew = Utils.findRequiredView(source, R.id.line_note_new, "field 'mLineNew'");
    target.mTvHot = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_note_hot, "field 'mTvHot' and method 'onViewClicked'"), R.id.tv_note_hot, "field 'mTvHot'", TextView.class);
    viewTvHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineHot = Utils.findRequiredView(source, R.id.line_note_hot, "field 'mLineHot'");
    target.mVpNote = Utils.findRequiredViewAsType(source, R.id.vp_note, "field 'mVpNote'", SlidingNoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendActivity target = this.target;
    // Nulling target first makes any later unbind fail fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mTvNew = null;
    target.mLineNew = null;
    target.mTvHot = null;
    target.mLineHot = null;
    target.mVpNote = null;

    // Removing the listeners drops their references to the activity.
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvHot.setOnClickListener(null);
    viewTvHot = null;
  }
}

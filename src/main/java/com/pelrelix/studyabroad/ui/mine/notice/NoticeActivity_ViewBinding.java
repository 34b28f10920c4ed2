/*
 * Binds NoticeActivity's view fields and routes both tab clicks to onViewClicked; unbind() undoes
 * both.
 */
package com.pelrelix.studyabroad.ui.mine.notice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.MaterialBadgeTextView;
import com.pelrelix.studyabroad.view.SlidingNoViewPager;
import com.pelrelix.studyabroad.view.TitleBarView;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvInteract;

  private View viewTvPush;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Looks the views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_notice_interact, "field 'mTvInteract' and method 'onViewClicked'");
    target.mTvInteract = Utils.castView(view, R.id.tv_notice_interact, "field 'mTvInteract'", TextView.class);
    viewTvInteract = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not switch pages
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInteractUnread = Utils.findRequiredViewAsType(source, R.id.tv_notice_interact_unread, "field 'mTvInteractUnread'", MaterialBadgeTextView.class);
    target.mLineInteract = Utils.findRequiredView(source, R.id.line_notice_interact, "field 'mLineInteract'");
    view = Utils.findRequiredView(source, R.id.tv_notice_push, "field 'mTvPush' and method 'onViewClicked'");
    target.mTvPush = Utils.castView(view, R.id.tv_notice_push, "field 'mTvPush'", TextView.class);
    viewTvPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPushUnread = Utils.findRequiredViewAsType(source, R.id.tv_notice_push_unread, "field 'mTvPushUnread'", MaterialBadgeTextView.class);
    target.mLinePush = Utils.findRequiredView(source, R.id.line_notice_push, "field 'mLinePush'");
    target.mVpNotice = Utils.findRequiredViewAsType(source, R.id.vp_notice, "field 'mVpNotice'", SlidingNoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mTvInteract = null;
    target.mTvInteractUnread = null;
    target.mLineInteract = null;
    target.mTvPush = null;
    target.mTvPushUnread = null;
    target.mLinePush = null;
    target.mVpNotice = null;

    // Removing the listeners drops their references to the activity so it is not kept in memory
    // after unbinding.
    viewTvInteract.setOnClickListener(null);
    viewTvInteract = null;
    viewTvPush.setOnClickListener(null);
    viewTvPush = null;
  }
}

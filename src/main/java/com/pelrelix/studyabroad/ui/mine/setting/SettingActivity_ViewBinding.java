/*
 * Binds SettingActivity's view fields and routes the clicks on the three rows and the logout
 * button to onViewClicked; unbind() undoes both.
 */
package com.pelrelix.studyabroad.ui.mine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

/**
 * Keeps the four clickable views in its own fields so unbind() can detach their listeners after
 * the activity's fields are cleared.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewLlNotice;

  private View viewLlPassword;

  private View viewLlFeedback;

  private View viewTvLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A plain View is enough for the status bar, so no class check is made.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    // The description names both the field and the click method, so a missing id reports both in
    // its exception.
    view = Utils.findRequiredView(source, R.id.ll_setting_notice, "field 'mLlNotice' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws, naming the field, if it is
    // not.
    target.mLlNotice = Utils.castView(view, R.id.ll_setting_notice, "field 'mLlNotice'", LinearLayout.class);
    viewLlNotice = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens a screen or the
    // logout dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this handler, which gets the clicked view and so can tell them
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_password, "field 'mLlPassword' and method 'onViewClicked'");
    target.mLlPassword = Utils.castView(view, R.id.ll_setting_password, "field 'mLlPassword'", LinearLayout.class);
    viewLlPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_feedback, "field 'mLlFeedback' and method 'onViewClicked'");
    target.mLlFeedback = Utils.castView(view, R.id.ll_setting_feedback, "field 'mLlFeedback'", LinearLayout.class);
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = Utils.castView(view, R.id.tv_setting_logout, "field 'mTvLogout'", TextView.class);
    viewTvLogout = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() hits the check above and throws.
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mLlNotice = null;
    target.mLlPassword = null;
    target.mLlFeedback = null;
    target.mTvLogout = null;

    // Each listener captures target, so removing it drops the view's hold on the activity; the
    // saved views are used because the activity's fields were just nulled.
    viewLlNotice.setOnClickListener(null);
    viewLlNotice = null;
    viewLlPassword.setOnClickListener(null);
    viewLlPassword = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}

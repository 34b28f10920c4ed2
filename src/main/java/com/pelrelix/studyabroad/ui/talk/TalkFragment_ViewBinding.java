/*
 * Fills TalkFragment's annotated view fields (the status-bar spacer and the title bar) from the
 * view it inflated, and clears them again on unbind. The title bar's actions are wired in code.
 */
package com.pelrelix.studyabroad.ui.talk;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class TalkFragment_ViewBinding implements Unbinder {
  private TalkFragment target;

  @UiThread
  public TalkFragment_ViewBinding(TalkFragment target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
  }
}

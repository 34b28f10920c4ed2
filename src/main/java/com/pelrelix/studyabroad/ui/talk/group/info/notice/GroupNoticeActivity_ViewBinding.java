/*
 * Binds GroupNoticeActivity's four view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and unbind may
 * run only once.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.notice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  private GroupNoticeActivity target;

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing, and the string names the field in that
    // failure's message.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_group_notice_content, "field 'mEtContent'", EditText.class);
    target.mTvength = Utils.findRequiredViewAsType(source, R.id.tv_group_notice_length, "field 'mTvength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoticeActivity target = this.target;
    // A second unbind throws, because the first one nulled target. target is cleared before the
    // views so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtContent = null;
    target.mTvength = null;
  }
}

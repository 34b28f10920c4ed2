/*
 * Connects MineAddTagActivity's fields to the views in its layout by id and routes clicks on the
 * add button to onViewClicked. Every lookup is required, so a missing id or a wrong view type
 * throws at bind time with the field's name in the message. unbind reverses the work: it nulls the
 * fields, removes the click listener and refuses a second call.
 */
package com.pelrelix.studyabroad.ui.mine.tag;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class MineAddTagActivity_ViewBinding implements Unbinder {
  private MineAddTagActivity target;

  private View mTvAddView;

  @UiThread
  public MineAddTagActivity_ViewBinding(MineAddTagActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAddTagActivity_ViewBinding(final MineAddTagActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtTag = Utils.findRequiredViewAsType(source, R.id.et_mine_tag, "field 'mEtTag'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_mine_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_mine_add, "field 'mTvAdd'", TextView.class);
    mTvAddView = view;
    // The debouncing listener drops extra clicks that come in rapid succession, so one tap adds
    // one chip.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTflTag = Utils.findRequiredViewAsType(source, R.id.tfl_mine_tag, "field 'mTflTag'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAddTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtTag = null;
    target.mTvAdd = null;
    target.mTflTag = null;

    mTvAddView.setOnClickListener(null);
    mTvAddView = null;
  }
}

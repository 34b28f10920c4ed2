/*
 * Connects ChangePasswordActivity's annotated fields to views in its layout and routes clicks on
 * the next button to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind clears every field and the stored click listener, and a second unbind throws.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword.change;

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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view7f090423;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout, which
    // names the field that broke.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_change_psd, "field 'mEtPsd'", EditText.class);
    target.mEtConfirmPsd = Utils.findRequiredViewAsType(source, R.id.et_change_confirm_psd, "field 'mEtConfirmPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_reset_next, "field 'mTvNext'", TextView.class);
    // The button view is kept in view7f090423 so that unbind can remove its listener later.
    view7f090423 = view;
    // The debouncing listener ignores clicks that follow too closely, which limits duplicate reset
    // requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above rather than clearing
    // the fields twice.
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtPsd = null;
    target.mEtConfirmPsd = null;
    target.mTvNext = null;

    view7f090423.setOnClickListener(null);
    view7f090423 = null;
  }
}

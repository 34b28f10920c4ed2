/*
 * Wires EmailResetPasswordActivity's annotated fields and click handler to views in its layout,
 * and later removes that wiring. The activity's setUnBinder(ButterKnife.bind(this)) creates it.
 * Both clickable views route into onViewClicked, which switches on the view id. unbind nulls every
 * field and listener so the views no longer reference the activity.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword.email;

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

public class EmailResetPasswordActivity_ViewBinding implements Unbinder {
  private EmailResetPasswordActivity target;

  private View nextView;
  private View getcodeView;

  @UiThread
  public EmailResetPasswordActivity_ViewBinding(EmailResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailResetPasswordActivity_ViewBinding(final EmailResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field in the message, instead of
    // leaving the field null.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_reset_email, "field 'mEtEmail'", EditText.class);
    // One lookup serves both the mTvNext field and the click binding; the view is also kept in
    // nextView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_reset_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_reset_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a fast
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_getcode, "field 'mTvGetcode' and method 'onViewClicked'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_reset_getcode, "field 'mTvGetcode'", TextView.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_reset_code, "field 'mEtCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailResetPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtEmail = null;
    target.mTvNext = null;
    target.mTvGetcode = null;
    target.mEtCode = null;

    nextView.setOnClickListener(null);
    nextView = null;
    getcodeView.setOnClickListener(null);
    getcodeView = null;
  }
}

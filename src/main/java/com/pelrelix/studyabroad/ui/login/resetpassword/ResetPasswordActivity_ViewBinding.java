/*
 * Connects the views of ResetPasswordActivity and its onViewClicked handler to the layout, and
 * undoes that in unbind. The constructor looks up each id under the source view, casts it to the
 * field's type and assigns it to the activity. The three clickable views get debouncing click
 * listeners, and each forwards to onViewClicked. Those views are kept in the view7f090422,
 * view7f090423 and view7f090420 fields so that unbind can remove their listeners after it clears
 * the activity's fields.
 */
package com.pelrelix.studyabroad.ui.login.resetpassword;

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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view7f090422;

  private View view7f090423;

  private View view7f090420;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_reset_phone, "field 'mEtPhone'", EditText.class);
    // The description string names both the field and the method, and it is used in the error
    // raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_reset_getcode, "field 'mTvGetcode' and method 'onViewClicked'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_reset_getcode, "field 'mTvGetcode'", TextView.class);
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_reset_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_reset_next, "field 'mTvNext'", TextView.class);
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_country, "field 'mTvCountry' and method 'onViewClicked'");
    target.mTvCountry = Utils.castView(view, R.id.tv_reset_country, "field 'mTvCountry'", TextView.class);
    view7f090420 = view;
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
    ResetPasswordActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtPhone = null;
    target.mTvGetcode = null;
    target.mEtCode = null;
    target.mTvNext = null;
    target.mTvCountry = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners hold.
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
  }
}

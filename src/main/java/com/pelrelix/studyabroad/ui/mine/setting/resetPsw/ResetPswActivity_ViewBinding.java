/*
 * Binds the reset password layout's views into the activity by id and wires the forgotten-password
 * text so that a click calls onViewClicked. unbind clears the fields and removes the listener.
 */
package com.pelrelix.studyabroad.ui.mine.setting.resetPsw;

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

public class ResetPswActivity_ViewBinding implements Unbinder {
  private ResetPswActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewForgetPassword;

  @UiThread
  public ResetPswActivity_ViewBinding(ResetPswActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtOldPsd = Utils.findRequiredViewAsType(source, R.id.et_reset_old_psd, "field 'mEtOldPsd'", EditText.class);
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_reset_psd, "field 'mEtPsd'", EditText.class);
    target.mEtConfirmPsd = Utils.findRequiredViewAsType(source, R.id.et_reset_confirm_psd, "field 'mEtConfirmPsd'", EditText.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_reset_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_reset_forget_password, "field 'mTvForgetPassword'", TextView.class);
    viewForgetPassword = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap does not open the forgotten-password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPswActivity target = this.target;
    // Calling unbind twice throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtOldPsd = null;
    target.mEtPsd = null;
    target.mEtConfirmPsd = null;
    target.mTvForgetPassword = null;

    // Removing the listener keeps the view from holding a reference to the activity through it.
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}

/*
 * Binds EmailRegisterActivity's status bar, title bar, two input fields and Next button to views
 * found by id in a root view, and undoes this in unbind. The Next button gets a debouncing click
 * listener that calls the activity's onViewClicked, so rapid repeated taps collapse into one call.
 * The button is also kept in mNextView so unbind can remove that listener.
 */
package com.pelrelix.studyabroad.ui.register.email;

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

public class EmailRegisterActivity_ViewBinding implements Unbinder {
  private EmailRegisterActivity target;

  /**
   * The button is held here because unbind clears target.mTvNext before it removes the listener.
   */
  private View mNextView;

  @UiThread
  public EmailRegisterActivity_ViewBinding(EmailRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailRegisterActivity_ViewBinding(final EmailRegisterActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'mEtEmail'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'mEtPassword'", EditText.class);
    View view;
    // A missing view or a view of the wrong type throws with a message naming both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.tv_register_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_register_next, "field 'mTvNext'", TextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailRegisterActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtEmail = null;
    target.mEtPassword = null;
    target.mTvNext = null;

    mNextView.setOnClickListener(null);
    mNextView = null;
  }
}

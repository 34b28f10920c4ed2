/*
 * Binds RegisterActivity's fields to views in its layout and sends clicks on the get-code, Next
 * and country views to onViewClicked. The constructor looks up each required view by id from a
 * root view, which is the decor view by default. It keeps the three clickable views so unbind can
 * later remove their listeners and clear every bound field. unbind may be called once; a second
 * call throws.
 */
package com.pelrelix.studyabroad.ui.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the get-code view (tv_register_getcode) for listener removal in unbind.
   */
  private View view2131297310;

  /**
   * Holds the Next view (tv_register_next) for listener removal in unbind.
   */
  private View view2131297311;

  /**
   * Holds the country view (tv_regiseter_country) for listener removal in unbind.
   */
  private View view2131297309;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the root, so every lookup searches the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The status bar placeholder is bound as a plain View, so no cast is needed.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_regiseter_phone, "field 'mEtPhone'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // given a listener. The description names both, so a missing-id error points to the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_register_getcode, "field 'mTvGetcode' and method 'onViewClicked'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_register_getcode, "field 'mTvGetcode'", TextView.class);
    view2131297310 = view;
    // Taps in quick succession are filtered before onViewClicked, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_register_next, "field 'mTvNext'", TextView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regiseter_country, "field 'mTvCountry' and method 'onViewClicked'");
    target.mTvCountry = Utils.castView(view, R.id.tv_regiseter_country, "field 'mTvCountry'", TextView.class);
    view2131297309 = view;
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
    RegisterActivity target = this.target;
    // This guard makes a second unbind throw instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtPhone = null;
    target.mTvGetcode = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mTvNext = null;
    target.mTvCountry = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
  }
}

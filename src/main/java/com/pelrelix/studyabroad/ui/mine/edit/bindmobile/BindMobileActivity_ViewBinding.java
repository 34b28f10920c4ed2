/*
 * Connects BindMobileActivity's annotated fields to views in its layout and routes clicks on the
 * country and get-code views to onViewClicked. The constructor looks up each view by id and fails
 * with the given field description when a view is missing or of the wrong type. unbind releases
 * everything again.
 */
package com.pelrelix.studyabroad.ui.mine.edit.bindmobile;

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

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * Kept so unbind can remove the click listener from the country view; view2131297142 holds the
   * get-code view in the same way.
   */
  private View view2131297143;

  private View view2131297142;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Searches the Activity's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_mobile_country, "field 'mTvCountry' and method 'onViewClicked'");
    target.mTvCountry = Utils.castView(view, R.id.tv_bind_mobile_country, "field 'mTvCountry'", TextView.class);
    view2131297143 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_phone, "field 'mEtPhone'", EditText.class);
    target.mEteCode = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_code, "field 'mEteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_mobile_getcode, "field 'mTvGetcode' and method 'onViewClicked'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_bind_mobile_getcode, "field 'mTvGetcode'", TextView.class);
    view2131297142 = view;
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
    BindMobileActivity target = this.target;
    // A second unbind call throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mTvCountry = null;
    target.mEtPhone = null;
    target.mEteCode = null;
    target.mTvGetcode = null;

    // Removing the listeners drops their references to the Activity.
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
  }
}

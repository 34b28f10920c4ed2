/*
 * Connects SpeedyActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the get-code and country views to its single onViewClicked method. unbind undoes all
 * of this.
 */
package com.pelrelix.studyabroad.ui.login.speedy;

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

public class SpeedyActivity_ViewBinding implements Unbinder {
  private SpeedyActivity target;

  private View view2131297326;

  private View view2131297325;

  @UiThread
  public SpeedyActivity_ViewBinding(SpeedyActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedyActivity_ViewBinding(final SpeedyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is missing from the layout.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_speedy_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_speedy_getcode, "field 'mTvGetcode' and method 'onViewClicked'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_speedy_getcode, "field 'mTvGetcode'", TextView.class);
    // Kept so that unbind can remove this view's click listener.
    view2131297326 = view;
    // The debouncing listener ignores clicks that arrive in the same main-thread pass as an
    // earlier one, so a quick double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speedy_country, "field 'mTvCountry' and method 'onViewClicked'");
    target.mTvCountry = Utils.castView(view, R.id.tv_speedy_country, "field 'mTvCountry'", TextView.class);
    view2131297325 = view;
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
    SpeedyActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtPhone = null;
    target.mTvGetcode = null;
    target.mTvCountry = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
  }
}

/*
 * Binds each annotated view of the activity's layout to its field by id, throwing if a required
 * view is missing or has the wrong type. Clicks on the city row and the next button are routed to
 * onViewClicked. unbind() clears all fields and listeners and may run only once per binding.
 */
package com.pelrelix.studyabroad.ui.register.schoolinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class SchoolInfoActivity_ViewBinding implements Unbinder {
  private SchoolInfoActivity target;

  private View viewLlCity;

  private View viewTvNext;

  @UiThread
  public SchoolInfoActivity_ViewBinding(SchoolInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolInfoActivity_ViewBinding(final SchoolInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_school_info_city, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_school_info_city, "field 'mLlCity' and method 'onViewClicked'");
    target.mLlCity = Utils.castView(view, R.id.ll_school_info_city, "field 'mLlCity'", LinearLayout.class);
    viewLlCity = view;
    // The debouncing listener drops rapid repeat taps, so one tap does not open the picker or send
    // a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school_info_school, "field 'mEtSchool'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_school_info_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_school_info_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolInfoActivity target = this.target;
    // A second unbind finds target null and throws, which makes double release visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mTvCity = null;
    target.mLlCity = null;
    target.mEtSchool = null;
    target.mTvNext = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so it can be
    // collected after destruction.
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}

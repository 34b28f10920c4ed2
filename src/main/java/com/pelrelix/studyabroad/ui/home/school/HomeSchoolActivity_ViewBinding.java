/*
 * Connects HomeSchoolActivity's annotated fields to views found under a source view, and wires the
 * cancel text view's click to onViewClicked. Each lookup is required, so a layout lacking one of
 * these ids fails at bind time instead of leaving a null field. unbind undoes this exactly once:
 * it nulls every field and removes the click listener so the views no longer reach the activity.
 */
package com.pelrelix.studyabroad.ui.home.school;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class HomeSchoolActivity_ViewBinding implements Unbinder {
  private HomeSchoolActivity target;

  /**
   * Holds the cancel view so unbind can still detach its listener after the target's field has
   * been cleared.
   */
  private View view2131297215;

  @UiThread
  public HomeSchoolActivity_ViewBinding(HomeSchoolActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSchoolActivity_ViewBinding(final HomeSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mRvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'mRvSchool'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_home_school_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_home_school_search_cancle, "field 'mTvSearchCancle' and method 'onViewClicked'");
    target.mTvSearchCancle = Utils.castView(view, R.id.tv_home_school_search_cancle, "field 'mTvSearchCancle'", TextView.class);
    view2131297215 = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_school_search, "field 'mLlSearch'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSchoolActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mRvSchool = null;
    target.mEtSearch = null;
    target.mTvSearchCancle = null;
    target.mLlSearch = null;
    target.mEmptyLayout = null;

    view2131297215.setOnClickListener(null);
    view2131297215 = null;
  }
}

/*
 * Binds HomeFragment's annotated fields to views in its content layout and routes taps on the
 * school row and search icon to onViewClicked. The constructor does every lookup at once and
 * throws, naming the field, if a required view is missing or has the wrong type. unbind nulls the
 * fields and removes the listeners, and it may run only once.
 */
package com.pelrelix.studyabroad.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.RoundImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090187;

  private View view7f09012a;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mIvSchoolLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_school_logo, "field 'mIvSchoolLogo'", RoundImageView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_home_school_name, "field 'mTvSchoolName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_school, "field 'mLlSchool' and method 'onViewClicked'");
    target.mLlSchool = Utils.castView(view, R.id.ll_home_school, "field 'mLlSchool'", LinearLayout.class);
    view7f090187 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap opens
    // HomeSchoolActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_school_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_home_school_search, "field 'mIvSearch'", ImageView.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mIvSchoolLogo = null;
    target.mTvSchoolName = null;
    target.mLlSchool = null;
    target.mIvSearch = null;
    target.mRvHome = null;
    target.mEmptyLayout = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}

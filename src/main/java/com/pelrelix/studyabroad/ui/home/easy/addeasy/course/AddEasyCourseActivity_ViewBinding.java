/*
 * Connects AddEasyCourseActivity's annotated view fields to the views in its layout and wires the
 * cancel text to onViewClicked. The one-argument constructor looks the views up from the activity
 * window's decor view, so the content view must already be set; the two-argument one searches the
 * given source. unbind reverses this by clearing every field and the click listener, and it can
 * succeed only once.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy.course;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class AddEasyCourseActivity_ViewBinding implements Unbinder {
  private AddEasyCourseActivity target;

  private View view7f090372;

  @UiThread
  public AddEasyCourseActivity_ViewBinding(AddEasyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEasyCourseActivity_ViewBinding(final AddEasyCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source and names the field in the
    // message, so a layout that drops one of these views fails here rather than later.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mEtCourse = Utils.findRequiredViewAsType(source, R.id.et_addeasy_course, "field 'mEtCourse'", EditText.class);
    target.mLlEasySearch = Utils.findRequiredViewAsType(source, R.id.ll_easy_search, "field 'mLlEasySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addeasy_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_addeasy_cancel, "field 'mTvCancel'", TextView.class);
    // The cancel view is kept in view7f090372 so unbind can remove its listener.
    view7f090372 = view;
    // The debouncing listener drops rapid repeat clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvSearchSum = Utils.findRequiredViewAsType(source, R.id.tv_addeasy_search_sum, "field 'mTvSearchSum'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEasyCourseActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mEtCourse = null;
    target.mLlEasySearch = null;
    target.mTvCancel = null;
    target.mRvCourse = null;
    target.mEmptyLayout = null;
    target.mTvSearchSum = null;
    target.mRefreshLayout = null;

    view7f090372.setOnClickListener(null);
    view7f090372 = null;
  }
}

/*
 * Connects EasyActivity's annotated fields and its click handler to the views in its layout, and
 * later disconnects them. The constructor finds each view by id inside the given source view and
 * casts it to the field's type. It also attaches debouncing click listeners to the add icon and
 * the search row, and both forward to onViewClicked. unbind clears the fields and removes those
 * listeners, and it can be used only once.
 */
package com.pelrelix.studyabroad.ui.home.easy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class EasyActivity_ViewBinding implements Unbinder {
  private EasyActivity target;

  private View addClickView;

  private View searchClickView;

  @UiThread
  public EasyActivity_ViewBinding(EasyActivity target) {
    // This form searches the whole window's decor view, so it only finds the views after
    // setContentView has run, as EasyActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyActivity_ViewBinding(final EasyActivity target, View source) {
    this.target = target;

    // A required lookup fails if the id is not in the layout; the quoted text names the field in
    // that error.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_esay_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_esay_add, "field 'mIvAdd'", ImageView.class);
    // The view is kept so that unbind can remove its click listener later.
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvEasy = Utils.findRequiredViewAsType(source, R.id.rv_easy, "field 'mRvEasy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_easy_search, "field 'mLlSearch' and method 'onViewClicked'");
    target.mLlSearch = Utils.castView(view, R.id.ll_easy_search, "field 'mLlSearch'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mIvAdd = null;
    target.mRvEasy = null;
    target.mLlSearch = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;

    addClickView.setOnClickListener(null);
    addClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}

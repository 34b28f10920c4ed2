/*
 * Connects HomeSearchActivity's view fields to views found by id, and routes the cancel text
 * view's click to onViewClicked. Both constructors search a root view; the one-argument form uses
 * the activity window's decor view. unbind reverses this: it nulls each field and removes the
 * click listener, and calling it a second time throws.
 */
package com.pelrelix.studyabroad.ui.home.search;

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
import com.pelrelix.studyabroad.view.TitleBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View cancleView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is not found under the
    // root, rather than leaving the field null.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'mEtSearch'", EditText.class);
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.tv_home_search_cancle, "field 'mTvCancle' and method 'onViewClicked'");
    target.mTvCancle = Utils.castView(view, R.id.tv_home_search_cancle, "field 'mTvCancle'", TextView.class);
    // Kept so unbind can detach the listener after the field is cleared.
    cancleView = view;
    // Debounced, so rapid repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'mLlSearch'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_search_title, "field 'mTvTitle'", TextView.class);
    target.mTflHotword = Utils.findRequiredViewAsType(source, R.id.tfl_home_hotword, "field 'mTflHotword'", TagFlowLayout.class);
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_home_search_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_home_search_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtSearch = null;
    target.mTvCancle = null;
    target.mLlSearch = null;
    target.mEmptyLayout = null;
    target.mTvTitle = null;
    target.mTflHotword = null;
    target.mRvHome = null;
    target.mRefreshLayout = null;
    target.mTvNodata = null;
    target.mLlNodata = null;

    // Removes the listener, which captured target, so the view no longer refers to the activity.
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}

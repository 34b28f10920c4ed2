/*
 * Connects ProfessorSearchActivity's annotated view fields to the layout by id, and routes taps on
 * the cancel text to onViewClicked. The constructor finds every view; required lookups fail if an
 * id is missing or a view has the wrong type. unbind is the reverse: it nulls every field, removes
 * the one click listener, and can run only once.
 */
package com.pelrelix.studyabroad.ui.home.professor.serch;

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

public class ProfessorSearchActivity_ViewBinding implements Unbinder {
  private ProfessorSearchActivity target;

  /**
   * Holds the cancel view, so unbind can remove the listener attached here.
   */
  private View view7f090390;

  @UiThread
  public ProfessorSearchActivity_ViewBinding(ProfessorSearchActivity target) {
    // Searches the window's decor view, so it must run after setContentView has installed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorSearchActivity_ViewBinding(final ProfessorSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mRvEasy = Utils.findRequiredViewAsType(source, R.id.rv_easy, "field 'mRvEasy'", RecyclerView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_easy_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTflHotword = Utils.findRequiredViewAsType(source, R.id.tfl_saey_hotword, "field 'mTflHotword'", TagFlowLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_easy_search, "field 'mEtSearch'", EditText.class);
    // The cancel view is found first as a plain View, so it can take both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_easy_search_cancle, "field 'mTvCancle' and method 'onViewClicked'");
    target.mTvCancle = Utils.castView(view, R.id.tv_easy_search_cancle, "field 'mTvCancle'", TextView.class);
    view7f090390 = view;
    // The debouncing listener ignores rapid repeat clicks before it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_easy_search_title, "field 'mTvTitle'", TextView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_easy_search_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_easy_search_nodata, "field 'mLlNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mRvEasy = null;
    target.mLlSearch = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mTflHotword = null;
    target.mEtSearch = null;
    target.mTvCancle = null;
    target.mTvTitle = null;
    target.mTvNodata = null;
    target.mLlNodata = null;

    // Detaching the listener drops its reference to the activity.
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
  }
}

/*
 * ButterKnife view binding for EasySearchActivity. The constructor finds each bound id under the
 * source view and assigns it to the matching activity field, and it wires the cancel text view's
 * clicks to onViewClicked. Each lookup uses a findRequired* helper, which throws an exception
 * naming the field if the layout lacks that id. unbind reverses all of this: it nulls every field,
 * removes the click listener and clears the target, so a second call throws.
 */
package com.pelrelix.studyabroad.ui.home.easy.serch;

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

public class EasySearchActivity_ViewBinding implements Unbinder {
  private EasySearchActivity target;

  /**
   * Holds the cancel view so that unbind can remove the click listener it installed.
   */
  private View view7f090390;

  @UiThread
  public EasySearchActivity_ViewBinding(EasySearchActivity target) {
    // With no source given, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasySearchActivity_ViewBinding(final EasySearchActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mRvEasy = Utils.findRequiredViewAsType(source, R.id.rv_easy, "field 'mRvEasy'", RecyclerView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_easy_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTflHotword = Utils.findRequiredViewAsType(source, R.id.tfl_saey_hotword, "field 'mTflHotword'", TagFlowLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_easy_search, "field 'mEtSearch'", EditText.class);
    View view;
    // A single lookup serves both the mTvCancle field and the click handler, which is why the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.tv_easy_search_cancle, "field 'mTvCancle' and method 'onViewClicked'");
    target.mTvCancle = Utils.castView(view, R.id.tv_easy_search_cancle, "field 'mTvCancle'", TextView.class);
    view7f090390 = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives before the previous
    // one has finished, so one tap cannot run onViewClicked twice.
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
    EasySearchActivity target = this.target;
    // A null target means unbind has already run; calling it a second time is rejected.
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

    view7f090390.setOnClickListener(null);
    view7f090390 = null;
  }
}

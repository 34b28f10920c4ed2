/*
 * Connects NoteSearchActivity's @BindView fields and its cancel-button click to the views in a
 * given root. The one-argument constructor uses the window's decor view as that root. Each lookup
 * is required, so a layout without one of these ids fails while binding, not later. unbind
 * reverses the work: it nulls every field, removes the click listener, and throws if called twice.
 */
package com.pelrelix.studyabroad.ui.home.note.serch;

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

public class NoteSearchActivity_ViewBinding implements Unbinder {
  private NoteSearchActivity target;

  private View cancleView;

  @UiThread
  public NoteSearchActivity_ViewBinding(NoteSearchActivity target) {
    // The decor view covers the whole window, so views set by setContentView can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteSearchActivity_ViewBinding(final NoteSearchActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, with the quoted field name in its message,
    // when the id is not in the layout.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mRvEasy = Utils.findRequiredViewAsType(source, R.id.rv_easy, "field 'mRvEasy'", RecyclerView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_easy_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTflHotword = Utils.findRequiredViewAsType(source, R.id.tfl_saey_hotword, "field 'mTflHotword'", TagFlowLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_easy_search, "field 'mEtSearch'", EditText.class);
    View view;
    // The cancel view is looked up once, then cast for the field and wired to onViewClicked. It is
    // kept in cancleView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_easy_search_cancle, "field 'mTvCancle' and method 'onViewClicked'");
    target.mTvCancle = Utils.castView(view, R.id.tv_easy_search_cancle, "field 'mTvCancle'", TextView.class);
    cancleView = view;
    // DebouncingOnClickListener ignores further clicks posted before the current one has finished,
    // so a quick double tap runs onViewClicked once.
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
    NoteSearchActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding no longer holds the activity.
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

    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}

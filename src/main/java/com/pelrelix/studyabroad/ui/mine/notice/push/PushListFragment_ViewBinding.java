/*
 * Fills PushListFragment's annotated view fields (the push list: recycler view, refresh layout and
 * empty layout) from the view it inflated, and clears them again on unbind. Nothing here takes a
 * click.
 */
package com.pelrelix.studyabroad.ui.mine.notice.push;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;

public class PushListFragment_ViewBinding implements Unbinder {
  private PushListFragment target;

  @UiThread
  public PushListFragment_ViewBinding(PushListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing, and also
    // checks the view's class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvEasy = Utils.findRequiredViewAsType(source, R.id.rv_easy, "field 'mRvEasy'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushListFragment target = this.target;
    // unbind may be called only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvEasy = null;
    target.mEmptyLayout = null;
  }
}

/*
 * Fills the activity's view fields from a root view and hooks the cancel label to onViewClicked,
 * and unbind undoes both. Each lookup is by id and required, so a layout missing any of these ids
 * makes construction throw. The cancel click goes through a debouncing listener that ignores rapid
 * repeat taps.
 */
package com.pelrelix.studyabroad.ui.talk.group.search;

import android.view.View;
import android.widget.EditText;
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

public class GroupSearchActivity_ViewBinding implements Unbinder {
  private GroupSearchActivity target;

  private View view7f09043a;

  @UiThread
  public GroupSearchActivity_ViewBinding(GroupSearchActivity target) {
    // Uses the window's decor view as the root, so the views are found only after the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSearchActivity_ViewBinding(final GroupSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_user_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_user_search_cancle, "field 'mTvSearchCancle' and method 'onViewClicked'");
    target.mTvSearchCancle = Utils.castView(view, R.id.tv_user_search_cancle, "field 'mTvSearchCancle'", TextView.class);
    // Kept so that unbind can remove the click listener set below.
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, then each field and the listener, so nothing here keeps the
    // activity reachable.
    this.target = null;

    target.mViewStatusBar = null;
    target.mEtSearch = null;
    target.mTvSearchCancle = null;
    target.mEmptyLayout = null;
    target.mRvUser = null;
    target.mRefreshLayout = null;

    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
  }
}

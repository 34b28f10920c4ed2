/*
 * Connects UserSearchActivity's annotated fields to the views in its layout and routes clicks on
 * the cancel text to onViewClicked. The constructor looks each id up under the source view and
 * fails if a view is missing or has the wrong type; unbind undoes all of it. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView.
 */
package com.pelrelix.studyabroad.ui.mine.user.serch;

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

public class UserSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings are already cleared.
   */
  private UserSearchActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the activity field has been
   * nulled.
   */
  private View viewTvSearchCancle;

  @UiThread
  public UserSearchActivity_ViewBinding(UserSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSearchActivity_ViewBinding(final UserSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_user_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_user_search_cancle, "field 'mTvSearchCancle' and method 'onViewClicked'");
    target.mTvSearchCancle = Utils.castView(view, R.id.tv_user_search_cancle, "field 'mTvSearchCancle'", TextView.class);
    viewTvSearchCancle = view;
    // The debouncing listener lets taps that come in quick succession reach onViewClicked only
    // once.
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
    UserSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mEtSearch = null;
    target.mTvSearchCancle = null;
    target.mEmptyLayout = null;
    target.mRvUser = null;
    target.mRefreshLayout = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // activity reachable.
    viewTvSearchCancle.setOnClickListener(null);
    viewTvSearchCancle = null;
  }
}

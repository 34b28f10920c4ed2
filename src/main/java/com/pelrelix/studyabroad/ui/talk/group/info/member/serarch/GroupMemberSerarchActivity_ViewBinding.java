/*
 * Fills the activity's view fields and wires the cancel click by looking up each id under a root
 * view, then undoes all of it in unbind(). The one-argument constructor uses the window's decor
 * view as that root. Each lookup throws if the id is missing or the view has the wrong type, and
 * the message names the field.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.member.serarch;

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

public class GroupMemberSerarchActivity_ViewBinding implements Unbinder {
  private GroupMemberSerarchActivity target;

  /**
   * Kept so unbind() can remove the click listener it set on this view.
   */
  private View cancleView;

  @UiThread
  public GroupMemberSerarchActivity_ViewBinding(GroupMemberSerarchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberSerarchActivity_ViewBinding(final GroupMemberSerarchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_user_search, "field 'mEtSearch'", EditText.class);
    // One lookup serves both the mTvCancle field and the onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_user_search_cancle, "field 'mTvCancle' and method 'onViewClicked'");
    target.mTvCancle = Utils.castView(view, R.id.tv_user_search_cancle, "field 'mTvCancle'", TextView.class);
    cancleView = view;
    // The debouncing listener drops clicks that follow too closely, so one burst of taps calls
    // finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberSerarchActivity target = this.target;
    // A second unbind() throws; target is cleared before the fields so the clearing runs once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mEtSearch = null;
    target.mTvCancle = null;
    target.mEmptyLayout = null;
    target.mRvUser = null;
    target.mRefreshLayout = null;

    // Removing the listener drops its reference to the activity held by the anonymous class.
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}

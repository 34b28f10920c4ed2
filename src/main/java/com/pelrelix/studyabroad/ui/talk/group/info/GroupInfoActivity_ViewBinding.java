/*
 * Connects GroupInfoActivity's annotated fields to views in its layout and routes clicks on the
 * four clickable views to onViewClicked. Each lookup fails with the quoted field description if an
 * id is missing or has the wrong type. unbind clears the fields and listeners, and it may only run
 * once.
 */
package com.pelrelix.studyabroad.ui.talk.group.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.TitleBarView;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private GroupInfoActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View mLlMembersView;
  private View mLlNoticeView;
  private View mTvOutView;
  private View mLlBusinessView;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_group_info_name, "field 'mTvName'", TextView.class);
    target.mIvOwnerIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_info_owner_icon, "field 'mIvOwnerIcon'", RoundImageView.class);
    target.mTvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_group_info_owner_name, "field 'mTvOwnerName'", TextView.class);
    target.mRvMembers = Utils.findRequiredViewAsType(source, R.id.rv_group_info_members, "field 'mRvMembers'", RecyclerView.class);
    // The members row is both a field and a click target. It is looked up once, then cast, so a
    // wrong type is reported against the field.
    view = Utils.findRequiredView(source, R.id.ll_group_info_members, "field 'mLlMembers' and method 'onViewClicked'");
    target.mLlMembers = Utils.castView(view, R.id.ll_group_info_members, "field 'mLlMembers'", LinearLayout.class);
    mLlMembersView = view;
    // The debouncing listener ignores a second click that comes before the first one's dispatch
    // has finished, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_group_info_notice, "field 'mTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_info_notice, "field 'mLlNotice' and method 'onViewClicked'");
    target.mLlNotice = Utils.castView(view, R.id.ll_group_info_notice, "field 'mLlNotice'", LinearLayout.class);
    mLlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_group_info_business, "field 'mTvBusiness'", TextView.class);
    target.mSvDisturbing = Utils.findRequiredViewAsType(source, R.id.sv_group_info_disturbing, "field 'mSvDisturbing'", SwitchView.class);
    target.mSvTop = Utils.findRequiredViewAsType(source, R.id.sv_group_info_top, "field 'mSvTop'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_info_out, "field 'mTvOut' and method 'onViewClicked'");
    target.mTvOut = Utils.castView(view, R.id.tv_group_info_out, "field 'mTvOut'", SuperTextView.class);
    mTvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The business row has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_group_info_business, "method 'onViewClicked'");
    mLlBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEmptyLayout = null;
    target.mTvName = null;
    target.mIvOwnerIcon = null;
    target.mTvOwnerName = null;
    target.mRvMembers = null;
    target.mLlMembers = null;
    target.mTvNotice = null;
    target.mLlNotice = null;
    target.mTvBusiness = null;
    target.mSvDisturbing = null;
    target.mSvTop = null;
    target.mTvOut = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // click handlers.
    mLlMembersView.setOnClickListener(null);
    mLlMembersView = null;
    mLlNoticeView.setOnClickListener(null);
    mLlNoticeView = null;
    mTvOutView.setOnClickListener(null);
    mTvOutView = null;
    mLlBusinessView.setOnClickListener(null);
    mLlBusinessView = null;
  }
}

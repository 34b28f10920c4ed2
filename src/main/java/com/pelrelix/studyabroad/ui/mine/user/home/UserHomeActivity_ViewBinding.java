/*
 * Looks up the views the user home screen needs under a root view and stores each in the matching
 * UserHomeActivity field. Clicks on eight of these views go to the activity's single onViewClicked
 * handler. The constructor must run on the UI thread once the layout is in place, because each
 * lookup is required and fails instead of leaving a field null. The eight clickable views are also
 * kept here so that unbind can detach their listeners, null every activity field and then refuse a
 * second call.
 */
package com.pelrelix.studyabroad.ui.mine.user.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.SlidingNoViewPager;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private UserHomeActivity target;

  /**
   * Each of the eight View fields from here on holds a clickable view, so unbind can remove the
   * listener set on it along with that listener's reference to the activity.
   */
  private View followTitleClickView;

  private View followClickView;

  private View fansTitleClickView;

  private View fansClickView;

  private View editClickView;

  private View dynamicClickView;

  private View noteClickView;

  private View chatClickView;

  @UiThread
  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying the quoted description if the id is
    // absent under source, so a layout missing any of these ids fails here, at construction,
    // rather than later on a null field.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_home_icon, "field 'mIvIcon'", RoundImageView.class);
    // For clickable views the lookup and the type check are split: findRequiredView returns a
    // plain View for the listener, then castView checks that it is a TextView before assigning it,
    // and throws if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.tv_user_home_follow_title, "field 'mTvFollowTitle' and method 'onViewClicked'");
    target.mTvFollowTitle = Utils.castView(view, R.id.tv_user_home_follow_title, "field 'mTvFollowTitle'", TextView.class);
    followTitleClickView = view;
    // DebouncingOnClickListener lets only the first of several clicks in quick succession through,
    // across all such listeners, and then calls doClick. Every listener here passes the clicked
    // view on, so onViewClicked can tell the eight sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_home_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = Utils.castView(view, R.id.tv_user_home_follow, "field 'mTvFollow'", TextView.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_home_fans_title, "field 'mTvFansTitle' and method 'onViewClicked'");
    target.mTvFansTitle = Utils.castView(view, R.id.tv_user_home_fans_title, "field 'mTvFansTitle'", TextView.class);
    fansTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_home_fans, "field 'mTvFans' and method 'onViewClicked'");
    target.mTvFans = Utils.castView(view, R.id.tv_user_home_fans, "field 'mTvFans'", TextView.class);
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_home_edit, "field 'mTvEdit' and method 'onViewClicked'");
    // The edit button is cast to SuperTextView, a third-party class, rather than to TextView.
    target.mTvEdit = Utils.castView(view, R.id.tv_user_home_edit, "field 'mTvEdit'", SuperTextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIvSetup and the views after it, up to mTvDynamic, are bound without a listener, so this
    // class sends none of their clicks to onViewClicked.
    target.mIvSetup = Utils.findRequiredViewAsType(source, R.id.iv_user_home_setup, "field 'mIvSetup'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_user_home_name, "field 'mTvName'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_user_home_sex, "field 'mIvSex'", ImageView.class);
    target.mTvBasic = Utils.findRequiredViewAsType(source, R.id.tv_user_home_basic, "field 'mTvBasic'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_home_signature, "field 'mTvSignature'", TextView.class);
    target.mTflTag = Utils.findRequiredViewAsType(source, R.id.tfl_user_home_tag, "field 'mTflTag'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_home_dynamic, "field 'mTvDynamic' and method 'onViewClicked'");
    target.mTvDynamic = Utils.castView(view, R.id.tv_user_home_dynamic, "field 'mTvDynamic'", TextView.class);
    dynamicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views for the dynamic and note tabs are bound as plain Views, with no type
    // check.
    target.mLineDynamic = Utils.findRequiredView(source, R.id.line_user_home_dynamic, "field 'mLineDynamic'");
    view = Utils.findRequiredView(source, R.id.tv_user_home_note, "field 'mTvNote' and method 'onViewClicked'");
    target.mTvNote = Utils.castView(view, R.id.tv_user_home_note, "field 'mTvNote'", TextView.class);
    noteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineNote = Utils.findRequiredView(source, R.id.line_user_home_note, "field 'mLineNote'");
    target.mVpUserHome = Utils.findRequiredViewAsType(source, R.id.vp_user_home, "field 'mVpUserHome'", SlidingNoViewPager.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_home_chat, "field 'mIvChat' and method 'onViewClicked'");
    target.mIvChat = Utils.castView(view, R.id.iv_user_home_chat, "field 'mIvChat'", ImageView.class);
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_user_home_background, "field 'mIvBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeActivity target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field writes below, so this instance no longer refers to the
    // activity.
    this.target = null;

    // After this point, any activity code that reads these fields gets null.
    target.mViewStatusBar = null;
    target.mEmptyLayout = null;
    target.mTbTitle = null;
    target.mIvIcon = null;
    target.mTvFollowTitle = null;
    target.mTvFollow = null;
    target.mTvFansTitle = null;
    target.mTvFans = null;
    target.mTvEdit = null;
    target.mIvSetup = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mTvBasic = null;
    target.mTvSignature = null;
    target.mTflTag = null;
    target.mTvDynamic = null;
    target.mLineDynamic = null;
    target.mTvNote = null;
    target.mLineNote = null;
    target.mVpUserHome = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mLlTitle = null;
    target.mIvChat = null;
    target.mIvBackground = null;

    // The constructor set every click view or threw, so none is null here; removing each listener
    // drops the anonymous listener that captured the activity.
    followTitleClickView.setOnClickListener(null);
    followTitleClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    fansTitleClickView.setOnClickListener(null);
    fansTitleClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    dynamicClickView.setOnClickListener(null);
    dynamicClickView = null;
    noteClickView.setOnClickListener(null);
    noteClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
  }
}

/*
 * ButterKnife view binding for OtherInfoActivity. The constructor looks up each view by id, casts
 * it into the activity's matching field, and gives the five clickable views a debouncing listener
 * that forwards to onViewClicked. unbind reverses this by clearing the activity's fields and
 * removing the listeners. A binding can be cleared only once.
 */
package com.pelrelix.studyabroad.ui.register.otherinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class OtherInfoActivity_ViewBinding implements Unbinder {
  private OtherInfoActivity target;

  /**
   * Holds the five views that received click listeners, so unbind can still reach them after the
   * activity's fields are nulled.
   */
  private View mManView;

  private View mWomanView;

  private View mBirthdayView;

  private View mCityView;

  private View mNextView;

  @UiThread
  public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
    // By default, ids are resolved from the window's decor view, so they are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the described field if the id is absent from
    // the layout, and castView fails if the view has another type.
    view = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mViewStatusBar = view;
    view = Utils.findRequiredView(source, R.id.tb_title, "field 'mTbTitle'");
    target.mTbTitle = Utils.castView(view, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_other_nickname, "field 'mTvNickname'");
    target.mTvNickname = Utils.castView(view, R.id.tv_other_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_other_man, "field 'mIvMan' and method 'onViewClicked'");
    target.mIvMan = Utils.castView(view, R.id.iv_other_man, "field 'mIvMan'", ImageView.class);
    mManView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_woman, "field 'mIvWoman' and method 'onViewClicked'");
    target.mIvWoman = Utils.castView(view, R.id.iv_other_woman, "field 'mIvWoman'", ImageView.class);
    mWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_other_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_birthday, "field 'mLlBirthday' and method 'onViewClicked'");
    target.mLlBirthday = Utils.castView(view, R.id.ll_other_birthday, "field 'mLlBirthday'", LinearLayout.class);
    mBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_domestic_city, "field 'mTvCity'");
    target.mTvCity = Utils.castView(view, R.id.tv_other_domestic_city, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_domestic_city, "field 'mLlCity' and method 'onViewClicked'");
    target.mLlCity = Utils.castView(view, R.id.ll_other_domestic_city, "field 'mLlCity'", LinearLayout.class);
    mCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_other_next, "field 'mTvNext'", TextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoActivity target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind hits the exception above.
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mTvNickname = null;
    target.mIvMan = null;
    target.mIvWoman = null;
    target.mTvBirthday = null;
    target.mLlBirthday = null;
    target.mTvCity = null;
    target.mLlCity = null;
    target.mTvNext = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    mManView.setOnClickListener(null);
    mManView = null;
    mWomanView.setOnClickListener(null);
    mWomanView = null;
    mBirthdayView.setOnClickListener(null);
    mBirthdayView = null;
    mCityView.setOnClickListener(null);
    mCityView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
  }
}

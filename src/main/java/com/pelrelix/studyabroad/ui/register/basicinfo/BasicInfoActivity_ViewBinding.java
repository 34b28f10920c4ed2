/*
 * Connects BasicInfoActivity's bound fields and its click handler to views in the layout. The
 * one-argument constructor looks the views up under the window's decor view. The two-argument
 * constructor fills each field and fails with the quoted description if a required view is
 * missing. Clicks on the avatar and the next button reach onViewClicked through debouncing
 * listeners. unbind clears the fields and the listeners and may run only once.
 */
package com.pelrelix.studyabroad.ui.register.basicinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  /**
   * Kept so that unbind can remove the avatar's click listener.
   */
  private View view2131296533;

  /**
   * Kept so that unbind can remove the next button's click listener.
   */
  private View view2131297141;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_basic_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_basic_avatar, "field 'mIvAvatar'", ImageView.class);
    view2131296533 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_basic_nickname, "field 'mEtNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_basic_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_basic_next, "field 'mTvNext'", TextView.class);
    view2131297141 = view;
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
    BasicInfoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mIvAvatar = null;
    target.mEtNickname = null;
    target.mTvNext = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
  }
}

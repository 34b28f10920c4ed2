/*
 * Connects EasyInfoActivity's nine view fields to views in its layout by id, and releases them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. unbind is meant to run once, when the activity tears
 * down its bindings.
 */
package com.pelrelix.studyabroad.ui.home.easy.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class EasyInfoActivity_ViewBinding implements Unbinder {
  private EasyInfoActivity target;

  @UiThread
  public EasyInfoActivity_ViewBinding(EasyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyInfoActivity_ViewBinding(EasyInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent, so a layout without
    // one of these ids cannot be bound. The AsType variants also check the view's class.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_easy_info_name, "field 'mTvName'", TextView.class);
    target.mTvNnumber = Utils.findRequiredViewAsType(source, R.id.tv_easy_info_nnumber, "field 'mTvNnumber'", TextView.class);
    target.mVpEasyinfo = Utils.findRequiredViewAsType(source, R.id.vp_easyinfo, "field 'mVpEasyinfo'", ViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvProfessorNum = Utils.findRequiredViewAsType(source, R.id.tv_easy_info_professor_num, "field 'mTvProfessorNum'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_easy_info_type, "field 'mTvType'", TextView.class);
    target.mTvUnits = Utils.findRequiredViewAsType(source, R.id.tv_easy_info_units, "field 'mTvUnits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyInfoActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mTvName = null;
    target.mTvNnumber = null;
    target.mVpEasyinfo = null;
    target.mEmptyLayout = null;
    target.mTvProfessorNum = null;
    target.mTvType = null;
    target.mTvUnits = null;
  }
}

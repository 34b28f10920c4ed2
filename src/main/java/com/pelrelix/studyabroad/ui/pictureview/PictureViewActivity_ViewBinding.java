/*
 * Binds PictureViewActivity's ButterKnife-annotated view fields to views found by id, and routes
 * clicks on the back and delete icons to its OnClick method. The constructor fills the fields from
 * a root view, which is the window's decor view by default. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.pelrelix.studyabroad.ui.pictureview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.MTouchViewPager;

public class PictureViewActivity_ViewBinding implements Unbinder {
  private PictureViewActivity target;

  /**
   * Holds the back icon view (iv_pictureview_back) so unbind can remove its click listener.
   */
  private View view2131296583;

  /**
   * Holds the delete icon view (iv_pictureview_delete) so unbind can remove its click listener.
   */
  private View view2131296584;

  @UiThread
  public PictureViewActivity_ViewBinding(PictureViewActivity target) {
    // The decor view is used as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureViewActivity_ViewBinding(final PictureViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the field and the method so that error points at the binding.
    view = Utils.findRequiredView(source, R.id.iv_pictureview_back, "field 'mIvPictureviewBack' and method 'OnClick'");
    target.mIvPictureviewBack = Utils.castView(view, R.id.iv_pictureview_back, "field 'mIvPictureviewBack'", ImageView.class);
    view2131296583 = view;
    // The debouncing listener filters repeated taps that arrive in quick succession before
    // forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvPictureviewNum = Utils.findRequiredViewAsType(source, R.id.tv_pictureview_num, "field 'mTvPictureviewNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pictureview_delete, "field 'mIvPictureviewDelete' and method 'OnClick'");
    target.mIvPictureviewDelete = Utils.castView(view, R.id.iv_pictureview_delete, "field 'mIvPictureviewDelete'", ImageView.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mVpPictureview = Utils.findRequiredViewAsType(source, R.id.vp_pictureview, "field 'mVpPictureview'", MTouchViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureViewActivity target = this.target;
    // This guard makes a second unbind throw instead of dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPictureviewBack = null;
    target.mTvPictureviewNum = null;
    target.mIvPictureviewDelete = null;
    target.mVpPictureview = null;

    // Clearing the listeners drops the references from these views to the activity that the
    // anonymous listeners hold.
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}

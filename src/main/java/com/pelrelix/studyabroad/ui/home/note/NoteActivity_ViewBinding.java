/*
 * Wires NoteActivity's annotated view fields to the views found under a root view and routes taps
 * on five of them to onViewClicked. unbind reverses every assignment and listener. Each required
 * lookup fails with an exception that quotes its description string when the view is missing or
 * has the wrong type. Each clickable view is also kept in its own field, so unbind can remove
 * exactly the listeners it set.
 */
package com.pelrelix.studyabroad.ui.home.note;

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
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.SlidingNoViewPager;
import com.pelrelix.studyabroad.view.TitleBarView;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  private View view7f090143;

  private View view7f0903e6;

  private View view7f09019e;

  private View view7f0903f6;

  private View view7f0903ee;

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    // With no root given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_note_prompt, "field 'mIvPrompt' and method 'onViewClicked'");
    target.mIvPrompt = Utils.castView(view, R.id.iv_note_prompt, "field 'mIvPrompt'", ImageView.class);
    view7f090143 = view;
    // The debouncing listener drops a tap that arrives right after another, so a double tap does
    // not open two screens; every click is forwarded with the tapped view, and onViewClicked tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_note_add, "field 'mTvAdd'", SuperTextView.class);
    view7f0903e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note_search, "field 'mLlSearch' and method 'onViewClicked'");
    target.mLlSearch = Utils.castView(view, R.id.ll_note_search, "field 'mLlSearch'", LinearLayout.class);
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note_new, "field 'mTvNew' and method 'onViewClicked'");
    target.mTvNew = Utils.castView(view, R.id.tv_note_new, "field 'mTvNew'", TextView.class);
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Underline views are bound as plain views with no listener, since nothing handles taps on
    // them.
    target.mLineNew = Utils.findRequiredView(source, R.id.line_note_new, "field 'mLineNew'");
    view = Utils.findRequiredView(source, R.id.tv_note_hot, "field 'mTvHot' and method 'onViewClicked'");
    target.mTvHot = Utils.castView(view, R.id.tv_note_hot, "field 'mTvHot'", TextView.class);
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLineHot = Utils.findRequiredView(source, R.id.line_note_hot, "field 'mLineHot'");
    target.mVpNote = Utils.findRequiredViewAsType(source, R.id.vp_note, "field 'mVpNote'", SlidingNoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteActivity target = this.target;
    // A cleared target marks the bindings as released, so a second unbind fails instead of
    // touching null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the old view hierarchy.
    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mIvPrompt = null;
    target.mTvAdd = null;
    target.mLlSearch = null;
    target.mTvNew = null;
    target.mLineNew = null;
    target.mTvHot = null;
    target.mLineHot = null;
    target.mVpNote = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
  }
}

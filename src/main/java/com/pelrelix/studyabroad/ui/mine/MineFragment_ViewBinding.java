/*
 * Connects views in an inflated layout to fields of a MineFragment, and sends clicks on twelve of
 * those views to the fragment's onViewClicked. The constructor looks up each id in the source view
 * and casts it to the field's type before storing it on the target. For each clickable view it
 * also keeps its own reference, so the listener can be removed later. unbind undoes all of this
 * and may run only once after construction; a second call throws.
 */
package com.pelrelix.studyabroad.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.MaterialBadgeTextView;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.SlidingNoViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the fragment plus the twelve clickable views, for the life of one binding.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; unbind treats null as meaning the
   * bindings were already cleared.
   */
  private MineFragment target;

  /**
   * This field and the eleven View fields below keep the clickable views apart from the fragment's
   * fields. That way unbind can still reach them to remove their listeners after it has nulled the
   * fragment's references.
   */
  private View ivMineIconView;

  private View tvMineFollowView;

  private View tvMineFansView;

  private View tvMineEditView;

  private View ivMineSetupView;

  private View tvMineAddView;

  private View tvMineDynamicView;

  private View tvMineNoteView;

  private View ivMineNoticeView;

  private View tvMineFollowTitleView;

  private View tvMineFansTitleView;

  private View ivMineBackgroundView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast and no click handler, so any view class is accepted for
    // this id.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    // Clickable views use a two-step pattern. The view is first found as a View, then cast to the
    // field type, which throws if the layout uses another class. The View is kept for unbind and a
    // listener is attached. The shared local variable is reused for each such block.
    view = Utils.findRequiredView(source, R.id.iv_mine_icon, "field 'mIvMineIcon' and method 'onViewClicked'");
    target.mIvMineIcon = Utils.castView(view, R.id.iv_mine_icon, "field 'mIvMineIcon'", RoundImageView.class);
    ivMineIconView = view;
    // After one click, the debouncing listener ignores further clicks on this or any other
    // debounced view until a re-enable message posted to the main thread runs. All twelve
    // listeners forward the clicked view to the same onViewClicked, so the fragment tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_follow, "field 'mTvMineFollow' and method 'onViewClicked'");
    target.mTvMineFollow = Utils.castView(view, R.id.tv_mine_follow, "field 'mTvMineFollow'", TextView.class);
    tvMineFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_fans, "field 'mTvMineFans' and method 'onViewClicked'");
    target.mTvMineFans = Utils.castView(view, R.id.tv_mine_fans, "field 'mTvMineFans'", TextView.class);
    tvMineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_edit, "field 'mTvMineEdit' and method 'onViewClicked'");
    target.mTvMineEdit = Utils.castView(view, R.id.tv_mine_edit, "field 'mTvMineEdit'", SuperTextView.class);
    tvMineEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_setup, "field 'mIvMineEtup' and method 'onViewClicked'");
    target.mIvMineEtup = Utils.castView(view, R.id.iv_mine_setup, "field 'mIvMineEtup'", ImageView.class);
    ivMineSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use the combined find-and-cast call and get no listener. The binding
    // keeps no View field for them, and unbind only nulls the fragment's reference.
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mTvMineBasic = Utils.findRequiredViewAsType(source, R.id.tv_mine_basic, "field 'mTvMineBasic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_add, "field 'mTvMineAdd' and method 'onViewClicked'");
    target.mTvMineAdd = Utils.castView(view, R.id.tv_mine_add, "field 'mTvMineAdd'", SuperTextView.class);
    tvMineAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_dynamic, "field 'mTvMineDynamic' and method 'onViewClicked'");
    target.mTvMineDynamic = Utils.castView(view, R.id.tv_mine_dynamic, "field 'mTvMineDynamic'", TextView.class);
    tvMineDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, like the status bar view, with no click handling.
    target.mLineMineDynamic = Utils.findRequiredView(source, R.id.line_mine_dynamic, "field 'mLineMineDynamic'");
    view = Utils.findRequiredView(source, R.id.tv_mine_note, "field 'mTvMineNote' and method 'onViewClicked'");
    target.mTvMineNote = Utils.castView(view, R.id.tv_mine_note, "field 'mTvMineNote'", TextView.class);
    tvMineNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLineMineNote = Utils.findRequiredView(source, R.id.line_mine_note, "field 'mLineMineNote'");
    target.mVpMine = Utils.findRequiredViewAsType(source, R.id.vp_mine, "field 'mVpMine'", SlidingNoViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mIvMineSex = Utils.findRequiredViewAsType(source, R.id.iv_mine_sex, "field 'mIvMineSex'", ImageView.class);
    target.mTvMineSignature = Utils.findRequiredViewAsType(source, R.id.tv_mine_signature, "field 'mTvMineSignature'", TextView.class);
    target.mTflTag = Utils.findRequiredViewAsType(source, R.id.tfl_mine_tag, "field 'mTflTag'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_notice, "field 'mIvMineNotice' and method 'onViewClicked'");
    target.mIvMineNotice = Utils.castView(view, R.id.iv_mine_notice, "field 'mIvMineNotice'", ImageView.class);
    ivMineNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This badge gets no listener, unlike the notice icon bound just above it.
    target.mTvUnread = Utils.findRequiredViewAsType(source, R.id.tv_interact_unread, "field 'mTvUnread'", MaterialBadgeTextView.class);
    // The follow and fans counts and their title labels all have listeners. Tapping either a
    // number or its label reaches onViewClicked, but each with a different view id.
    view = Utils.findRequiredView(source, R.id.tv_mine_follow_title, "field 'mTvMineFollowTitle' and method 'onViewClicked'");
    target.mTvMineFollowTitle = Utils.castView(view, R.id.tv_mine_follow_title, "field 'mTvMineFollowTitle'", TextView.class);
    tvMineFollowTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_fans_title, "field 'mTvMineFansTitle' and method 'onViewClicked'");
    target.mTvMineFansTitle = Utils.castView(view, R.id.tv_mine_fans_title, "field 'mTvMineFansTitle'", TextView.class);
    tvMineFansTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_background, "field 'mIvBackground' and method 'onViewClicked'");
    target.mIvBackground = Utils.castView(view, R.id.iv_mine_background, "field 'mIvBackground'", ImageView.class);
    ivMineBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every reference the constructor set. Overrides must call super, as the annotation
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Throws on a second call. By then the View fields below are already null, and calling
    // setOnClickListener on them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 23 of the fragment's bound fields, so the fragment keeps no reference to these
    // views after unbinding.
    target.mViewStatusBar = null;
    target.mIvMineIcon = null;
    target.mTvMineFollow = null;
    target.mTvMineFans = null;
    target.mTvMineEdit = null;
    target.mIvMineEtup = null;
    target.mTvMineName = null;
    target.mTvMineBasic = null;
    target.mTvMineAdd = null;
    target.mTvMineDynamic = null;
    target.mLineMineDynamic = null;
    target.mTvMineNote = null;
    target.mLineMineNote = null;
    target.mVpMine = null;
    target.mEmptyLayout = null;
    target.mIvMineSex = null;
    target.mTvMineSignature = null;
    target.mTflTag = null;
    target.mIvMineNotice = null;
    target.mTvUnread = null;
    target.mTvMineFollowTitle = null;
    target.mTvMineFansTitle = null;
    target.mIvBackground = null;

    // Each listener is an anonymous class that captures target. Removing it from the view drops
    // that reference, and then the binding's own View field is cleared.
    ivMineIconView.setOnClickListener(null);
    ivMineIconView = null;
    tvMineFollowView.setOnClickListener(null);
    tvMineFollowView = null;
    tvMineFansView.setOnClickListener(null);
    tvMineFansView = null;
    tvMineEditView.setOnClickListener(null);
    tvMineEditView = null;
    ivMineSetupView.setOnClickListener(null);
    ivMineSetupView = null;
    tvMineAddView.setOnClickListener(null);
    tvMineAddView = null;
    tvMineDynamicView.setOnClickListener(null);
    tvMineDynamicView = null;
    tvMineNoteView.setOnClickListener(null);
    tvMineNoteView = null;
    ivMineNoticeView.setOnClickListener(null);
    ivMineNoticeView = null;
    tvMineFollowTitleView.setOnClickListener(null);
    tvMineFollowTitleView = null;
    tvMineFansTitleView.setOnClickListener(null);
    tvMineFansTitleView = null;
    ivMineBackgroundView.setOnClickListener(null);
    ivMineBackgroundView = null;
  }
}

/*
 * Binds GroupNoteInfoActivity's layout views into its fields with Butter Knife's lookup helpers,
 * and sends clicks on the video container and the back, more and collect icons to the activity's
 * onViewClicked handlers. The constructor needs the activity's content view to be set first,
 * because every lookup is required and throws if its id is missing under source. unbind clears
 * every field it set and removes the four listeners. It may run only once.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.RoundImageView;

public class GroupNoteInfoActivity_ViewBinding implements Unbinder {
  private GroupNoteInfoActivity target;

  /**
   * Holds the clicked view apart from the activity's field, so unbind can still remove its
   * listener after that field is nulled.
   */
  private View rlNoteInfoVideoView;

  private View ivNoteInfoBackView;

  private View ivNoteInfoMoreView;

  private View ivNoteInfoCollectView;

  @UiThread
  public GroupNoteInfoActivity_ViewBinding(GroupNoteInfoActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoteInfoActivity_ViewBinding(final GroupNoteInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_info_title, "field 'mTvTitle'", TextView.class);
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_note_info_length, "field 'mTvLength'", TextView.class);
    target.mTvDownloadNum = Utils.findRequiredViewAsType(source, R.id.tv_note_info_download_num, "field 'mTvDownloadNum'", TextView.class);
    target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_note_info_read_num, "field 'mTvReadNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_note_info_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_note_info_content, "field 'mTvContent'", TextView.class);
    target.mRvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'mRvImgs'", RecyclerView.class);
    target.mIvNoteInfoVideo = Utils.findRequiredViewAsType(source, R.id.iv_note_info_video, "field 'mIvNoteInfoVideo'", RoundImageView.class);
    // The video container calls the no-argument onViewClicked, while back, more and collect pass
    // the clicked view, which lets one handler tell those three apart.
    view = Utils.findRequiredView(source, R.id.rl_note_info_video, "field 'mRlNoteInfoVideo' and method 'onViewClicked'");
    target.mRlNoteInfoVideo = Utils.castView(view, R.id.rl_note_info_video, "field 'mRlNoteInfoVideo'", RelativeLayout.class);
    rlNoteInfoVideoView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_note_info_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_note_info_back, "field 'mIvBack'", ImageView.class);
    ivNoteInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_note_info_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_note_info_more, "field 'mIvMore'", ImageView.class);
    ivNoteInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_note_info_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_note_info_collect, "field 'mIvCollect'", ImageView.class);
    ivNoteInfoCollectView = view;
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
    GroupNoteInfoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mEmptyLayout = null;
    target.mTvTitle = null;
    target.mTvLength = null;
    target.mTvDownloadNum = null;
    target.mTvReadNum = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mRvImgs = null;
    target.mIvNoteInfoVideo = null;
    target.mRlNoteInfoVideo = null;
    target.mIvBack = null;
    target.mIvMore = null;
    target.mIvCollect = null;

    // Removing the listeners means these views no longer hold anonymous listeners that reference
    // the activity.
    rlNoteInfoVideoView.setOnClickListener(null);
    rlNoteInfoVideoView = null;
    ivNoteInfoBackView.setOnClickListener(null);
    ivNoteInfoBackView = null;
    ivNoteInfoMoreView.setOnClickListener(null);
    ivNoteInfoMoreView = null;
    ivNoteInfoCollectView.setOnClickListener(null);
    ivNoteInfoCollectView = null;
  }
}

/*
 * Binds GroupNoteAddActivity's view fields to views found under a root view and sends clicks on
 * four of those views to the activity's onViewClicked. The constructor looks up each view by its
 * R.id, casts it to the field's type, and attaches a click listener to each clickable view. It
 * also keeps each clickable view in a field, so that unbind can later detach that listener. unbind
 * clears the activity's fields and the four listeners, and it can succeed only once per binding
 * object.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeping the target lets unbind null out the same activity fields that the constructor filled.
 */
public class GroupNoteAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private GroupNoteAddActivity target;

  /**
   * Holds the ll_note_add_tag view assigned in the constructor, so unbind can remove its click
   * listener.
   */
  private View view2131296370;

  private View view2131296367;

  private View view2131296444;

  private View view2131297088;

  @UiThread
  public GroupNoteAddActivity_ViewBinding(GroupNoteAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set for the required lookups to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoteAddActivity_ViewBinding(final GroupNoteAddActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field text only feeds the error message that Utils raises when a required id is
    // missing under the root.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtNoteAddTitle = Utils.findRequiredViewAsType(source, R.id.et_note_add_title, "field 'mEtNoteAddTitle'", EditText.class);
    target.mEtNoteAddContent = Utils.findRequiredViewAsType(source, R.id.et_note_add_content, "field 'mEtNoteAddContent'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    // One lookup serves both the field and the click binding, and castView checks that the found
    // view really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_note_add_tag, "field 'mLlTag' and method 'onViewClicked'");
    target.mLlTag = Utils.castView(view, R.id.ll_note_add_tag, "field 'mLlTag'", LinearLayout.class);
    view2131296370 = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a double tap calls onViewClicked once. All four listeners pass the clicked view, so the
    // activity tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_note_add_type, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_note_add_type, "field 'mLlNoteAddType' and method 'onViewClicked'");
    target.mLlNoteAddType = Utils.castView(view, R.id.ll_note_add_type, "field 'mLlNoteAddType'", LinearLayout.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvNoteAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_note_add_video, "field 'mIvNoteAddVideo'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_note_add_delete, "field 'mIvNoteAddDelete' and method 'onViewClicked'");
    target.mIvNoteAddDelete = Utils.castView(view, R.id.iv_note_add_delete, "field 'mIvNoteAddDelete'", ImageView.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_note_add_video, "field 'mRlNoteAddVideo' and method 'onViewClicked'");
    target.mRlNoteAddVideo = Utils.castView(view, R.id.rl_note_add_video, "field 'mRlNoteAddVideo'", RelativeLayout.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvNoteAddCourse = Utils.findRequiredViewAsType(source, R.id.tv_note_add_course, "field 'mTvNoteAddCourse'", TextView.class);
    target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.ll_note_add_course, "field 'mLlCourse'", LinearLayout.class);
    target.mTflTag = Utils.findRequiredViewAsType(source, R.id.tfl_note_tag, "field 'mTflTag'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoteAddActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer references the activity
    // even if a later step fails.
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtNoteAddTitle = null;
    target.mEtNoteAddContent = null;
    target.mRvImage = null;
    target.mLlTag = null;
    target.mTvType = null;
    target.mLlNoteAddType = null;
    target.mIvNoteAddVideo = null;
    target.mIvNoteAddDelete = null;
    target.mRlNoteAddVideo = null;
    target.mTvNoteAddCourse = null;
    target.mLlCourse = null;
    target.mTflTag = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
  }
}

/*
 * Looks up the activity's five bound views by id, assigns them to its fields, and sets those
 * fields back to null on unbind. The one-argument constructor searches the activity's window decor
 * view. Each lookup fails with an error naming the field if the id is missing or the view has the
 * wrong type.
 */
package com.pelrelix.studyabroad.ui.home.note.add.tag;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NoteAddTagActivity_ViewBinding implements Unbinder {
  private NoteAddTagActivity target;

  @UiThread
  public NoteAddTagActivity_ViewBinding(NoteAddTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteAddTagActivity_ViewBinding(NoteAddTagActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_note_tag_search, "field 'mEtSearch'", EditText.class);
    target.mTflTag = Utils.findRequiredViewAsType(source, R.id.tfl_note_tag, "field 'mTflTag'", TagFlowLayout.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteAddTagActivity target = this.target;
    // unbind works only once: target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtSearch = null;
    target.mTflTag = null;
    target.mRvTag = null;
  }
}

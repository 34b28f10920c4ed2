/*
 * Wires DownloadNoteActivity's view fields to its layout and forwards clicks on the prompt icon to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root, so lookups
 * cover the activity's whole content, and then delegates to the two-argument constructor, which
 * performs the lookups. unbind clears every field and the click listener, and a second unbind
 * throws.
 */
package com.pelrelix.studyabroad.ui.mine.note.download;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class DownloadNoteActivity_ViewBinding implements Unbinder {
  private DownloadNoteActivity target;

  /**
   * Holds the prompt icon only so that unbind can remove its listener, because the activity has no
   * field for this icon.
   */
  private View view7f090143;

  @UiThread
  public DownloadNoteActivity_ViewBinding(DownloadNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadNoteActivity_ViewBinding(final DownloadNoteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent. The typed lookups also throw if the view is not of
    // the given class, and the quoted field name appears in the message.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_note_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mRvNote = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'mRvNote'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_note_prompt, "method 'onViewClicked'");
    view7f090143 = view;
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
    DownloadNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEmptyLayout = null;
    target.mTvTotalNum = null;
    target.mRvNote = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the reference to the activity that the icon holds through the
    // anonymous listener.
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
  }
}

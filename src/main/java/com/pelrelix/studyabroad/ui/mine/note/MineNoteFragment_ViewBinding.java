/*
 * Connects MineNoteFragment to its layout. The constructor looks up the two row views under the
 * given root, stores them in the fragment's fields, and gives each a click listener that forwards
 * to onViewClicked. unbind undoes all of this. DebouncingOnClickListener filters rapid repeat
 * clicks before it calls doClick.
 */
package com.pelrelix.studyabroad.ui.mine.note;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;

public class MineNoteFragment_ViewBinding implements Unbinder {
  private MineNoteFragment target;

  /**
   * Kept so that unbind can remove the listener from the my-note row.
   */
  private View view7f090196;

  private View view7f090195;

  @UiThread
  public MineNoteFragment_ViewBinding(final MineNoteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_mine_my_note, "field 'mLlMineMyNote' and method 'onViewClicked'");
    target.mLlMineMyNote = Utils.castView(view, R.id.ll_mine_my_note, "field 'mLlMineMyNote'", LinearLayout.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_download_note, "field 'mLlMineDownloadNote' and method 'onViewClicked'");
    target.mLlMineDownloadNote = Utils.castView(view, R.id.ll_mine_download_note, "field 'mLlMineDownloadNote'", LinearLayout.class);
    view7f090195 = view;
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
    MineNoteFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMineMyNote = null;
    target.mLlMineDownloadNote = null;

    // Clearing the listeners drops each row's reference to the fragment, which the anonymous
    // listener holds.
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
  }
}

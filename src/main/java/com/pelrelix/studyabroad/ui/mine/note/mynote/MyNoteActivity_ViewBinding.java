/*
 * Looks up the view fields of a MyNoteActivity by id and routes clicks on the add button and the
 * prompt icon to onViewClicked. unbind undoes all of this. The single-argument constructor
 * searches from the window's decor view.
 */
package com.pelrelix.studyabroad.ui.mine.note.mynote;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class MyNoteActivity_ViewBinding implements Unbinder {
  private MyNoteActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View addView;
  private View promptView;

  @UiThread
  public MyNoteActivity_ViewBinding(MyNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoteActivity_ViewBinding(final MyNoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in the error.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_note_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_note_add, "field 'mTvAdd'", SuperTextView.class);
    addView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_note_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mRvNote = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'mRvNote'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The prompt icon has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_note_prompt, "method 'onViewClicked'");
    promptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNoteActivity target = this.target;
    // A second call to unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEmptyLayout = null;
    target.mTvAdd = null;
    target.mTvTotalNum = null;
    target.mRvNote = null;
    target.mRefreshLayout = null;

    addView.setOnClickListener(null);
    addView = null;
    promptView.setOnClickListener(null);
    promptView = null;
  }
}

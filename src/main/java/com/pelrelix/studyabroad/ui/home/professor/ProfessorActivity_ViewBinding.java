/*
 * Connects ProfessorActivity's annotated fields to the views in a root view, and sends clicks on
 * the search row to onViewClicked. The activity gets this binder from ButterKnife.bind(this) and
 * passes it to setUnBinder. unbind clears every field and the click listener.
 */
package com.pelrelix.studyabroad.ui.home.professor;

import android.view.View;
import android.widget.LinearLayout;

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

public class ProfessorActivity_ViewBinding implements Unbinder {
  private ProfessorActivity target;

  /**
   * Holds the search row so that unbind can remove the listener set on it.
   */
  private View view2131296674;

  @UiThread
  public ProfessorActivity_ViewBinding(ProfessorActivity target) {
    // With no root given, the window's decor view is used, so every id in the activity's content
    // is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorActivity_ViewBinding(final ProfessorActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is not in the layout, and the error names the quoted
    // field.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mRvProfessor = Utils.findRequiredViewAsType(source, R.id.rv_professor, "field 'mRvProfessor'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_professor_search, "field 'mLlSearch' and method 'onViewClicked'");
    target.mLlSearch = Utils.castView(view, R.id.ll_professor_search, "field 'mLlSearch'", LinearLayout.class);
    view2131296674 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the search
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mRvProfessor = null;
    target.mLlSearch = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;

    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}

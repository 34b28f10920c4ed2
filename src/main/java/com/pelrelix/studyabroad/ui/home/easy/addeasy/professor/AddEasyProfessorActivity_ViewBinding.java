/*
 * Wires the activity's fields to views in its layout and its cancel button to onViewClicked, then
 * undoes this in unbind. The one-argument constructor searches the window's decor view, so it must
 * run after setContentView. Each lookup is required, so a missing id or a wrong view type fails at
 * bind time with a message naming the field. unbind clears the fields and the cancel listener and
 * may run only once.
 */
package com.pelrelix.studyabroad.ui.home.easy.addeasy.professor;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class AddEasyProfessorActivity_ViewBinding implements Unbinder {
  private AddEasyProfessorActivity target;

  private View cancelView;

  @UiThread
  public AddEasyProfessorActivity_ViewBinding(AddEasyProfessorActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AddEasyProfessorActivity_ViewBinding(final AddEasyProfessorActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mEtProfessor = Utils.findRequiredViewAsType(source, R.id.et_addeasy_professor, "field 'mEtProfessor'", EditText.class);
    target.mLlEasySearch = Utils.findRequiredViewAsType(source, R.id.ll_easy_search, "field 'mLlEasySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addeasy_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_addeasy_cancel, "field 'mTvCancel'", TextView.class);
    // Kept so unbind can remove the click listener set below.
    cancelView = view;
    // The debouncing listener drops clicks that come right after one it has just passed on, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mRvProfessor = Utils.findRequiredViewAsType(source, R.id.rv_professor, "field 'mRvProfessor'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvSearchSum = Utils.findRequiredViewAsType(source, R.id.tv_addeasy_search_sum, "field 'mTvSearchSum'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEasyProfessorActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mEtProfessor = null;
    target.mLlEasySearch = null;
    target.mTvCancel = null;
    target.mRvProfessor = null;
    target.mEmptyLayout = null;
    target.mTvSearchSum = null;
    target.mRefreshLayout = null;

    // Removing the listener stops a late click from reaching the activity after its fields are
    // nulled.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

package com.pelrelix.studyabroad.ui.home.note.add.course;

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

/**
 * Connects NoteAddCourseActivity's annotated fields to views in its layout and routes clicks on
 * the cancel text to onViewClicked. The constructor fills every field by id and fails if a
 * required view is absent. unbind reverses this by nulling the fields and removing the click
 * listener.
 */
public class NoteAddCourseActivity_ViewBinding implements Unbinder {
  private NoteAddCourseActivity target;

  /**
   * Kept so that unbind can remove the click listener from the cancel view.
   */
  private View view2131297138;

  @UiThread
  public NoteAddCourseActivity_ViewBinding(NoteAddCourseActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set; onCreate binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteAddCourseActivity_ViewBinding(final NoteAddCourseActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mEtCourse = Utils.findRequiredViewAsType(source, R.id.et_addeasy_course, "field 'mEtCourse'", EditText.class);
    target.mLlEasySearch = Utils.findRequiredViewAsType(source, R.id.ll_easy_search, "field 'mLlEasySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addeasy_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_addeasy_cancel, "field 'mTvCancel'", TextView.class);
    view2131297138 = view;
    // A debouncing listener, so rapid repeated taps on cancel do not call onViewClicked again and
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvSearchSum = Utils.findRequiredViewAsType(source, R.id.tv_addeasy_search_sum, "field 'mTvSearchSum'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteAddCourseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mEtCourse = null;
    target.mLlEasySearch = null;
    target.mTvCancel = null;
    target.mRvCourse = null;
    target.mEmptyLayout = null;
    target.mTvSearchSum = null;
    target.mRefreshLayout = null;

    view2131297138.setOnClickListener(null);
    view2131297138 = null;
  }
}

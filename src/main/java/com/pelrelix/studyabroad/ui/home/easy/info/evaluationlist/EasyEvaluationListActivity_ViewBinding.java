/*
 * Fills the activity's six view fields by looking each one up by id in the content view, and
 * clears them again on unbind so the activity stops holding the views.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluationlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.TitleBarView;

public class EasyEvaluationListActivity_ViewBinding implements Unbinder {
  private EasyEvaluationListActivity target;

  @UiThread
  public EasyEvaluationListActivity_ViewBinding(EasyEvaluationListActivity target) {
    // Searches the window's decor view, so the activity's content must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyEvaluationListActivity_ViewBinding(EasyEvaluationListActivity target, View source) {
    this.target = target;

    // A required lookup: a missing id throws, and the quoted field name appears in that error.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'mRvEvaluation'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_list_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyEvaluationListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above fires on any later call.
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEmptyLayout = null;
    target.mRvEvaluation = null;
    target.mRefreshLayout = null;
    target.mTvNum = null;
  }
}

/*
 * Finds the three views that BindMailActivity marks with @BindView and assigns them to its fields,
 * searching the window's decor view when no root is given. The findRequired helpers throw with the
 * field name if an id is missing or the view has the wrong type. unbind nulls the fields and
 * throws if called a second time.
 */
package com.pelrelix.studyabroad.ui.mine.edit.bindmail;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class BindMailActivity_ViewBinding implements Unbinder {
  private BindMailActivity target;

  @UiThread
  public BindMailActivity_ViewBinding(BindMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMailActivity_ViewBinding(BindMailActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    target.mEtMail = Utils.findRequiredViewAsType(source, R.id.et_bind_mail_mail, "field 'mEtMail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mEtMail = null;
  }
}

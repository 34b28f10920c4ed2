/*
 * Connects the views of EditProfileActivity's layout to the activity's fields and sends clicks on
 * eleven of those views to the activity's one onViewClicked method. The constructor looks up each
 * view by id under a root view, checks or casts it to the field's type, and assigns it into the
 * target. Each clickable view is also kept in a private field of this class, so that unbind can
 * detach its listener later. The order is fixed: construct once after the layout is inflated, then
 * call unbind once. unbind clears the activity's fields first and then the listeners.
 */
package com.pelrelix.studyabroad.ui.mine.edit;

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

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.EmptyLayout;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.TitleBarView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and a null value marks this
   * binding as already released.
   */
  private EditProfileActivity target;

  /**
   * Raw reference to a clickable view, kept only so unbind can remove its listener. The ten fields
   * below follow the same pattern, one for each view that gets a listener.
   */
  private View mIvMimeIconView;

  private View mLlMimeSexView;

  private View mLlMimeAreaView;

  private View mLlMimeDomesticCityView;

  private View mTvMineAddEducationView;

  private View mLlMimeMobileView;

  private View mLlMimeWxView;

  private View mLlMimeEmailView;

  private View mLlMimeIngView;

  private View mLlMimeFbView;

  private View mLlMimeAgeView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content. The
    // layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the quoted text only builds
    // that error message.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
    // Clickable views are looked up untyped first and cast afterwards, so one View instance is
    // stored in the activity field, kept in the private field, and given the listener. The message
    // names the method as well, because a missing view breaks both bindings.
    view = Utils.findRequiredView(source, R.id.iv_mime_icon, "field 'mIvMimeIcon' and method 'onViewClicked'");
    target.mIvMimeIcon = Utils.castView(view, R.id.iv_mime_icon, "field 'mIvMimeIcon'", RoundImageView.class);
    mIvMimeIconView = view;
    // The debouncing listener ignores a click that comes while an earlier debounced click is still
    // pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same handler with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener use findRequiredViewAsType, which looks up and type-checks in one
    // call. A view of another class throws instead of being assigned.
    target.mEtMimeName = Utils.findRequiredViewAsType(source, R.id.et_mime_name, "field 'mEtMimeName'", EditText.class);
    target.mTvMimeSex = Utils.findRequiredViewAsType(source, R.id.tv_mime_sex, "field 'mTvMimeSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mime_sex, "field 'mLlMimeSex' and method 'onViewClicked'");
    target.mLlMimeSex = Utils.castView(view, R.id.ll_mime_sex, "field 'mLlMimeSex'", LinearLayout.class);
    mLlMimeSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMimeArea = Utils.findRequiredViewAsType(source, R.id.tv_mime_area, "field 'mTvMimeArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mime_area, "field 'mLlMimeArea' and method 'onViewClicked'");
    target.mLlMimeArea = Utils.castView(view, R.id.ll_mime_area, "field 'mLlMimeArea'", LinearLayout.class);
    mLlMimeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMimeDomesticCity = Utils.findRequiredViewAsType(source, R.id.tv_mime_domestic_city, "field 'mTvMimeDomesticCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mime_domestic_city, "field 'mLlMimeDomesticCity' and method 'onViewClicked'");
    target.mLlMimeDomesticCity = Utils.castView(view, R.id.ll_mime_domestic_city, "field 'mLlMimeDomesticCity'", LinearLayout.class);
    mLlMimeDomesticCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMimeSignature = Utils.findRequiredViewAsType(source, R.id.et_mime_signature, "field 'mEtMimeSignature'", EditText.class);
    // Unlike the other clickable rows, this one is bound as a TextView, so its layout element must
    // be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_mine_add_education, "field 'mTvMineAddEducation' and method 'onViewClicked'");
    target.mTvMineAddEducation = Utils.castView(view, R.id.tv_mine_add_education, "field 'mTvMineAddEducation'", TextView.class);
    mTvMineAddEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMimeBindingMobile = Utils.findRequiredViewAsType(source, R.id.tv_mime_binding_mobile, "field 'mTvMimeBindingMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mime_mobile, "field 'mLlMimeMobile' and method 'onViewClicked'");
    target.mLlMimeMobile = Utils.castView(view, R.id.ll_mime_mobile, "field 'mLlMimeMobile'", LinearLayout.class);
    mLlMimeMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMimeBindingWx = Utils.findRequiredViewAsType(source, R.id.tv_mime_binding_wx, "field 'mTvMimeBindingWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mime_wx, "field 'mLlMimeWx' and method 'onViewClicked'");
    target.mLlMimeWx = Utils.castView(view, R.id.ll_mime_wx, "field 'mLlMimeWx'", LinearLayout.class);
    mLlMimeWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMimeBindingEmail = Utils.findRequiredViewAsType(source, R.id.tv_mime_binding_email, "field 'mTvMimeBindingEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mime_email, "field 'mLlMimeEmail' and method 'onViewClicked'");
    target.mLlMimeEmail = Utils.castView(view, R.id.ll_mime_email, "field 'mLlMimeEmail'", LinearLayout.class);
    mLlMimeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMimeBindingIng = Utils.findRequiredViewAsType(source, R.id.tv_mime_binding_ing, "field 'mTvMimeBindingIng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mime_ing, "field 'mLlMimeIng' and method 'onViewClicked'");
    target.mLlMimeIng = Utils.castView(view, R.id.ll_mime_ing, "field 'mLlMimeIng'", LinearLayout.class);
    mLlMimeIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMimeBindingFb = Utils.findRequiredViewAsType(source, R.id.tv_mime_binding_fb, "field 'mTvMimeBindingFb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mime_fb, "field 'mLlMimeFb' and method 'onViewClicked'");
    target.mLlMimeFb = Utils.castView(view, R.id.ll_mime_fb, "field 'mLlMimeFb'", LinearLayout.class);
    mLlMimeFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with no listener. The activity uses it directly through the field.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvMimeAge = Utils.findRequiredViewAsType(source, R.id.tv_mime_age, "field 'mTvMimeAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mime_age, "field 'mLlMimeAge' and method 'onViewClicked'");
    target.mLlMimeAge = Utils.castView(view, R.id.ll_mime_age, "field 'mLlMimeAge'", LinearLayout.class);
    mLlMimeAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is bound last and gets no listener here; item clicks must be handled
    // elsewhere.
    target.mRvEducation = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'mRvEducation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before the cleanup, so any later call sees
    // null and throws.
    EditProfileActivity target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views. Code that touches these fields after unbind
    // gets a NullPointerException.
    target.mViewStatusBar = null;
    target.mTbTitle = null;
    target.mIvMimeIcon = null;
    target.mEtMimeName = null;
    target.mTvMimeSex = null;
    target.mLlMimeSex = null;
    target.mTvMimeArea = null;
    target.mLlMimeArea = null;
    target.mTvMimeDomesticCity = null;
    target.mLlMimeDomesticCity = null;
    target.mEtMimeSignature = null;
    target.mTvMineAddEducation = null;
    target.mTvMimeBindingMobile = null;
    target.mLlMimeMobile = null;
    target.mTvMimeBindingWx = null;
    target.mLlMimeWx = null;
    target.mTvMimeBindingEmail = null;
    target.mLlMimeEmail = null;
    target.mTvMimeBindingIng = null;
    target.mLlMimeIng = null;
    target.mTvMimeBindingFb = null;
    target.mLlMimeFb = null;
    target.mEmptyLayout = null;
    target.mTvMimeAge = null;
    target.mLlMimeAge = null;
    target.mRvEducation = null;

    // Each anonymous listener holds the activity, so removing it stops the view from keeping the
    // activity reachable. These calls assume the constructor finished, since every private view
    // field is non-null only after a full bind.
    mIvMimeIconView.setOnClickListener(null);
    mIvMimeIconView = null;
    mLlMimeSexView.setOnClickListener(null);
    mLlMimeSexView = null;
    mLlMimeAreaView.setOnClickListener(null);
    mLlMimeAreaView = null;
    mLlMimeDomesticCityView.setOnClickListener(null);
    mLlMimeDomesticCityView = null;
    mTvMineAddEducationView.setOnClickListener(null);
    mTvMineAddEducationView = null;
    mLlMimeMobileView.setOnClickListener(null);
    mLlMimeMobileView = null;
    mLlMimeWxView.setOnClickListener(null);
    mLlMimeWxView = null;
    mLlMimeEmailView.setOnClickListener(null);
    mLlMimeEmailView = null;
    mLlMimeIngView.setOnClickListener(null);
    mLlMimeIngView = null;
    mLlMimeFbView.setOnClickListener(null);
    mLlMimeFbView = null;
    mLlMimeAgeView.setOnClickListener(null);
    mLlMimeAgeView = null;
  }
}

/*
 * Connects SecurityCodeActivity's annotated fields to views in its layout and sends clicks on the
 * time and login labels to onViewClicked. ButterKnife.bind(this) in the activity creates it, and
 * unbind releases it. Each lookup throws if the id is missing or has the wrong type, so a layout
 * change that drops a view fails at bind time rather than later.
 */
package com.pelrelix.studyabroad.ui.login.securitycode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.TitleBarView;

public class SecurityCodeActivity_ViewBinding implements Unbinder {
    private SecurityCodeActivity target;

    /**
     * Kept so unbind can remove the click listeners installed here.
     */
    private View viewTvTime;
    private View viewTvLogin;

    @UiThread
    public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target) {
        // When only the activity is given, every id is searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityCodeActivity_ViewBinding(final SecurityCodeActivity target, View source) {
        this.target = target;

        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_securitycode_code, "field 'mEtCode'", VerificationCodeEditText.class);
        View viewById = Utils.findRequiredView(source, R.id.tv_securitycode_time, "field 'mTvTime' and method 'onViewClicked'");
        target.mTvTime = Utils.castView(viewById, R.id.tv_securitycode_time, "field 'mTvTime'", TextView.class);
        viewTvTime = viewById;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on resend does
        // not fire twice in one burst.
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View viewById1 = Utils.findRequiredView(source, R.id.tv_securitycode_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(viewById1, R.id.tv_securitycode_login, "field 'mTvLogin'", TextView.class);
        viewTvLogin = viewById1;
        viewById1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_securitycode_phone, "field 'mTvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityCodeActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatusBar = null;
        target.mTbTitle = null;
        target.mEtCode = null;
        target.mTvTime = null;
        target.mTvLogin = null;
        target.mTvPhone = null;

        // Removing the listeners drops the anonymous objects that hold the activity, so these
        // views no longer reference it.
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
    }
}

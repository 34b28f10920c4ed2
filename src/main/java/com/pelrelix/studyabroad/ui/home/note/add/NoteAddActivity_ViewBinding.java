/*
 * Connects NoteAddActivity's fields to the views in its layout, and sends taps on five of those
 * views to the activity's onViewClicked. The constructor finds each view by id under a root view
 * and casts it to the field's type. For each clickable view it also keeps the view in a private
 * field and attaches a debouncing click listener. unbind undoes this: it nulls every bound field
 * on the activity, removes each stored listener and drops the activity reference. It can therefore
 * succeed only once per binding.
 */
package com.pelrelix.studyabroad.ui.home.note.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.view.RoundImageView;
import com.pelrelix.studyabroad.view.TitleBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NoteAddActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private NoteAddActivity target;

    /**
     * The clickable views, kept only so that unbind can remove their click listeners. The matching
     * activity fields are nulled separately.
     */
    private View view2131231129;
    private View view2131231120;
    private View view2131230928;
    private View view2131231043;
    private View view2131231110;

    /**
     * Uses the window's decor view as the root, so each id is searched for across the activity's
     * whole view tree.
     */
    @UiThread
    public NoteAddActivity_ViewBinding(NoteAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. A required lookup that finds nothing throws an
     * exception naming the field, so binding stops at the first missing view.
     */
    @UiThread
    public NoteAddActivity_ViewBinding(final NoteAddActivity target, View source) {
        this.target = target;

        View view;
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
        target.mEtNoteAddTitle = Utils.findRequiredViewAsType(source, R.id.et_note_add_title, "field 'mEtNoteAddTitle'", EditText.class);
        target.mEtNoteAddContent = Utils.findRequiredViewAsType(source, R.id.et_note_add_content, "field 'mEtNoteAddContent'", EditText.class);
        target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
        // For a clickable view, one lookup both fills the field and supplies the view that gets
        // the listener. The description names both the field and onViewClicked so that a failure
        // message points at both.
        view = Utils.findRequiredView(source, R.id.ll_note_add_tag, "field 'mLlTag' and method 'onViewClicked'");
        target.mLlTag = Utils.castView(view, R.id.ll_note_add_tag, "field 'mLlTag'", LinearLayout.class);
        view2131231129 = view;
        // All five listeners call the same onViewClicked with the tapped view, so the activity
        // must tell them apart by view id. Debouncing drops a repeat tap that arrives before the
        // first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_note_add_type, "field 'mTvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_note_add_type, "field 'mLlNoteAddType' and method 'onViewClicked'");
        target.mLlNoteAddType = Utils.castView(view, R.id.ll_note_add_type, "field 'mLlNoteAddType'", LinearLayout.class);
        view2131231120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvNoteAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_note_add_video, "field 'mIvNoteAddVideo'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_note_add_delete, "field 'mIvNoteAddDelete' and method 'onViewClicked'");
        target.mIvNoteAddDelete = Utils.castView(view, R.id.iv_note_add_delete, "field 'mIvNoteAddDelete'", ImageView.class);
        view2131230928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_note_add_video, "field 'mRlNoteAddVideo' and method 'onViewClicked'");
        target.mRlNoteAddVideo = Utils.castView(view, R.id.rl_note_add_video, "field 'mRlNoteAddVideo'", RelativeLayout.class);
        view2131231043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvNoteAddCourse = Utils.findRequiredViewAsType(source, R.id.tv_note_add_course, "field 'mTvNoteAddCourse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_note_add_course, "field 'mLlNoteAddCourse' and method 'onViewClicked'");
        target.mLlNoteAddCourse = Utils.castView(view, R.id.ll_note_add_course, "field 'mLlNoteAddCourse'", LinearLayout.class);
        view2131231110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTflTag = Utils.findRequiredViewAsType(source, R.id.tfl_note_tag, "field 'mTflTag'", TagFlowLayout.class);
    }

    /**
     * CallSuper requires any override to call this method, or the fields and listeners below stay
     * set.
     */
    @Override
    @CallSuper
    public void unbind() {
        NoteAddActivity target = this.target;
        // A second call finds target already null and throws, instead of clearing fields on an
        // activity that is no longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatusBar = null;
        target.mTbTitle = null;
        target.mEtNoteAddTitle = null;
        target.mEtNoteAddContent = null;
        target.mRvImage = null;
        target.mLlTag = null;
        target.mTvType = null;
        target.mLlNoteAddType = null;
        target.mIvNoteAddVideo = null;
        target.mIvNoteAddDelete = null;
        target.mRlNoteAddVideo = null;
        target.mTvNoteAddCourse = null;
        target.mLlNoteAddCourse = null;
        target.mTflTag = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture the activity, so a view that outlives the binding would otherwise keep the
        // activity reachable.
        view2131231129.setOnClickListener(null);
        view2131231129 = null;
        view2131231120.setOnClickListener(null);
        view2131231120 = null;
        view2131230928.setOnClickListener(null);
        view2131230928 = null;
        view2131231043.setOnClickListener(null);
        view2131231043 = null;
        view2131231110.setOnClickListener(null);
        view2131231110 = null;
    }
}

/*
 * Binds GroupNoteActivity's six view fields by id and routes clicks on the prompt image to
 * onViewClicked; unbind clears both. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.pelrelix.studyabroad.ui.talk.group.note;

import android.view.View;
import android.widget.ImageView;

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

public class GroupNoteActivity_ViewBinding implements Unbinder {
    private GroupNoteActivity target;

    /**
     * Keeps the prompt image view so that unbind can remove its click listener after the
     * activity's field has been nulled.
     */
    private View view2131296579;

    @UiThread
    public GroupNoteActivity_ViewBinding(GroupNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupNoteActivity_ViewBinding(final GroupNoteActivity target, View source) {
        this.target = target;

        View view;
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBarView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
        // The view is looked up once and used both as the field value and as the click source,
        // which is why the error text names both.
        view = Utils.findRequiredView(source, R.id.iv_note_prompt, "field 'mIvPrompt' and method 'onViewClicked'");
        target.mIvPrompt = Utils.castView(view, R.id.iv_note_prompt, "field 'mIvPrompt'", ImageView.class);
        view2131296579 = view;
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvNote = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'mRvNote'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupNoteActivity target = this.target;
        // A second unbind throws, because the first call nulls target before it clears the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatusBar = null;
        target.mTbTitle = null;
        target.mEmptyLayout = null;
        target.mIvPrompt = null;
        target.mRvNote = null;
        target.mRefreshLayout = null;

        // Removing the listener drops, from the view, the anonymous listener's reference to the
        // activity.
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
    }
}

/*
 * Stand-in for hongyang FlowLayout's TagFlowLayout (not served here): shows one tag per
 * TagAdapter item, rebuilds them on notifyDataChanged, reports taps to the OnTagClickListener and,
 * once the adapter was given a selected list, toggles tag selection on tap (no limit). Each tag is
 * wrapped in a checkable frame whose state the tag duplicates, so state_checked selectors work.
 * Tags with neither listener nor selection leave taps to the parent (e.g. a list row).
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This stub saves no instance state, unlike the library's TagFlowLayout, which saves and restores
 * the selected positions across recreation.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        onChanged(adapter);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
        updateClickable();
    }

    /** The selected positions in ascending order. */
    public Set<Integer> getSelectedList() {
        return mAdapter == null || mAdapter.mSelected == null ? new HashSet<Integer>()
                : new HashSet<>(mAdapter.mSelected);
    }

    void onChanged(TagAdapter<?> adapter) {
        if (adapter != mAdapter) return;
        removeAllViews();
        int count = adapter.getCount();
        if (adapter.mSelected != null) {
            for (Iterator<Integer> it = adapter.mSelected.iterator(); it.hasNext(); ) {
                if (it.next() >= count) it.remove();
            }
        }
        for (int i = 0; i < count; i++) {
            View view = createView(adapter, i);
            final TagView tag = new TagView(getContext());
            LayoutParams lp = view.getLayoutParams();
            MarginLayoutParams outer = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) lp;
                outer.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            view.setLayoutParams(new FrameLayout.LayoutParams(lp == null ? LayoutParams.WRAP_CONTENT : lp.width,
                    lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
            view.setDuplicateParentStateEnabled(true);
            tag.addView(view);
            tag.setChecked(adapter.mSelected != null && adapter.mSelected.contains(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tag, position);
                }
            });
            addView(tag, outer);
        }
        updateClickable();
    }

    private <T> View createView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void onTagTapped(TagView tag, int position) {
        Set<Integer> selected = mAdapter.mSelected;
        // Without setSelectedList, taps never select here, whereas the library's TagFlowLayout,
        // with max_select at its default of -1, toggles on any tap. The adapter's onSelected and
        // unSelected hooks are not called either.
        if (selected != null) {
            tag.toggle();
            if (tag.isChecked()) selected.add(position);
            else selected.remove(position);
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tag, position, this);
        }
    }

    private void updateClickable() {
        boolean clickable = mOnTagClickListener != null || (mAdapter != null && mAdapter.mSelected != null);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) mergeDrawableStates(state, CHECKED);
            return state;
        }
    }
}

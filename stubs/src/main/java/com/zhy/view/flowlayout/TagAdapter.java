/*
 * Stand-in for hongyang FlowLayout's TagAdapter (not served here): hands TagFlowLayout one view
 * per item of the caller's list (kept by reference) and carries the selected positions.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    /** Selected positions; null until setSelectedList, which also makes the tags selectable. */
    Set<Integer> mSelected;
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout showing this adapter from the current list. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.onChanged(this);
        }
    }

    public void setSelectedList(Set<Integer> set) {
        mSelected = new HashSet<>(set);
        notifyDataChanged();
    }
}

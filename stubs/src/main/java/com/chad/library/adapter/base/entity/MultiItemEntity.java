/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): the item contract of
   BaseMultiItemQuickAdapter, written from this app's callers. */
package com.chad.library.adapter.base.entity;

/**
 * An item that tells BaseMultiItemQuickAdapter which view type (and so which layout) it uses.
 */
public interface MultiItemEntity {
    int getItemType();
}

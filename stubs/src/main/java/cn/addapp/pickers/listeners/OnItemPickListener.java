/* Stand-in for AndroidPicker (cn.addapp.pickers, not served here): the confirmed item. */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}

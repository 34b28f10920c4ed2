/* Stand-in for the RongCloud IM kit (not served here): result callback of
 * ConversationListFragment.getConversationList. */
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}

/* Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission, not served here): result callback. */
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}

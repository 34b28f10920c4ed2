/*
 * Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission, not served here): entry of the
 * chain with(context|fragment).runtime().permission(...).onGranted(...).onDenied(...).start().
 */
package com.yanzhenjie.permission;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.runtime.PermissionRequest;

public class AndPermission {
    private final Context mContext;

    private AndPermission(Context context) {
        mContext = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public static AndPermission with(Fragment fragment) {
        return new AndPermission(fragment.getActivity());
    }

    public PermissionRequest runtime() {
        return new PermissionRequest(mContext);
    }
}

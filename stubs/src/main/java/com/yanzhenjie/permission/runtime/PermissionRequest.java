/*
 * Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission, not served here): one runtime
 * request. start() calls onGranted at once when every permission is held, otherwise asks the
 * user through PermissionActivity and calls onGranted or onDenied (with the refused ones) by the
 * answer. The storage permissions count as held where the system no longer grants them to apps
 * (WRITE from API 29, READ from API 33): there apps need none to pick and save their files.
 */
package com.yanzhenjie.permission.runtime;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.yanzhenjie.permission.Action;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    public PermissionRequest(Context context) {
        mContext = context;
    }

    public PermissionRequest permission(String[]... groups) {
        for (String[] group : groups) {
            for (String permission : group) {
                if (!mPermissions.contains(permission)) mPermissions.add(permission);
            }
        }
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        mGranted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        mDenied = denied;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!implied(permission)
                    && ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onResult(missing);
        } else {
            PermissionActivity.request(mContext, missing.toArray(new String[0]), this);
        }
    }

    void onResult(List<String> denied) {
        if (denied.isEmpty()) {
            if (mGranted != null) mGranted.onAction(new ArrayList<>(mPermissions));
        } else if (mDenied != null) {
            mDenied.onAction(denied);
        }
    }

    private static boolean implied(String permission) {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 29
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 33;
    }
}

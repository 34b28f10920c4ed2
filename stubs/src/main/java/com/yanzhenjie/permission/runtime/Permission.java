/* Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission, not served here): permission groups. */
package com.yanzhenjie.permission.runtime;

import android.Manifest;

public final class Permission {

    public static final class Group {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    }
}

package com.pelrelix.studyabroad.utils;

import android.util.Log;

/**
 * Debug logging under one tag. Callers often pass e.getMessage(), which can be null, so every
 * message goes through String.valueOf first (Log rejects a null message).
 */
public final class AppLogger {
    private static final String TAG = "StudyAbroad";

    private AppLogger() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(Throwable t, String msg) {
        Log.d(TAG, String.valueOf(msg), t);
    }
}

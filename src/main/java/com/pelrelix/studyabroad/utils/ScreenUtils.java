package com.pelrelix.studyabroad.utils;

import android.content.Context;

/**
 * Screen measures for the status-bar spacers.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * The status bar height in px, from the system's status_bar_height dimension (24dp if the
     * system has none).
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return Math.round(24 * context.getResources().getDisplayMetrics().density);
    }
}

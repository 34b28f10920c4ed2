package com.pelrelix.studyabroad.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads with centerCrop. Loads for an activity that is finishing or destroyed are skipped,
 * since Glide refuses them and the image would never be seen.
 */
public final class GlideUtils {
    /** Shown while loading and when the URL is empty or fails, when no placeholder is given. */
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;

    private GlideUtils() {
    }

    public static void loadCenterCrop(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop()
                        .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                        .error(new ColorDrawable(PLACEHOLDER_COLOR)))
                .into(imageView);
    }

    public static void loadCenterCrop(Context context, String url, ImageView imageView, int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}

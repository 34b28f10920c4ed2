/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served here): lays the activity out under
 * a transparent status bar, with dark status-bar icons where the system has them (before API 23
 * the bar is tinted black by the given alpha instead), applies the soft-input mode and, with
 * keyboardEnable (API 21 and up), pads the content by the keyboard height so adjustResize still
 * works.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity mActivity;
    private boolean mDarkFont;
    private float mDarkAlpha;
    private boolean mKeyboardEnable;
    private int mKeyboardMode = -1;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont, float alphaIfUnsupported) {
        mDarkFont = darkFont;
        mDarkAlpha = alphaIfUnsupported;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int softInputMode) {
        mKeyboardMode = softInputMode;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            int color = Color.TRANSPARENT;
            if (mDarkFont && Build.VERSION.SDK_INT >= 23) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (mDarkFont) {
                color = Color.argb((int) (mDarkAlpha * 255), 0, 0, 0);
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            window.getDecorView().setSystemUiVisibility(flags);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (mKeyboardMode != -1) {
            window.setSoftInputMode(mKeyboardMode);
        }
        if (mKeyboardEnable && Build.VERSION.SDK_INT >= 21) {
            window.getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View decor, WindowInsets insets) {
                    // A bottom inset of more than a fifth of the screen is the keyboard, not a
                    // navigation bar.
                    int bottom = insets.getSystemWindowInsetBottom();
                    int keyboard = bottom > decor.getResources().getDisplayMetrics().heightPixels / 5 ? bottom : 0;
                    View content = decor.findViewById(android.R.id.content);
                    if (content != null && content.getPaddingBottom() != keyboard) {
                        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                                content.getPaddingRight(), keyboard);
                    }
                    return decor.onApplyWindowInsets(insets);
                }
            });
        }
    }
}

/*
 * Stand-in for SuperTextView (com.coorchice.library, not served here): a TextView on a filled
 * rounded background. A plain colour background from XML becomes the fill; a shape background
 * keeps its corners. setSolid changes the fill.
 */
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            setSolid(((ColorDrawable) getBackground()).getColor());
        }
    }

    public SuperTextView setSolid(int color) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            GradientDrawable fill = new GradientDrawable();
            fill.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            fill.setColor(color);
            setBackgroundDrawable(fill);
        }
        return this;
    }
}

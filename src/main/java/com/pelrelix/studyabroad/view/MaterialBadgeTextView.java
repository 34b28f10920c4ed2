/*
 * Styles a TextView as a badge when it is built: centred white text over a rounded red
 * GradientDrawable, unless the XML already gave it a background. setHighLightMode switches to an
 * oval background and makes onMeasure report a fixed square, ignoring the parent's specs and the
 * text. No call turns that mode off again.
 */
package com.pelrelix.studyabroad.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread badge: a red pill with white text. setHighLightMode() turns it into a plain red dot
 * (8dp, no text), as used for unread notices.
 */
public class MaterialBadgeTextView extends AppCompatTextView {
    private static final int BADGE_COLOR = 0xFFFF3B30;
    private boolean mHighLightMode;

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // A background from the layout XML is kept.
        if (getBackground() == null) {
            GradientDrawable pill = new GradientDrawable();
            pill.setColor(BADGE_COLOR);
            // A 100dp radius is more than half the height of any badge-sized view, so the ends
            // draw as full round caps.
            pill.setCornerRadius(100 * getResources().getDisplayMetrics().density);
            setBackground(pill);
        }
    }

    public void setHighLightMode() {
        mHighLightMode = true;
        // Clearing the text keeps digits from being drawn inside the dot.
        setText("");
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(BADGE_COLOR);
        setBackground(dot);
        // requestLayout makes onMeasure run again, so the view shrinks to the dot size.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHighLightMode) {
            // e.g. density 2.75 gives round(22.0) = 22px; setMeasuredDimension ignores both
            // MeasureSpecs, so even an exact size from the parent is overridden.
            int size = Math.round(8 * getResources().getDisplayMetrics().density);
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

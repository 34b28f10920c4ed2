/*
 * Stand-in for SwitchView (ch.ielse.view, not served here): a drawn on/off switch. A tap with a
 * listener set only asks it (toggleToOn when off, toggleToOff when on) and leaves the state to the
 * caller; without a listener the tap flips it. setOpened sets the state at once, toggleSwitch
 * slides to it; neither calls the listener.
 */
package ch.ielse.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;
    /** Thumb position, 0 = off, 1 = on. */
    private float mFraction;
    private ValueAnimator mAnimator;
    private OnStateChangedListener mListener;

    /**
     * The attributes go only to View, so any colour or starting-state settings in the layout XML
     * have no effect here. The library's SwitchView reads its own attributes for these.
     */
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    public void setOpened(boolean opened) {
        if (mAnimator != null) mAnimator.cancel();
        mOpened = opened;
        mFraction = opened ? 1 : 0;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        if (mAnimator != null) mAnimator.cancel();
        mOpened = opened;
        mAnimator = ValueAnimator.ofFloat(mFraction, opened ? 1 : 0).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (mListener == null) {
            toggleSwitch(!mOpened);
        } else if (mOpened) {
            mListener.toggleToOff(this);
        } else {
            mListener.toggleToOn(this);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = h / 2;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        int off = Color.parseColor("#E3E3E3"), on = Color.parseColor("#4EBB7F");
        mPaint.setColor(mFraction >= 0.5f ? on : off);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float cx = mRect.left + radius + (w - 2 * radius) * mFraction;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, mRect.centerY(), radius - 2 * getResources().getDisplayMetrics().density, mPaint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}

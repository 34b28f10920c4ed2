package com.pelrelix.studyabroad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A horizontal pile of cards, one per adapter item. The front card sits at the left; up to three
 * of the following cards peek out behind it to the right, each a step smaller. Cards already
 * passed slide out to the left. A horizontal fling moves by one card (to the left for the next
 * one), a tap on a card behind brings it to the front, and a tap on the front card is reported
 * through Adapter.onItemClick. Adapter.displaying is called for each new front card, and once after
 * notifyDataSetChanged (posted, so listeners set right after it still get it).
 */
public class PileLayout extends ViewGroup {
    private static final int VISIBLE_BEHIND = 3;
    private static final float SCALE_STEP = 0.1f;
    /** Share of the width a card takes at most; the rest is left for the cards behind. */
    private static final float CARD_WIDTH_RATIO = 0.75f;

    private Adapter mAdapter;
    private int mCurrent;
    private float mStep;
    private final GestureDetector mGestureDetector;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    setCurrent(velocityX < 0 ? mCurrent + 1 : mCurrent - 1);
                    return true;
                }
                return false;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every card from the adapter and shows the first one in front.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        mCurrent = 0;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            View card = inflater.inflate(mAdapter.getLayoutId(), this, false);
            addView(card);
            mAdapter.bindView(card, i);
        }
        // The front card must be drawn last, so the drawing order follows the distance from it.
        setChildrenDrawingOrderEnabled(true);
        requestLayout();
        if (count > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null && mCurrent < mAdapter.getItemCount()) {
                        mAdapter.displaying(mCurrent);
                    }
                }
            });
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The passed cards first, then the cards behind from the farthest, and the front one last.
        if (i < mCurrent) {
            return i;
        }
        return childCount - 1 - (i - mCurrent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int cardSpec = MeasureSpec.makeMeasureSpec((int) (available * CARD_WIDTH_RATIO), MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(cardSpec, 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        int cardWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int top = getPaddingTop() + (innerHeight - h) / 2;
            child.layout(getPaddingLeft(), top, getPaddingLeft() + w, top + h);
            cardWidth = Math.max(cardWidth, w);
        }
        // Each card behind shows this much more of itself to the right of the one before it.
        mStep = Math.max(available - cardWidth, 0) / (float) VISIBLE_BEHIND;
        applyPositions(false);
    }

    /**
     * Places every card for the current front index, animated or at once.
     */
    private void applyPositions(boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int k = i - mCurrent;
            float translationX;
            float scale;
            float alpha;
            if (k < 0) {
                translationX = -child.getWidth() - getPaddingLeft();
                scale = 1f;
                alpha = 0f;
            } else {
                int shown = Math.min(k, VISIBLE_BEHIND);
                translationX = shown * mStep;
                scale = 1f - shown * SCALE_STEP;
                alpha = k > VISIBLE_BEHIND ? 0f : 1f;
            }
            // Scaling around the right edge keeps the right side of each card visible.
            child.setPivotX(child.getWidth());
            child.setPivotY(child.getHeight() / 2f);
            if (animate) {
                child.animate().translationX(translationX).scaleX(scale).scaleY(scale).alpha(alpha)
                        .setDuration(250).start();
            } else {
                child.setTranslationX(translationX);
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setAlpha(alpha);
            }
        }
    }

    private void setCurrent(int index) {
        if (mAdapter == null || index < 0 || index >= getChildCount() || index == mCurrent) {
            return;
        }
        mCurrent = index;
        applyPositions(true);
        invalidate();
        mAdapter.displaying(mCurrent);
    }

    /**
     * The front card gets the click; otherwise the nearest visible card under the point comes to
     * the front.
     */
    private void onTap(float x, float y) {
        if (mAdapter == null) {
            return;
        }
        int last = Math.min(getChildCount() - 1, mCurrent + VISIBLE_BEHIND);
        for (int i = mCurrent; i <= last; i++) {
            View child = getChildAt(i);
            float scale = child.getScaleX();
            float left = child.getLeft() + child.getTranslationX() + child.getPivotX() * (1 - scale);
            float top = child.getTop() + child.getPivotY() * (1 - scale);
            if (x >= left && x <= left + child.getWidth() * scale && y >= top && y <= top + child.getHeight() * scale) {
                if (i == mCurrent) {
                    mAdapter.onItemClick(child, i);
                } else {
                    setCurrent(i);
                }
                return;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // All touches are handled here; the cards themselves are not interactive.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A mainly horizontal drag belongs to the pile, not to a vertical list around it.
                float dx = Math.abs(event.getX() - mDownX);
                if (dx > mTouchSlop && dx > Math.abs(event.getY() - mDownY) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Supplies the cards: a layout for every card, the number of cards, and how to fill one.
     */
    public static abstract class Adapter {

        public abstract int getLayoutId();

        public abstract int getItemCount();

        public void bindView(View view, int position) {
        }

        /**
         * The card at position is now in front.
         */
        public void displaying(int position) {
        }

        public void onItemClick(View view, int position) {
        }
    }
}

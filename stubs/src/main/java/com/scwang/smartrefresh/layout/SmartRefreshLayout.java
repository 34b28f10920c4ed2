/* Stand-in for SmartRefreshLayout 1.x (not served here under this package): a container for one
   scrolling content view that calls its refresh listener on a pull-down at the top and its
   load-more listener on a pull-up (or a scroll) at the bottom, written from this app's callers.
   No header or footer views: the content just follows the finger while pulled. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A refresh runs until finishRefresh() and a load-more until finishLoadMore(); neither starts while
 * the other runs. setNoMoreData(true) stops load-more until setNoMoreData(false) or the next
 * pull-to-refresh. Listeners are called synchronously on the UI thread.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = -1;

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int drag = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Reaching the bottom of a scrolled list loads more, as with the library's auto load-more.
        View target = scrollTarget();
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private boolean canRefresh() {
        return enableRefresh && refreshListener != null && !refreshing && !loading;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && loadMoreListener != null && !refreshing && !loading;
    }

    private void startRefresh() {
        if (canRefresh()) {
            refreshing = true;
            noMoreData = false;
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (canLoadMore()) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    /** The view whose scroll position decides whether a pull is at the top or the bottom. */
    private View scrollTarget() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    drag = dragDirection(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return drag != DRAG_NONE;
    }

    /** Which pull a move of dy starts, if any. */
    private int dragDirection(float dy) {
        View target = scrollTarget();
        if (dy > touchSlop && canRefresh() && (target == null || !target.canScrollVertically(-1))) {
            return DRAG_DOWN;
        }
        if (dy < -touchSlop && canLoadMore() && (target == null || !target.canScrollVertically(1))) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch (e.g. an empty content view): follow it from here.
                downY = ev.getY();
                drag = DRAG_NONE;
                return canRefresh() || canLoadMore();
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    drag = dragDirection(dy);
                }
                setContentOffset(drag == DRAG_NONE ? 0 : dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
                if (drag == DRAG_DOWN && dy >= triggerDistance) {
                    startRefresh();
                } else if (drag == DRAG_UP && -dy >= triggerDistance) {
                    startLoadMore();
                }
                drag = DRAG_NONE;
                setContentOffset(0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                drag = DRAG_NONE;
                setContentOffset(0);
                return true;
            default:
                return true;
        }
    }

    private void setContentOffset(float offset) {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
        }
    }
}

/*
 * A pull-to-refresh layout that lets a sideways swipe starting on a registered header view reach
 * that header instead of starting a refresh. On ACTION_DOWN it records the raw touch point and
 * whether it lies inside the header's on-screen rectangle. On each ACTION_MOVE it compares
 * horizontal and vertical travel with the touch slop. setListViewHeader must be called first; with
 * no header every gesture goes to the normal refresh handling.
 */
package com.zalrotro.common;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 下拉刷新布局
 * 在列表头部(轮播图)上横向滑动时不拦截,交给头部处理
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private View listViewHeader;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean downInHeader;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // touchSlop is the system's minimum travel before a move counts as a drag, scaled to
        // screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置列表头部
     */
    public void setListViewHeader(View header) {
        this.listViewHeader = header;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Raw screen coordinates are used because isInHeader compares them with the
                // header's global visible rectangle.
                downInHeader = isInHeader(downX, downY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getRawX() - downX);
                float dy = Math.abs(ev.getRawY() - downY);
                // Example with slop 8: a down in the header followed by a move of 30 px sideways
                // and 10 px down gives 30 > 8 and 30 > 10, so the move is not intercepted. A move
                // of 10 px sideways and 30 px down still reaches the refresh logic.
                if (downInHeader && dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isInHeader(float rawX, float rawY) {
        if (listViewHeader == null || !listViewHeader.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        // Returns false when no part of the header is on screen, for example after it has scrolled
        // away.
        if (!listViewHeader.getGlobalVisibleRect(rect)) {
            return false;
        }
        return rect.contains((int) rawX, (int) rawY);
    }
}

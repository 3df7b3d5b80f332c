/*
 * Draws an on/off switch as a rounded track with a round knob and toggles it by tap or horizontal
 * swipe. User actions go through changeByUser, which notifies ToggleCheckedListener only on a real
 * change, while setChecked and toggle only redraw. onMeasure asks for 50x30 dp unless the parent
 * forces other sizes.
 */
package com.zalrotro.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Checkable;

/**
 * 仿iOS开关
 * 点击切换,右划打开,左划关闭;用户切换时通知ToggleCheckedListener,
 * 代码调用setChecked时不通知
 */
public class IosLikeToggleButton extends View implements Checkable {
    private static final int ON_COLOR = 0xFF4CD964;
    private static final int OFF_COLOR = 0xFFE5E5E5;
    private static final int KNOB_COLOR = 0xFFFFFFFF;

    private boolean checked;
    private ToggleCheckedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Minimum horizontal move, in px, for a touch to count as a swipe instead of a tap.
     */
    private final int touchSlop;
    /**
     * x of the last ACTION_DOWN, used to measure the swipe on ACTION_UP.
     */
    private float downX;

    public IosLikeToggleButton(Context context) {
        this(context, null);
    }

    public IosLikeToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IosLikeToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setOnCheckedChangeListener(ToggleCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Equal values skip the redraw, and no listener is ever called from here.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * 用户切换,状态改变时通知监听
     */
    private void changeByUser(boolean newChecked) {
        // A swipe toward the current state changes nothing and sends no callback.
        if (checked != newChecked) {
            setChecked(newChecked);
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so any OnClickListener sees the new state.
        changeByUser(!checked);
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch takes no touches, so they pass on to other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Keeps scrolling parents from taking over the gesture while the finger moves
                // sideways.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // With a slop of 16px, dx 40 sets it on, dx -40 sets it off, and dx 5 counts as a
                // tap that flips the state.
                if (Math.abs(dx) > touchSlop) {
                    changeByUser(dx > 0);
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture leaves the state as it was.
                return true;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                getResources().getDisplayMetrics());
        // resolveSize honours EXACTLY and AT_MOST specs from the parent, so the 50x30 dp size is
        // only a request.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        paint.setColor(checked ? ON_COLOR : OFF_COLOR);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Example at h 30px: track radius 15, border 2, knob radius 13, centred at x 15 when off
        // and at w minus 15 when on.
        float border = h / 15f;
        float knobRadius = radius - border;
        float cx = checked ? w - radius : radius;
        paint.setColor(KNOB_COLOR);
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }
}

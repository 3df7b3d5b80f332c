/*
 * Scroll view that stops intercepting a drag once its summed horizontal movement since touch down
 * exceeds its summed vertical movement, leaving such drags to the child.
 */
package com.zalrotro.common.xListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
	private float lastX;
	private float lastY;
	private float accumulatedDx;
	private float accumulatedDy;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:{
			accumulatedDx = 0.0f;
			accumulatedDy = 0.0f;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			final float curX = ev.getX();
			final float curY = ev.getY();
			// Absolute steps are summed, so moves of (+10,+3) then (-8,+2) give dx 18 and dy 5,
			// and the child keeps the gesture.
			accumulatedDx += Math.abs(curX - lastX);
			accumulatedDy += Math.abs(curY-lastY);
			lastX = curX;
			lastY = curY;
			if (accumulatedDx > accumulatedDy){
				return false;
			}
			break;
		}
		}
		return super.onInterceptTouchEvent(ev);
	}
}

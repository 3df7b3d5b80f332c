/*
 * Adds pull-to-refresh to CustomScrollView. A header with an arrow, status text, progress bar and
 * last-refresh time sits above an inner view, hidden by a negative top padding equal to its
 * height. setInnerScrollLayout builds this and must run first, and setonRefreshListener turns the
 * touch handling on. Dragging down from the top moves the header by a third of the finger
 * distance. Releasing past the header height switches to REFRESHING and calls the listener, and
 * onRefreshComplete hides the header again.
 */
package com.zalrotro.common.xListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.utilis.DateUtil;

import java.util.Date;

public class ElasticScrollView extends CustomScrollView {

	/** 下拉状态 */
	private final static int PULL_To_REFRESH = 1;
	/** 释放立即刷新状态 */
	private final static int RELEASE_To_REFRESH = 0;
	/** 正在刷新状态 */
	private final static int REFRESHING = 2;
	/** refreshing完成或未刷新状态 */
	private final static int DONE = 3;
	private final static int LOADING = 4;

	private int state;

	private LinearLayout contentContainer;
	private LinearLayout headerView;

	private TextView statusText;
	private TextView timeText;
	private ProgressBar progressBar;

	/** 用于保证startY的值在一个完整的touch事件中只被记录一次 */
	private boolean touchStarted;
	private int headerWidth;
	private int headerHeight;

	/**
	 * Set while a move is handled in a pull state, so that move is consumed instead of scrolling
	 * the content.
	 */
	private boolean moved;

	// 下拉箭头的转180°动画
	private RotateAnimation rotateUp;
	// 下拉箭头的转0°动画
	private RotateAnimation rotateDown;

	private ImageView arrowImage;

	private RefreshListener refreshListener;
	private boolean refreshEnabled;
	/**
	 * Set on entering RELEASE_To_REFRESH, so a return to PULL_To_REFRESH plays rotateDown; cleared
	 * then and on finger up.
	 */
	private boolean arrowFlipped;
	private View innerScrollView;

	/**
	 * 如果继承于View，如果需要支持自定义属性，一定要多加入这个构造函数，否则，在布局小会报错。
	 * 
	 * @param context
	 * @param attrs
	 */
	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * ScrollView holds a single direct child, so this can run once per view, and addChild fails
	 * until it has.
	 */
	public void setInnerScrollLayout(Context context,View view) {
		this.innerScrollView = view;
		setupHeader(context);
	}

	public ElasticScrollView(Context context) {
		super(context);
	}

	private void setupHeader(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		contentContainer = new LinearLayout(context);
		contentContainer
				.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentContainer.setOrientation(LinearLayout.VERTICAL);

		headerView = (LinearLayout) inflater.inflate(
				R.layout.listview_header, null);
		arrowImage = (ImageView) headerView.findViewById(R.id.arrow_image);
		statusText = (TextView) headerView.findViewById(R.id.status_title_text);
		progressBar = (ProgressBar) headerView.findViewById(R.id.progress_bar);
		timeText = (TextView) headerView.findViewById(R.id.status_time_text);

		measureChild(headerView);

		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		
		// Minus the measured height pushes the whole header above the top, e.g. -60 for a 60px
		// header.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();
		contentContainer.addView(headerView);
		contentContainer.addView(innerScrollView);

		addView(contentContainer);

		// 添加动画
		rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		// Turns the arrow from 0 to -180 degrees in 250ms; fill-after keeps the final angle until
		// rotateDown turns it back in 200ms.
		rotateUp.setInterpolator(new LinearInterpolator());
		rotateUp.setDuration(250);
		rotateUp.setFillAfter(true);

		rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(new LinearInterpolator());
		rotateDown.setDuration(200);
		rotateDown.setFillAfter(true);

		state = DONE;

		refreshEnabled = false;
		moved = false;
	}

	/**
	 * Finger Y where the pull began, recorded once per gesture and only while the view is scrolled
	 * to the top.
	 */
	private int startY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!refreshEnabled) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only a touch at the top can start a pull; a drag that reaches the top later starts
			// counting in ACTION_MOVE.
			if (getScrollY() == 0 && !touchStarted) {
				touchStarted = true;
				startY = (int) event.getY();
				Log.i("ElasticScrollView","在down时候记录当前位置‘");
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release during a refresh changes nothing; touchStarted and arrowFlipped are reset
			// on every release.
			if (state == REFRESHING || state == LOADING) {

			} else if (state == PULL_To_REFRESH) {
				state = DONE;
				updateState();
				Log.i("ElasticScrollView", "由下拉刷新状态，到done状态");
			} else if (state == RELEASE_To_REFRESH) {
				state = REFRESHING;
				updateState();
				notifyRefresh();
				Log.i("ElasticScrollView", "由松开刷新状态，到done状态");
			}
			touchStarted = false;
			arrowFlipped = false;
			break;
		case MotionEvent.ACTION_MOVE:
			final int curY = (int) event.getY();
			if (!touchStarted && getScrollY() == 0) {
				Log.i("ElasticScrollView","在move时候记录下位置");
				touchStarted = true;
				startY = curY;
			}
			if (state == REFRESHING || !touchStarted || state == LOADING) {
				break;
			}
			// 头部的padding按手指移动距离的1/3变化
			if (state == RELEASE_To_REFRESH) {
				moved = true;
				if (((curY - startY) / 3) < headerHeight && (curY - startY) > 0) {
					state = PULL_To_REFRESH;
					updateState();
					Log.i("ElasticScrollView", "由松开刷新状态转变到下拉刷新状态");
				} else if (curY - startY <= 0) {
					state = DONE;
					updateState();
					Log.i("ElasticScrollView", "由松开刷新状态转变到done状态");
				}
			}
			if (state == PULL_To_REFRESH) {
				moved = true;
				// With a 60px header, a 150px pull gives 50, still below 60, so the state stays
				// PULL_To_REFRESH; 200px gives 66 and switches to RELEASE_To_REFRESH.
				if (((curY - startY) / 3) >= headerHeight) {
					state = RELEASE_To_REFRESH;
					arrowFlipped = true;
					updateState();
					Log.i("ElasticScrollView", "由done或者下拉刷新状态转变到松开刷新");
				} else if (curY - startY <= 0) {
					state = DONE;
					updateState();
					Log.i("ElasticScrollView", "由DOne或者下拉刷新状态转变到done状态");
				}
			}
			// A downward drag from DONE enters PULL_To_REFRESH, but moved is not set, so this
			// event still reaches the scroll view.
			if (state == DONE) {
				if (curY - startY > 0) {
					state = PULL_To_REFRESH;
					updateState();
				}
			}
			// In PULL_To_REFRESH the padding stays below 0, e.g. -60 + 150/3 = -10; in
			// RELEASE_To_REFRESH it goes past 0 and stretches the header.
			if (state == PULL_To_REFRESH) {
				headerView.setPadding(0, -1 * headerHeight + (curY - startY)
						/ 3, 0, 0);
			}
			if (state == RELEASE_To_REFRESH) {
				headerView.setPadding(0, (curY - startY) / 3 - headerHeight, 0,
						0);
			}

			if (moved) {
				moved = false;
				return true;
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	// 当状态改变时候，调用该方法，以更新界面
	private void updateState() {
		switch (state) {
		// DONE hides the header with the negative padding again; REFRESHING sets the padding to 0
		// so the header stays fully shown.
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			statusText.setText(R.string.pull_to_refresh);

			break;
		case PULL_To_REFRESH:
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			// 是由RELEASE_To_REFRESH状态转变来的
			if (arrowFlipped) {
				arrowFlipped = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateDown);
				statusText.setText(R.string.pull_to_refresh);
			} else {
				statusText.setText(R.string.pull_to_refresh);
			}

			break;
		case RELEASE_To_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);

			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateUp);

			statusText.setText(R.string.release_to_refresh);
			break;
		case REFRESHING:
			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			statusText.setText(R.string.refreshing);
			break;
		}
	}

	/**
	 * 此处是“估计”headView的width以及height
	 * 
	 * @param child
	 */
	private void measureChild(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// Without a positive size in the layout params, both specs are unspecified and the header
		// measures to its content; a positive width or height is used exactly.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 为外界提供的设置可刷新的监听器的方法
	 */
	public void setonRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		// Any call, even with null, turns the pull handling on.
		refreshEnabled = true;
	}

	/**
	 * 下拉刷新完成之后，需要调用此方法，重置该控件的状态
	 */
	public void onRefreshComplete() {

		// The time text is stamped with the current time, and the view scrolls back to the top.
		state = DONE;
		timeText.setText(DateUtil.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
		updateState();
		invalidate();

		scrollTo(0, 0);
	}

	/**
	 * 通知外界的刷新监听器去刷新数据
	 */
	private void notifyRefresh() {
		if (null != refreshListener) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * Appends after the inner view; in the index variant, the header counts as child 0.
	 */
	public void addChild(View view){
		contentContainer.addView(view);
		
	}
	public void addChild(View view, int index){
		contentContainer.addView(view, index);		
	}
}

/*
 * Extends ListView with a footer that shows the paging state and asks a listener for more data
 * when the list is scrolled to its end. loadState drives it: 1 means more can load, 2 means no
 * more, and 3 means a load is running. The list itself only moves the state from 1 to 3, when it
 * calls onLoadMore. The owner must answer with showLoadMore, doneMore or noMoreData, or the list
 * never asks again. The footer height switches between a fixed loading height, a small fixed
 * height and a height computed to fill an otherwise empty list.
 */
package com.zalrotro.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrotro.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener{
    private Context context;
    private View footerView;
    private TextView footerText;
    private LinearLayout footerLayout;
    private ProgressBar footerProgressBar;

    /**
     * Starts at 2, so no load is requested until the owner calls showLoadMore or doneMore.
     */
    private int loadState = 2;//加载的状态，1是已加载，2是没有更多，3是还在加载过程中

    private int smallFooterHeight;//footer的高度最小态
    private int loadingFooterHeight;//footer的高度加载态
    private int noMoreFooterHeight;//footer的高度无更多态

    private boolean averageHeight;//是否设置 头部和底部均分 view的高度

    private OnLoadMoreListener loadMoreListener;

    public LoadMoreListView(Context context) {
        super(context);
        this.context = context;
        initFooter(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFooter(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initFooter(context);
    }


    private void initFooter(Context context) {
        // 20dp and 50dp, converted to pixels for the screen's density.
        smallFooterHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources()
                .getDisplayMetrics());
        loadingFooterHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources()
                .getDisplayMetrics());
        footerView = View.inflate(context, R.layout.common_loading_progress, null);
        footerProgressBar = (ProgressBar) footerView
                .findViewById(R.id.common_pull_to_refresh_progress);
        footerText = (TextView) footerView.findViewById(R.id.common_pull_to_refresh_text);
        footerLayout = (LinearLayout) footerView.findViewById(R.id.common_loading_layout);
        // The footer is added before any adapter is set, so ListView wraps the adapter and counts
        // the footer as an item. The footer stays hidden until a state method shows it.
        this.addFooterView(footerView);
        footerView.setVisibility(GONE);
        setOnScrollListener(this);

        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int lastVisibleItem = firstVisibleItem + visibleItemCount;
        if (lastVisibleItem == totalItemCount) {
            if (loadState == 2 || loadState == 3) {// 没有更多数据了，或者已经在提交请求
                ;
            } else if (loadState == 1) {// 去提交请求
                ListAdapter adapter = view.getAdapter();
                // Counts the headers plus the one footer. The wrapped adapter's count must exceed
                // this, meaning at least one data row exists, before a load is triggered.
                int viewNums = getHeaderViewsCount() + 1;
                if (adapter != null && adapter.getCount() > viewNums)
                    triggerLoadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    public void setOnLoadMoreListViewListener(OnLoadMoreListener l) {
        loadMoreListener = l;
    }


    public void setAverageHeight(boolean averageHeight) {
        this.averageHeight = averageHeight;
    }

    private void triggerLoadMore() {
        if (loadMoreListener != null) {
            // Set before calling the listener, so further scroll events during the same fling do
            // not request again.
            loadState = 3;
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * 当前正在加载完成的状态，1是已加载，2是没有更多，3是还在加载过程中
     */
    public void doneMore() {
        // Unlike showLoadMore, this leaves the footer's text, progress bar and height as they are.
        loadState = 1;
        footerView.setVisibility(VISIBLE);
    }

    /**
     * 显示加载更多
     */
    public void showLoadMore() {
        loadState = 1;
        footerView.setVisibility(VISIBLE);
        footerLayout.setVisibility(VISIBLE);
        if (footerProgressBar != null)
            footerProgressBar.setVisibility(VISIBLE);
        // Keeps the current footer height; the overload that takes text switches to the 50dp
        // loading height.
        footerText.setText(R.string.loadingText);
    }

    /**
     * 显示文字提示加载更多
     */
    public void showLoadMore(String text) {
        loadState = 1;
        footerView.setVisibility(VISIBLE);
        footerLayout.setVisibility(VISIBLE);
        if (footerProgressBar != null)
            footerProgressBar.setVisibility(VISIBLE);
        footerText.setText(text);
        setFooterLayoutHeight(1);
    }

    /**
     * 不显示加载更多
     *
     * @param text
     */
    public void noMoreData(String text) {
        // Only the text and the progress bar change; the footer height stays as it is.
        loadState = 2;
        footerView.setVisibility(View.VISIBLE);
        if (footerProgressBar != null)
            footerProgressBar.setVisibility(View.GONE);
        footerLayout.setVisibility(View.VISIBLE);
        footerText.setText(text);
    }

    /**
     * 不显示加载更多
     * 1.当只有头部view的时候高度等于列表高度减去头部高度
     * 2.当有数据的时候高度等于最小高度(自定义)
     */
    public void noMoreData() {
        loadState = 2;
        footerView.setVisibility(View.VISIBLE);
        if (footerProgressBar != null)
            footerProgressBar.setVisibility(View.GONE);
        footerLayout.setVisibility(View.VISIBLE);
        footerText.setText("");
        // If the wrapped adapter holds only the headers and the footer, there is no data and the
        // footer fills the rest of the list. For example, a list 1000px high with a first child
        // 400px high gives a 600px footer, or 300px with averageHeight. Otherwise the footer
        // shrinks to 20dp with no text.
        int viewNums = getHeaderViewsCount() + 1;
        noMoreFooterHeight = getHeight();
        if (getAdapter().getCount() == viewNums) {//只包含头部和底部
            if (getHeaderViewsCount() > 0) {
                View headView = getChildAt(0);
                if (headView != null) {//设置底部高度等于列表高度-头部高度
                    noMoreFooterHeight = getHeight() - headView.getHeight();
                }
            }
            footerText.setText(R.string.listLoadNoMoreText);
            setFooterLayoutHeight(3);
        } else {//非只有头部和底部的情况
            setFooterLayoutHeight(2);
        }
    }

    /**
     * 设置footer高度
     *
     * @param i 1:正在加载中的高度
     *          2:最小高度
     *          3:除了头部、底部，其余view的高度，都均分到头部和底部
     */
    public void setFooterLayoutHeight(int i) {
        // The cast requires footerLayout's parent in the footer layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) footerLayout
                .getLayoutParams();
        if (i == 1) {//正在加载的高度
            params.height = loadingFooterHeight;
        } else if (i == 2) {//最小高度
            params.height = smallFooterHeight;
        } else {//除了头部、底部，其余view的高度，都均分到头部和底部
            if (averageHeight) {
                noMoreFooterHeight = noMoreFooterHeight / 2;
            }
            params.height = noMoreFooterHeight;
        }
        footerLayout.setLayoutParams(params);
    }

    public View getFooterView() {
        return footerView;
    }
}

/*
 * Shows one tab per ViewPager page, built from the adapter's page titles, or from icons when the
 * adapter implements PageIconProvider, inside a horizontally scrolling row. setViewPager must be
 * called first: it registers the page listener, records the selected page and builds the tabs
 * through notifyDataSetChanged. refreshTabs colours the selected tab, scrollToChild keeps a tab in
 * view, and onDraw paints an indicator under the tab at currentPosition, moved toward the next tab
 * by currentPositionOffset. currentPosition, currentPositionOffset and selectedPosition are
 * package-private, so any code in this package can update them before calling refreshTabs,
 * scrollToChild or invalidate.
 */
package com.zalrotro.common.page.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager的标签栏<br>
 * 每页一个标签,标签取自Adapter的PageTitle(Adapter实现PageIconProvider时为图片),
 * 当前页的标签下画指示线并随页面滑动
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_TEXT_COLOR = 0xFFEEB643;
    private static final int INDICATOR_COLOR = 0xFFEEB643;

    /**
     * The only child of this scroll view; holds one tab view per page in adapter order, so child
     * index equals page index.
     */
    LinearLayout tabsContainer;
    ViewPager pager;
    OnPageChangeListener delegatePageListener;
    /** 滑动中左侧页面的位置 */
    int currentPosition;
    /** 滑动偏移(0~1) */
    float currentPositionOffset;
    /** 选中的页面 */
    int selectedPosition;

    /**
     * A single instance is kept so setViewPager can remove it before adding it and never register
     * it twice on the same pager.
     */
    private final PageChangeListener pageListener = new PageChangeListener(this);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tabCount;
    private int indicatorHeight;
    private int tabPadding;
    /**
     * Gap in px left between the strip's left edge and a tab scrolled to by scrollToChild, except
     * when the target is the very first position.
     */
    private int scrollOffset;
    /**
     * Last x passed to scrollTo, so repeated calls with the same target skip the scroll.
     */
    private int lastScrollX;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the tab container to at least the strip's width, so weight-1 tabs share the
        // visible width when their content fits.
        setFillViewport(true);
        // Makes sure onDraw runs, since the indicator is painted there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(2);
        tabPadding = dp(12);
        scrollOffset = dp(52);
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 绑定ViewPager,ViewPager需已设置Adapter
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing first means calling setViewPager again with the same pager leaves one
        // registration, not two.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        selectedPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * 按Adapter的当前数据重建标签
     */
    public void notifyDataSetChanged() {
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        // Tabs are rebuilt from scratch, so a changed page count or titles are picked up in full.
        tabsContainer.removeAllViews();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            View tab;
            if (adapter instanceof PageIconProvider) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(((PageIconProvider) adapter).getPageIconResId(i));
                tab = icon;
            } else {
                TextView text = new TextView(getContext());
                CharSequence title = adapter.getPageTitle(i);
                // A null title becomes an empty tab rather than being passed to setText.
                text.setText(title == null ? "" : title);
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tab = text;
            }
            tab.setFocusable(true);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new TabClickListener(this, i));
            // Zero width with weight 1 splits the container's width equally between tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Applies the selected colour to the new tabs; selectedPosition may be past the new count,
        // in which case no tab is marked.
        refreshTabs();
        getViewTreeObserver().addOnGlobalLayoutListener(new StripLayoutListener(this));
    }

    /**
     * 刷新标签的选中状态
     */
    void refreshTabs() {
        for (int i = 0; i < tabCount; i++) {
            View tab = tabsContainer.getChildAt(i);
            // setSelected lets state-list drawables on the tab react, and text tabs also get an
            // explicit colour below.
            tab.setSelected(i == selectedPosition);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == selectedPosition ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            }
        }
    }

    /**
     * 滚动使该标签可见
     *
     * @param offset 在标签左边基础上的偏移(px)
     */
    void scrollToChild(int position, int offset) {
        // Guards getChildAt, which returns null for an index past the last tab.
        if (tabCount == 0 || position >= tabCount) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Example: position 0 with offset 0 scrolls to x 0; position 3 whose left edge is 300px
        // with offset 0 scrolls to 300 minus scrollOffset, leaving that gap before the tab.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before tabs exist or when currentPosition points past the last tab.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabCount) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // 滑动中时指示线在当前和下一个标签之间
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend: with offset 0.25, current left 0 and next left 100, the indicator's
            // left edge is 0.25*100 + 0.75*0 = 25px.
            left = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // The indicator sits on the bottom edge, indicatorHeight px tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}

/*
 * A horizontally scrolling strip of tabs, one per page, with an indicator line that slides under
 * the tabs as a ViewPager scrolls. setViewPager registers a listener that passes scroll position
 * and offset to onPagerScrolled and selections to onPagerSelected, then forwards each event to
 * delegatePageListener. setTitles rebuilds the tabs and wires their clicks back to the pager.
 * onDraw places the indicator from currentPosition and currentPositionOffset, while
 * selectedPosition only styles text; pager access goes through two overridable methods so a
 * subclass can drive the strip.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.lib.widget.databinding.LayoutTabItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * ViewPager 的标签栏：每页一个标签（layout_tab_item），当前页标签下画指示线，随翻页滑动
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds one child per tab in the same order as tabs, so a child index is a page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The bindings are kept so a tab's text and style can change after it is built.
     */
    private final List<LayoutTabItemBinding> tabs = new ArrayList<>();
    private final LinearLayout.LayoutParams defaultTabLayoutParams;
    private final LinearLayout.LayoutParams expandedTabLayoutParams;

    private ViewPager pager;
    /**
     * Package-private so the subclass's callback can forward events to it too.
     */
    ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * Page the pager reports as scrolling from; the offset below is the fraction, 0..1, moved
     * toward the next page.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * Page last selected; only the text styling reads it.
     */
    private int selectedPosition = 0;
    /**
     * Last x passed to scrollTo, so repeated scrolls to the same spot are skipped.
     */
    private int lastScrollX = 0;

    private int indicatorColor;
    private int underlineColor;
    private int dividerColor;
    private int textColor;
    private int selectedTextColor;
    private boolean shouldExpand;
    private boolean textAllCaps;
    private boolean selectedTextBold;
    private boolean indicatorIsShort;
    private int indicatorWidth;
    private int scrollOffset;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    private int dividerWidth;
    private int tabBackgroundResId;
    private int textStyle;
    /**
     * Text size of the selected tab relative to the others, e.g. 1.2.
     */
    private float selectedTextScale;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // fillViewport stretches the container to the full width, so expanded tabs can share the
        // width when they fit.
        setFillViewport(true);
        // View groups skip onDraw by default, and the indicator, underline and dividers are drawn
        // there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        textStyle = a.getInt(R.styleable.PagerSlidingTabStrip_android_textStyle, Typeface.NORMAL);
        indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, ContextCompat.getColor(context, R.color.red_neutral));
        underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, 0);
        dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, 0);
        // Unselected text colour comes from a colour resource, not from an attribute.
        textColor = ContextCompat.getColor(context, R.color.skin_text_color_1);
        // Selected text defaults to the indicator colour.
        selectedTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorTextColor, indicatorColor);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, (int) (3 * density));
        indicatorWidth = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorWidth, (int) (20 * density));
        indicatorIsShort = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIndicatorIsShort, false);
        underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, 0);
        dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, (int) (12 * density));
        tabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, (int) (16 * density));
        tabBackgroundResId = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, 0);
        shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, true);
        scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, (int) (52 * density));
        textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, false);
        selectedTextBold = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextIsBold, false);
        selectedTextScale = a.getFloat(R.styleable.PagerSlidingTabStrip_pstsCurrentTextScalingRatio, 1f);
        a.recycle();

        dividerWidth = (int) density;
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(dividerWidth);

        defaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Zero width with weight 1 splits the container's width equally between the tabs.
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
    }

    /**
     * 标签取自 adapter 的 getPageTitle
     */
    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        List<String> titles = new ArrayList<>();
        // A pager without an adapter gives an empty title list, so the strip has no tabs.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title gets an empty tab label.
            titles.add(title == null ? "" : title.toString());
        }
        setViewPager(pager, titles);
    }

    public void setViewPager(ViewPager pager, List<String> titles) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onPagerScrolled(position, positionOffset);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                onPagerSelected(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // When the pager settles, the strip snaps to the current item with no offset,
                    // clearing any partial scroll left from the last drag.
                    scrollToChild(pagerCurrentItem(), 0);
                }
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        setTitles(titles, pager.getCurrentItem());
    }

    /**
     * Page changes reach this listener after the strip has followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Holds a single listener; a new call replaces the previous one.
        this.delegatePageListener = listener;
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    /**
     * The text view of tab position.
     */
    public TextView getTitleView(int position) {
        // Throws IndexOutOfBoundsException for a position outside the built tabs.
        return tabs.get(position).tvTabName;
    }

    /**
     * 改第 position 个标签的文字
     */
    public void setPagerTitle(int position, String title) {
        // Positions outside the built tabs are ignored.
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).tvTabName.setText(textAllCaps ? title.toUpperCase(Locale.getDefault()) : title);
        }
    }

    /**
     * Builds one tab per title and selects current.
     */
    void setTitles(List<String> titles, int current) {
        // Old views and bindings are cleared first, so repeated calls replace the tabs instead of
        // adding to them.
        tabsContainer.removeAllViews();
        tabs.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.size(); i++) {
            // Inflated against the container so the layout's attributes resolve, but attached only
            // below with the chosen layout params.
            LayoutTabItemBinding tab = LayoutTabItemBinding.inflate(inflater, tabsContainer, false);
            String title = titles.get(i);
            tab.tvTabName.setText(textAllCaps && title != null ? title.toUpperCase(Locale.getDefault()) : title);
            tab.tvTabName.setGravity(Gravity.CENTER);
            // The message-count badge in the tab layout starts hidden.
            tab.tvMsgNum.setVisibility(View.GONE);
            View root = tab.getRoot();
            root.setFocusable(true);
            final int position = i;
            // Clicks go through setPagerCurrentItem, so a subclass can send them to its own pager.
            root.setOnClickListener(v -> setPagerCurrentItem(position));
            root.setPadding(tabPadding, 0, tabPadding, 0);
            if (tabBackgroundResId != 0) root.setBackgroundResource(tabBackgroundResId);
            tabsContainer.addView(root, i, shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);
            tabs.add(tab);
        }
        currentPosition = current;
        selectedPosition = current;
        currentPositionOffset = 0;
        updateTabStyles();
        // Child positions are unknown until layout, so the first scroll waits for the next global
        // layout, and the listener removes itself so it runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollToChild(currentPosition, 0);
            }
        });
    }

    int pagerCurrentItem() {
        return pager == null ? 0 : pager.getCurrentItem();
    }

    void setPagerCurrentItem(int position) {
        if (pager != null) pager.setCurrentItem(position);
    }

    void onPagerScrolled(int position, float positionOffset) {
        currentPosition = position;
        currentPositionOffset = positionOffset;
        // A pager with more pages than tabs can report a position past the last tab; the state is
        // still stored but no scroll happens.
        if (position < tabsContainer.getChildCount()) {
            // The pixel offset is a fraction of the current tab's width: offset 0.5 on a 200 px
            // tab scrolls 100 px past its left edge.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
        }
        invalidate();
    }

    void onPagerSelected(int position) {
        selectedPosition = position;
        updateTabStyles();
    }

    /**
     * Restyles every tab. Scaling with setScaleX and setScaleY leaves measured widths unchanged,
     * so the selected tab grows without re-laying out its neighbours.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabs.size(); i++) {
            LayoutTabItemBinding tab = tabs.get(i);
            boolean selected = i == selectedPosition;
            tab.tvTabName.setTextColor(selected ? selectedTextColor : textColor);
            int style = selected && selectedTextBold ? Typeface.BOLD : textStyle;
            tab.tvTabName.setTypeface(Typeface.create(Typeface.DEFAULT, style));
            float scale = selected ? selectedTextScale : 1f;
            tab.tvTabName.setScaleX(scale);
            tab.tvTabName.setScaleY(scale);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0 || position >= tabsContainer.getChildCount()) return;
        // Subtracting scrollOffset keeps the current tab that far from the left edge so part of
        // the previous tab stays visible. Only the first tab at rest scrolls to its own left edge:
        // a tab at 400 px with a 156 px scrollOffset gives 244.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        // HorizontalScrollView clamps scrollTo to its scroll range, so a negative value just pins
        // the strip to the start.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = tabsContainer.getChildCount();
        if (isInEditMode() || tabCount == 0) return;
        final int height = getHeight();

        // indicator line, moving between the current tab and the next while the pager scrolls
        View currentTab = tabsContainer.getChildAt(Math.min(currentPosition, tabCount - 1));
        // The Math.min above keeps a position past the last tab on the last tab.
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Interpolates only while a next tab exists; at offset 0 the line sits exactly under the
        // current tab.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend of the two tabs' edges: offset 0.25 between lefts of 0 and 200 px gives
            // 50 px.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        // A short indicator keeps the interpolated centre but takes the fixed indicatorWidth.
        if (indicatorIsShort) {
            float center = (lineLeft + lineRight) / 2;
            lineLeft = center - indicatorWidth / 2f;
            lineRight = center + indicatorWidth / 2f;
        }
        rectPaint.setColor(indicatorColor);
        // The line sits on the bottom edge, and a radius of half its height rounds its ends.
        canvas.drawRoundRect(lineLeft, height - indicatorHeight, lineRight, height,
                indicatorHeight / 2f, indicatorHeight / 2f, rectPaint);

        if (underlineHeight > 0) {
            rectPaint.setColor(underlineColor);
            // The underline spans the whole container, including tabs scrolled out of view.
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        }

        if (dividerColor != 0) {
            dividerPaint.setColor(dividerColor);
            // Draws one divider between each pair of neighbouring tabs, inset by dividerPadding at
            // the top and bottom.
            for (int i = 0; i < tabCount - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
            }
        }
    }
}

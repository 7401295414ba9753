/*
 * A row of equal-width text tabs that follows a ViewPager. setTabTitles builds one weighted
 * TextView per title. setViewPager links the tabs and pager both ways: a tap changes the page, and
 * a page change recolours the tabs. currentPosition and positionOffset are shared with onDraw,
 * which places the dividers and an underline. Scroll callbacks update only those two fields and
 * redraw, so the underline slides between tabs while the text colours change only when a page is
 * selected.
 */
package com.garsano.maozhuake.general.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.R;

import java.util.List;

/**
 * 与 ViewPager 联动的标签栏：一排等宽的文字标签，当前标签高亮，底部一条下划线跟着翻页移动，
 * 标签之间有竖分割线。点标签切换 ViewPager 的页面，翻页时高亮对应标签。
 * 属性（R.styleable.TabsContainer）：tabsItemColorNormal / tabsItemColorHighlight 文字颜色，
 * bottomLineHeight / bottomLineColor 下划线，dividerColor / dividerPadding 分割线（上下留白）。
 */
public class TabsContainer extends LinearLayout {
    private int colorNormal;
    private int colorHighlight;
    private int bottomLineHeight;
    private int dividerPadding;
    private final Paint linePaint = new Paint();
    private final Paint dividerPaint = new Paint();

    private ViewPager viewPager;
    /** 当前（翻页中为左边那一页）的位置，以及向下一页滑过的比例 */
    private int currentPosition = 0;
    private float positionOffset = 0f;

    public TabsContainer(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public TabsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout normally skips drawing itself, so without this line onDraw would not be
        // called and no dividers or underline would appear.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabsContainer);
        colorNormal = a.getColor(R.styleable.TabsContainer_tabsItemColorNormal,
                getResources().getColor(R.color.txt));
        colorHighlight = a.getColor(R.styleable.TabsContainer_tabsItemColorHighlight,
                getResources().getColor(R.color.theme));
        bottomLineHeight = a.getDimensionPixelSize(R.styleable.TabsContainer_bottomLineHeight, dp(2));
        linePaint.setColor(a.getColor(R.styleable.TabsContainer_bottomLineColor, colorHighlight));
        dividerPaint.setColor(a.getColor(R.styleable.TabsContainer_dividerColor,
                getResources().getColor(R.color.line)));
        dividerPadding = a.getDimensionPixelSize(R.styleable.TabsContainer_dividerPadding, dp(12));
        a.recycle();
        // A 1 px divider.
        dividerPaint.setStrokeWidth(1);
    }

    /**
     * Converts dp to pixels for this display, truncating toward zero.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** 设置标签文字，每个标题一个标签 */
    public void setTabTitles(List<String> titles) {
        // Replaces any previous tabs, so calling this method again rebuilds the whole row.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(0, dp(12), 0, dp(12));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        // With a pager attached, the highlight is updated by the pager's
                        // onPageSelected callback rather than here.
                        viewPager.setCurrentItem(position);
                    } else {
                        select(position, 0f);
                    }
                }
            });
            // A zero width with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the previously selected position highlighted after the tabs are rebuilt.
        select(currentPosition, 0f);
    }

    /** 绑定 ViewPager，并切到 position 页 */
    public void setViewPager(ViewPager pager, int position) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Only the underline position changes while scrolling; the text colours stay as
                // they are until select is called.
                currentPosition = position;
                positionOffset = offset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position, 0f);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pager.setCurrentItem(position);
        // Applies the highlight and underline at once, without waiting for a callback from the
        // pager.
        select(position, 0f);
    }

    private void select(int position, float offset) {
        currentPosition = position;
        positionOffset = offset;
        // Assumes every child is a TextView, as setTabTitles creates.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? colorHighlight : colorNormal);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        // 标签之间的竖分割线
        for (int i = 0; i < count - 1; i++) {
            float x = getChildAt(i).getRight();
            canvas.drawLine(x, dividerPadding, x, height - dividerPadding, dividerPaint);
        }
        // 下划线：在当前标签与下一个标签之间按翻页比例移动
        View tab = getChildAt(Math.min(currentPosition, count - 1));
        float left = tab.getLeft();
        float right = tab.getRight();
        if (positionOffset > 0f && currentPosition < count - 1) {
            View next = getChildAt(currentPosition + 1);
            // Linear interpolation toward the next tab: from a tab spanning 200 to 400 px with an
            // offset of 0.25, the next tab spans 400 to 600 px, so the underline spans 250 to 450
            // px.
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        // The underline runs along the bottom edge, bottomLineHeight pixels tall.
        canvas.drawRect(left, height - bottomLineHeight, right, height, linePaint);
    }
}

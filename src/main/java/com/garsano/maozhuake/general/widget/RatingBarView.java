/*
 * A horizontal row of starCount ImageViews that acts as a tap-to-rate control. The constructor
 * reads size, count and images from the styled attributes, with defaults of 24dp, 5 and two
 * drawables. It then adds one clickable star per position. Each tap calls setStar, which clamps
 * the count into selectedCount and repaints every star as filled or empty. setStar reads back the
 * stars with getChildAt, so the stars must stay the only children, in order.
 */
package com.garsano.maozhuake.general.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garsano.maozhuake.R;

/**
 * 星级评分条：一排星星图片，点第 i 颗（从0数）就选中 i+1 颗；只亮着第一颗时再点它则清空。
 * 属性（R.styleable.RatingBarView）：starImageSize 星星边长，starCount 星星个数，
 * starEmpty / starFill 未选中 / 选中的图片（缺省 ic_rating_default / ic_rating_selected）。
 */
public class RatingBarView extends LinearLayout {
    private int starCount;
    private int starImageSize;
    private Drawable starEmpty;
    private Drawable starFill;
    /** 已选中的星星数 */
    private int selectedCount = 0;

    public RatingBarView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        starImageSize = a.getDimensionPixelSize(R.styleable.RatingBarView_starImageSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        starCount = a.getInt(R.styleable.RatingBarView_starCount, 5);
        starEmpty = a.getDrawable(R.styleable.RatingBarView_starEmpty);
        starFill = a.getDrawable(R.styleable.RatingBarView_starFill);
        a.recycle();
        if (starEmpty == null) {
            starEmpty = getResources().getDrawable(R.drawable.ic_rating_default);
        }
        if (starFill == null) {
            starFill = getResources().getDrawable(R.drawable.ic_rating_selected);
        }
        // The spacing is a quarter of the star size, so 24dp stars get a 6dp right margin.
        int gap = starImageSize / 4;
        for (int i = 0; i < starCount; i++) {
            final int index = i;
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(starImageSize, starImageSize);
            params.rightMargin = gap;
            star.setLayoutParams(params);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // 每颗星各用一份图片，避免共用同一个 Drawable 的状态
            star.setImageDrawable(starEmpty.getConstantState().newDrawable().mutate());
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With 5 stars, tapping index 2 selects 3 stars. Tapping the first star while
                    // exactly one is selected sets the count to 0.
                    if (index == 0 && selectedCount == 1) {
                        setStar(0, false);
                    } else {
                        setStar(index + 1, true);
                    }
                }
            });
            addView(star);
        }
    }

    /**
     * 设置选中的星星数
     * @param count 0 到 starCount
     * @param animation 选中的星星是否做一下放大动画
     */
    public void setStar(int count, boolean animation) {
        // The count is clamped to 0..starCount: with 5 stars, 7 becomes 5 and -1 becomes 0.
        selectedCount = Math.max(0, Math.min(count, starCount));
        for (int i = 0; i < starCount; i++) {
            ImageView star = (ImageView) getChildAt(i);
            Drawable d = i < selectedCount ? starFill : starEmpty;
            // Each star gets its own mutated copy of the drawable, so no two stars share drawable
            // state.
            star.setImageDrawable(d.getConstantState().newDrawable().mutate());
            // Only the filled stars animate, each scaling from 60% to full size around its centre
            // over 200 ms.
            if (animation && i < selectedCount) {
                ScaleAnimation scale = new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scale.setDuration(200);
                star.startAnimation(scale);
            }
        }
    }

    /** 已选中的星星数 */
    public int getStarCount() {
        // Returns the number of selected stars, not the total number of stars.
        return selectedCount;
    }
}

/*
 * A FrameLayout that wraps an Activity's window content so a rightward drag can dismiss the
 * Activity. attachToActivity moves the decor view's first child into this layout, then puts this
 * layout in its place. onInterceptTouchEvent watches the gesture from its down event and takes
 * over once the movement is clearly rightward. onTouchEvent then shifts the content with the
 * finger, and on release it either slides the content off and finishes the Activity or springs it
 * back.
 */
package com.garsano.maozhuake.general.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 右滑返回：attachToActivity 把 Activity 的整个内容搬进本布局，
 * 向右拖动时内容跟着手指移动，松手时超过宽度的三分之一就关闭 Activity，否则弹回。
 * 由 R.layout.swipebackbase 加载（根元素就是本类）。
 */
public class SwipeBackLayout extends FrameLayout {
    private Activity activity;
    private View contentView;
    /**
     * The system's scaled distance a finger must travel before a move counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set by onInterceptTouchEvent once the gesture qualifies, and cleared on a new down event or
     * on release.
     */
    private boolean dragging = false;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 接管 activity 的内容（在 setContentView 之后调用） */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view's first child holds the whole Activity content, so attachToActivity must
        // run after the content view is set.
        View decorChild = decor.getChildAt(0);
        // 窗口背景给内容，拖开时内容不透明
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        decorChild.setBackgroundResource(a.getResourceId(0, 0));
        a.recycle();
        // The child must be removed from the decor view before it is added here, because a View
        // can have only one parent.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // 明显向右的横向拖动才接管
                if (dx > touchSlop && dx > Math.abs(dy)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once this returns true, the remaining events of the gesture go to onTouchEvent instead
        // of the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before attachToActivity there is no content to move, so normal handling applies.
        if (contentView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The translation is clamped at 0, so the content cannot move left of its resting
                // place.
                contentView.setTranslationX(Math.max(0, event.getRawX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The content must be moved past a third of the width: on a 1080 px wide layout,
                // that is more than 360 px.
                if (contentView.getTranslationX() > getWidth() / 3f) {
                    // The content slides fully off to the right over 200 ms, and the Activity
                    // finishes only after the animation ends.
                    contentView.animate().translationX(getWidth()).setDuration(200).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    });
                } else {
                    contentView.animate().translationX(0).setDuration(200);
                }
                return true;
            default:
                return true;
        }
    }
}

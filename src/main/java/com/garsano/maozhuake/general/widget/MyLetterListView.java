/*
 * Draws the letters A to Z in equal-height cells and turns touches into letter callbacks.
 * onTouchEvent maps the touch y to a cell index, stores it in choose and sets touching. It calls
 * the listener only when the index changes. onDraw reads both fields to grey the background and
 * highlight the chosen letter. Lifting or cancelling the touch clears both fields and redraws.
 */
package com.garsano.maozhuake.general.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.garsano.maozhuake.R;

/**
 * 城市列表右侧的 A–Z 字母索引：按住或滑过一个字母时回调 onTouchingLetterChanged(字母)，
 * 字母与城市分组的 letter（大写首字母）一致。
 */
public class MyLetterListView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchingLetterChangedListener listener;
    /** 当前按住的字母，-1 为没有 */
    private int choose = -1;
    /**
     * True from ACTION_DOWN or ACTION_MOVE until ACTION_UP or ACTION_CANCEL; onDraw adds the grey
     * background only while it is set.
     */
    private boolean touching = false;
    private final Paint paint = new Paint();
    private int colorNormal;
    private int colorChoose;

    public MyLetterListView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorNormal = getResources().getColor(R.color.txt);
        colorChoose = getResources().getColor(R.color.theme);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            // 按住时加一层浅灰底色
            canvas.drawColor(Color.parseColor("#40000000"));
        }
        // Each letter gets 1/26 of the height: with a height of 520 px each cell is 20 px.
        float cell = getHeight() / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? colorChoose : colorNormal);
            paint.setFakeBoldText(i == choose);
            // Baseline that centres the glyph vertically in its cell. Ascent is negative, so
            // subtracting half of ascent plus descent moves the baseline below the cell middle.
            // For example, cell 2 of 20 px has its middle at 50.
            float y = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a height of 520, y = 45 gives 45 / 520 * 26 = 2.25, which truncates to 2, the
        // letter C. A y past the bottom gives 26 or more, and one far enough above the top gives a
        // negative index; the range check below ignores both.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                // The listener fires once per letter change, not on every move. An out-of-range
                // index keeps the previous choice.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                }
                // Redraws on every down or move event so the grey background shows even when the
                // letter has not changed.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                choose = -1;
                invalidate();
                return true;
            default:
                // Other actions are consumed as well.
                return true;
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}

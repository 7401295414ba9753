/*
 * Exercises the pull-to-refresh list, the single-choice tag layout and two countdown text views
 * under Robolectric. The pull helper builds a laid-out list, feeds it a synthetic DOWN, MOVE, UP
 * gesture and returns which refresh callbacks fired. The timer tests advance the main looper with
 * idleFor, then compare the displayed text and the events list, which the shared timerListener
 * fills in call order.
 */
package com.garsano.maozhuake.general.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.general.widget.flowlayout.FlowLayout;
import com.garsano.maozhuake.general.widget.flowlayout.TagAdapter;
import com.garsano.maozhuake.general.widget.flowlayout.TagFlowLayout;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.general.widget.timer.TimerEventListner;
import com.garsano.maozhuake.general.widget.timer.TimerTextView;
import com.garsano.maozhuake.general.widget.timer.TimerTextView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** 下拉刷新、标签单选、两种倒计时的行为 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {
    /**
     * Views are built on the application context, with no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test method gets a new instance, so events starts empty in each timer test.
     */
    private final List<String> events = new ArrayList<>();

    private final TimerEventListner timerListener = new TimerEventListner() {
        @Override
        public void onTimeOver(int flag) {
            // An over event is recorded as "over" plus the flag, and a notice as flag:milliseconds
            // left, e.g. 5:2000 for flag 5 with two seconds to go.
            events.add("over" + flag);
        }

        @Override
        public void onTimeNotice(int flag, long time) {
            events.add(flag + ":" + time);
        }
    };

    /** 空列表在 mode 下从 fromY 拉到 toY（600px，超过 touch slop 和松手刷新的高度）再松手，返回到达的回调 */
    private List<String> pull(PullToRefreshBase.Mode mode, float fromY, float toY) {
        // Each call builds a fresh list, so the six pulls in pullToRefreshFollowsMode share no
        // state.
        PullToRefreshListView ptr = new PullToRefreshListView(context);
        // With no rows the list is at its top and its bottom at once, so a pull in either
        // direction can start.
        ptr.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>()));
        ptr.setMode(mode);
        final List<String> calls = new ArrayList<>();
        ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("up");
            }
        });
        // The view is never attached to a window, so it is measured and laid out by hand at 480 by
        // 800 to give the touch handling real sizes.
        ptr.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ptr.layout(0, 0, 480, 800);
        long down = SystemClock.uptimeMillis();
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        for (int i = 0; i < actions.length; i++) {
            // All three events share the down time and are 50 ms apart at x 240. Only DOWN uses
            // fromY, so MOVE and UP both sit at toY, a 600 px jump in one move. Going 100 to 700
            // drags downward, a pull from the start; going 700 to 100 pulls from the end.
            MotionEvent ev = MotionEvent.obtain(down, down + i * 50, actions[i], 240, i == 0 ? fromY : toY, 0);
            ptr.dispatchTouchEvent(ev);
            ev.recycle();
        }
        // 下拉头部是列表的第一个 header 行，调用方据此把 position 减 1
        assertEquals(1, ptr.getRefreshableView().getHeaderViewsCount());
        // Any refresh the pull started is closed before the calls are returned.
        ptr.onRefreshComplete();
        return calls;
    }

    @Test
    public void pullToRefreshFollowsMode() {
        // PULL_FROM_START reacts only to the downward drag. BOTH reacts to either direction, with
        // the matching callback, and DISABLED reacts to neither.
        assertEquals(Collections.singletonList("down"), pull(PullToRefreshBase.Mode.PULL_FROM_START, 100, 700));
        assertEquals(Collections.emptyList(), pull(PullToRefreshBase.Mode.PULL_FROM_START, 700, 100));
        assertEquals(Collections.singletonList("down"), pull(PullToRefreshBase.Mode.BOTH, 100, 700));
        assertEquals(Collections.singletonList("up"), pull(PullToRefreshBase.Mode.BOTH, 700, 100));
        assertEquals(Collections.emptyList(), pull(PullToRefreshBase.Mode.DISABLED, 100, 700));
        assertEquals(Collections.emptyList(), pull(PullToRefreshBase.Mode.DISABLED, 700, 100));
    }

    private static void assertOnlyChecked(TagFlowLayout flow, int position) {
        // Each direct child of the flow is itself Checkable, a container that wraps the adapter's
        // TextView, so checked state is read from those children.
        for (int i = 0; i < flow.getChildCount(); i++) {
            assertEquals("tag " + i, i == position, ((Checkable) flow.getChildAt(i)).isChecked());
        }
    }

    @Test
    public void tagFlowLayoutSingleChoice() {
        TagFlowLayout flow = new TagFlowLayout(context);
        // The adapter returns a plain TextView for each tag, and the layout places each one inside
        // its own container child.
        TagAdapter<String> adapter = new TagAdapter<String>(Arrays.asList("移动", "联通", "电信")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(context);
                tv.setText(s);
                return tv;
            }
        };
        flow.setAdapter(adapter);
        final List<Integer> clicked = new ArrayList<>();
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                clicked.add(position);
                return true;
            }
        });

        // The listener is called for every click, including a repeat on the tag already checked,
        // so the three clicks are recorded in order.
        flow.getChildAt(0).performClick();
        assertOnlyChecked(flow, 0);
        flow.getChildAt(2).performClick();        // 选中移到另一个
        assertOnlyChecked(flow, 2);
        flow.getChildAt(2).performClick();        // 再点已选中的仍选中
        assertOnlyChecked(flow, 2);
        assertEquals(Arrays.asList(0, 2, 2), clicked);

        // setSelectedList on the adapter moves the selection from 2 to 1 without any click.
        adapter.setSelectedList(1);               // 预选
        assertOnlyChecked(flow, 1);
        // 标签 View 跟随容器的 state_checked（选中的背景和文字颜色）
        int[] state = ((ViewGroup) flow.getChildAt(1)).getChildAt(0).getDrawableState();
        assertTrue(Arrays.stream(state).anyMatch(s -> s == android.R.attr.state_checked));
    }

    @Test
    public void timerTextViewCountsDownThenRestores() {
        TimerTextView tv = new TimerTextView(context);
        tv.setText("获取验证码");
        // The countdown is 3000 ms with flag 5. The text switches at once to 3秒, and the view
        // stays disabled until the end.
        tv.set2Time(3000, 5);
        tv.addObserve(timerListener);
        assertEquals("3秒", tv.getText().toString());
        assertFalse(tv.isEnabled());

        // After one second the text reads 2秒; two seconds later the original text and the enabled
        // state come back.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2秒", tv.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("获取验证码", tv.getText().toString());
        assertTrue(tv.isEnabled());
        // Notices arrive for 2000 and 1000 ms left, with none for the starting 3000 or for 0,
        // followed by one over event.
        assertEquals(Arrays.asList("5:2000", "5:1000", "over5"), events);
    }

    @Test
    public void timerTextView2ShowsRemainingTimeAndEnds() {
        TimerTextView2 tv = new TimerTextView2(context);
        // ((26·60+5)·60+9)·1000 is 93,909,000 ms. The text shows only 1天2小时, and 65 s shows 1分5秒:
        // two units each time, wrapped in the prefix and suffix.
        tv.setTime(((26 * 60 + 5) * 60 + 9) * 1000L, "还剩", " 自动关闭", 2, 0);   // 1天2小时5分9秒
        assertEquals("还剩1天2小时 自动关闭", tv.getText().toString());
        tv.setTime(65 * 1000L, "请于 ", " 内修改申请", 2, 0);
        assertEquals("请于 1分5秒 内修改申请", tv.getText().toString());

        // This countdown uses flag 7. No event carries flag 0, so the two earlier setTime calls
        // send nothing to the listener added here.
        tv.setTime(2000, "如果 ", " 内客服未处理", 2, 7);
        tv.addObserve(timerListener);
        assertEquals("如果 2秒 内客服未处理", tv.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("如果 1秒 内客服未处理", tv.getText().toString());
        // Unlike TimerTextView, the text stays at 0秒 with its prefix and suffix after the end. The
        // extra idle seconds add no events: there is one notice at 1000 ms and one over event.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("如果 0秒 内客服未处理", tv.getText().toString());
        assertEquals(Arrays.asList("7:1000", "over7"), events);
    }
}

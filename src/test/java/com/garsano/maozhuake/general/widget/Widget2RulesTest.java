/*
 * Drives four custom widgets inside a Robolectric activity and checks what their listeners report.
 * setUp builds a fresh activity before each test. The anonymous listeners write into the reported
 * fields, and each assertion reads those fields after a simulated click or call, so a listener
 * that never fires leaves the field at its default and fails the check.
 */
package com.garsano.maozhuake.general.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.maozhuake.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** RadioGroupCustom、RatingBarView、DialogiOS、PopupWindowiOS 的行为 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Widget2RulesTest {
    /**
     * Views are created with this activity as their context, and the pop-up test also sets its
     * content view.
     */
    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so these fields start at 0 and null in every test.
     */
    private int reportedId;
    private int reportedPosition;
    private String reportedItem;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** 每个按钮各在一行（像 linear_pay_* 里的 tbtn_pay_*）：选中一个取消另一个，并报告它的 id */
    @Test
    public void radioGroupCustomChecksOneNestedButton() {
        // Each button sits inside its own LinearLayout, so the group has to find buttons that are
        // not its direct children, which the platform RadioGroup does not track.
        RadioButton alipay = new RadioButton(activity);
        alipay.setId(R.id.tbtn_pay_alipay);
        RadioButton weixin = new RadioButton(activity);
        weixin.setId(R.id.tbtn_pay_weixin);
        LinearLayout row1 = new LinearLayout(activity);
        row1.addView(alipay);
        LinearLayout row2 = new LinearLayout(activity);
        row2.addView(weixin);
        RadioGroupCustom group = new RadioGroupCustom(activity);
        group.addView(row1);
        group.addView(row2);
        group.setOnCheckedChangeListener(new RadioGroupCustom.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupCustom g, int checkedId) {
                reportedId = checkedId;
            }
        });

        // Checking a button in code, without any click, is already reported through the listener.
        alipay.setChecked(true);
        assertEquals(R.id.tbtn_pay_alipay, reportedId);

        // A click on the second button must uncheck the first even though the two share no parent.
        weixin.performClick();
        assertTrue(weixin.isChecked());
        assertFalse(alipay.isChecked());
        assertEquals(R.id.tbtn_pay_weixin, reportedId);
    }

    /** 点第 i 颗星选中 i+1 颗；只亮第一颗时再点它清空；setStar 直接设定 */
    @Test
    public void ratingBarViewCountsChosenStars() {
        // With a null attribute set the bar still has five star children and none chosen.
        RatingBarView bar = new RatingBarView(activity, null);
        assertEquals(5, bar.getChildCount());
        assertEquals(0, bar.getStarCount());

        // setStar sets the count directly, with either flag. After that, clicking child i chooses
        // i + 1 stars, so child 2 gives 3.
        bar.setStar(5, true);
        assertEquals(5, bar.getStarCount());
        bar.getChildAt(2).performClick();
        assertEquals(3, bar.getStarCount());
        // Clicking child 0 while three stars are lit gives 1; clicking it again while it alone is
        // lit clears the count to 0.
        bar.getChildAt(0).performClick();
        assertEquals(1, bar.getStarCount());
        bar.getChildAt(0).performClick();
        assertEquals(0, bar.getStarCount());

        bar.setStar(4, false);
        assertEquals(4, bar.getStarCount());
    }

    /** 点一行报告它的位置和文字并关闭；GoneCancle 隐藏取消行 */
    @Test
    public void dialogiOSReportsClickedItem() {
        DialogiOS dialogiOS = new DialogiOS(activity)
                .setTitles(Arrays.asList("虚拟运营商", "中国移动", "中国联通"))
                .setTextSize(16)
                .setOnItemClickListener(new DialogiOS.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String item) {
                        reportedPosition = position;
                        reportedItem = item;
                    }
                });
        dialogiOS.show();
        // GoneCancle is called after show, and the cancel row is then read from the dialog that is
        // showing.
        dialogiOS.GoneCancle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());

        LinearLayout linear = (LinearLayout) dialog.findViewById(R.id.linear);
        // The loop clicks only the row whose text matches. The reported position 2 is that title's
        // index in the list given to setTitles.
        for (int i = 0; i < linear.getChildCount(); i++) {
            View child = linear.getChildAt(i);
            if (child instanceof TextView && "中国联通".equals(((TextView) child).getText().toString())) {
                child.performClick();
            }
        }
        assertEquals(2, reportedPosition);
        assertEquals("中国联通", reportedItem);
        // A row click also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    /** 底部菜单显示在界面的 parent 上，文字是颜色资源的颜色；点一行报告它的位置并关闭 */
    @Test
    public void popupWindowiOSShowsOverTheScreen() {
        // The activity's content view is given the id R.id.parent, the view the bottom menu is
        // shown on.
        RelativeLayout parent = new RelativeLayout(activity);
        parent.setId(R.id.parent);
        activity.setContentView(parent);
        new PopupWindowiOS(activity)
                .setTitles(Arrays.asList("拍照", "从相册选择"))
                .setTextColor(R.color.txt)
                .setOnItemClickListener(new PopupWindowiOS.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        reportedPosition = position;
                    }
                }).showAtBottom();
        // The window is read from the application shadow, which records the latest PopupWindow
        // shown.
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        int txt = activity.getResources().getColor(R.color.txt);
        TextView cancel = (TextView) popup.getContentView().findViewById(R.id.cancel);
        assertEquals(txt, cancel.getCurrentTextColor());
        // Item rows carry their index in the titles list as their view id, so id 1 is the second
        // title. Clicking it reports 1 and dismisses the menu.
        TextView album = (TextView) popup.getContentView().findViewById(1);
        assertEquals(txt, album.getCurrentTextColor());
        album.performClick();
        assertEquals(1, reportedPosition);
        assertFalse(popup.isShowing());
    }
}

/*
 * Starts the app under Robolectric from its launcher intent and checks the home screen's tab host.
 * The test resolves the launch component and builds HomeActivity with that intent. It then
 * compares the five tab labels and clicks tabs to see which fragment sits in the tab content
 * container.
 */
package com.garsano.maozhuake.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.TextView;

import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.belong.BelongFragment;
import com.garsano.maozhuake.section.convenience.ConvenienceFragment;
import com.garsano.maozhuake.section.home.HomeFragment;
import com.garsano.maozhuake.section.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts: the launcher is HomeActivity under MZKApplaciton, with its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Test
    public void launcherOpensHomeWithFiveTabs() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MZKApplaciton);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so the tab host and its
        // views exist before they are read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(android.R.id.tabhost);
        String[] labels = {"首页", "便民", "归属地", "消息", "我的"};
        assertEquals(5, tabs.getTabWidget().getTabCount());
        for (int i = 0; i < 5; i++) {
            TextView label = (TextView) tabs.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tv_text);
            assertEquals(labels[i], label.getText().toString());
        }

        // Indexed by tab. The 消息 slot is null because index 3 is left out of the loop and tested
        // on its own below.
        Class<?>[] fragments = {HomeFragment.class, ConvenienceFragment.class, BelongFragment.class, null,
                MineFragment.class};
        for (int i : new int[] {0, 1, 2, 4}) {
            tabs.getTabWidget().getChildTabViewAt(i).performClick();
            // Idling the main looper runs the fragment transaction the click queued; without it
            // findFragmentById could still return the previous tab's fragment.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
            assertNotNull(shown);
            assertEquals(fragments[i], shown.getClass());
            assertTrue(shown.isVisible());
        }

        // 消息 needs a logged-in user: a logged-out one is sent to log in and the tab stays
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        // The last tab clicked in the loop was 4, so a current tab of 4 shows that the 消息 click
        // did not switch tabs.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, tabs.getCurrentTab());
    }
}

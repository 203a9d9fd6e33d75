/*
 * Robolectric tests for the home screen and its clock view. They check the page count and password
 * views on a fresh install and with stored settings, the service the screen starts, and how many
 * worker threads the clock leaves after being attached twice.
 */
package com.zalletia.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zalletia.lockscreen.service.LockerService;
import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.view.ClockTimeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestCase {

    @Test
    public void freshInstallShowsTwoComponentsAndTheSetPasswordImage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper runs posted work before the page and indicator counts are read.
        ShadowLooper.idleMainLooper();
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.ll_point)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_psd_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lp_view).getVisibility());
        Intent service = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(LockerService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void storedPasswordAndThirdComponentShowThreePagesAndThePad() {
        // Any non-empty stored password is enough for the pad to replace the empty-password image,
        // and the flag adds a third page.
        SharedPreferencesHelper.getInstance().putString("encryptionPassword", "x");
        SharedPreferencesHelper.getInstance().putBoolean("isCheckThree", true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_psd_empty).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lp_view).getVisibility());
    }

    @Test
    public void clockAttachedAgainWithinOneSleepKeepsOneWorker() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Threads alive before the view exists are excluded, so only workers started by the clock
        // are counted, matched by a class name beginning with the view's class name.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ClockTimeView clock = new ClockTimeView(activity);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(clock);
        root.removeView(clock);
        // Attaching, detaching and attaching again back to back, then waiting 10.5 seconds, must
        // leave exactly one live worker.
        root.addView(clock);
        Thread.sleep(10500);
        long workers = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && !before.contains(t) && t.getClass().getName().startsWith(ClockTimeView.class.getName()))
                .count();
        // The view is detached before asserting so the test does not leave it attached whatever
        // the count.
        root.removeView(clock);
        assertEquals(1, workers);
    }
}

/*
 * Follows a wallpaper from the chooser through a wallpaper page and the detail screen to the
 * system wallpaper and the home background. It also checks that a failed download reports the
 * failure and broadcasts nothing, and how the ad helper acts before and after its stored timestamp
 * ages. Results arrive from background threads, so the tests poll through waitFor, which sleeps
 * and runs the main looper until a condition holds. Ad outcomes are read from the log, the banner
 * layout's children and the latest dialog.
 */
package com.zalletia.lockscreen;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.likebamboo.imagechooser.ui.MainActivity;
import com.google.gson.Gson;
import com.qq.e.ads.banner.BannerView;
import com.zalletia.lockscreen.entity.WallpaperData;
import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.ui.WallpaperChooseActivity;
import com.zalletia.lockscreen.ui.WallpaperDetailActivity;
import com.zalletia.lockscreen.ui.WallpaperPageActivity;
import com.zalletia.lockscreen.utils.AdsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAndAdsTest extends AppTestCase {

    /** Lets background threads (image loading, the unreachable switch server) finish their work. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 50 ms, about 20 seconds; idling the main looper each round
        // delivers what background threads posted to the UI thread.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Checks once more so a timeout fails the test instead of letting it run on with missing
        // state.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Looks at direct children only, so a banner nested inside another container is not found.
     */
    private static boolean hasBanner(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof BannerView) return true;
        }
        return false;
    }

    private static boolean adFailureLogged() {
        // Reads only entries logged under the AD_DEMO tag and recognises the interstitial failure
        // by its message prefix.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AD_DEMO")) {
            if (item.msg.startsWith("LoadInterstitialAd Fail")) return true;
        }
        return false;
    }

    @Test
    public void bundledWallpaperIsSetAndShownBehindTheHomeScreen() throws Exception {
        // Home is built first and kept alive because the test later reads the new wallpaper from
        // its background.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WallpaperChooseActivity choose = Robolectric.buildActivity(WallpaperChooseActivity.class).setup().get();
        GridView tiles = choose.findViewById(R.id.gridView);
        // Exactly two tiles: the first opens the gallery picker screen and the second a wallpaper
        // page, whose intent builds that page next.
        assertEquals(2, tiles.getAdapter().getCount());
        click(tiles.getChildAt(0).findViewById(R.id.iv_img));
        assertEquals(MainActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        click(tiles.getChildAt(1).findViewById(R.id.iv_img));
        Intent page = shadowOf(choose).getNextStartedActivity();

        WallpaperPageActivity pageActivity = Robolectric.buildActivity(WallpaperPageActivity.class, page).setup().get();
        final GridView list = pageActivity.findViewById(R.id.gridView);
        // The page fills its grid asynchronously, and three items are expected.
        waitFor(() -> list.getAdapter().getCount() == 3);
        // A GridView creates child views only during layout, so without this measure and the 480
        // by 800 layout, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        click(list.getChildAt(0));
        Intent detail = shadowOf(pageActivity).getNextStartedActivity();

        ActivityController<WallpaperDetailActivity> detailController = Robolectric.buildActivity(WallpaperDetailActivity.class, detail).setup();
        // The wallpaper menu item sets the system wallpaper in the background, so the next line
        // waits until a bitmap is set.
        shadowOf(detailController.get()).clickMenuItem(R.id.action_wallpaper);
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(home);
        waitFor(() -> shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap wallpaper = shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The same 72-pixel width on the set wallpaper and on home's background shows that home
        // displays the bitmap that was set.
        assertEquals(72, wallpaper.getWidth());
        BitmapDrawable background = (BitmapDrawable) home.findViewById(R.id.ll_wallpaper).getBackground();
        assertEquals(72, background.getBitmap().getWidth());
    }

    @Test
    public void failedDownloadHidesTheOverlaySaysSoAndSendsNoUpdate() throws Exception {
        // Gson builds the extra straight from JSON, with an image URL pointing at an asset path
        // that the test expects to fail to load.
        WallpaperData missing = new Gson().fromJson("{\"image_url\":\"assets://wallpaper/missing.png\"}", WallpaperData.class);
        final WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class,
                new Intent().putExtra("data", missing)).setup().get();
        final List<Intent> updates = new ArrayList<>();
        // Registered before the click so that any update broadcast sent during the failure would
        // be caught in the list.
        LocalBroadcastManager.getInstance(detail).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add(intent);
            }
        }, new IntentFilter("com.zalletia.lockscreen.update_wallpaper_action"));
        shadowOf(detail).clickMenuItem(R.id.action_wallpaper);
        // The loading overlay leaving view marks the end of the attempt; after that, the failure
        // toast must be the latest one and no update may have been sent.
        waitFor(() -> detail.findViewById(R.id.rl_load).getVisibility() != View.VISIBLE);
        assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(updates.isEmpty());
    }

    /**
     * In the first round the ads wait on background work. Once the saved time is four days old,
     * each call acts before it returns.
     */
    @Test
    public void adsAskTheSwitchServerFirstAndGoStraightToTheStandInAfterThreeDays() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final LinearLayout layout = new LinearLayout(activity);
        AdsView.showInterstitial(activity);
        AdsView.showBanner(layout, activity);
        // No dialog exists right after these calls, so the ad helper's work has not yet run
        // synchronously.
        assertNull(ShadowDialog.getLatestDialog());
        AdsView.showNative(activity);
        // All three outcomes appear only after background work: a logged interstitial failure, a
        // banner added to the layout and a dialog for the native ad.
        waitFor(() -> adFailureLogged() && hasBanner(layout) && ShadowDialog.getLatestDialog() != null);

        // 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms, four days; commit() writes synchronously, so
        // the next calls already see the old time.
        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putLong("oldtime", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L).commit();
        // Clearing logs and dialogs leaves the checks below seeing only what the second round
        // produces.
        ShadowLog.clear();
        ShadowDialog.reset();
        final LinearLayout later = new LinearLayout(activity);
        AdsView.showBanner(later, activity);
        // No waitFor here: the banner, the dialog and the failure log must each exist as soon as
        // its call returns.
        assertTrue(hasBanner(later));
        AdsView.showNative(activity);
        assertNotNull(ShadowDialog.getLatestDialog());
        AdsView.showInterstitial(activity);
        assertTrue(adFailureLogged());

        // Reads the private static field by reflection; showing for a second activity must replace
        // the interstitial built for the first instead of reusing it.
        Field interstitial = AdsView.class.getDeclaredField("iad");
        interstitial.setAccessible(true);
        Object first = interstitial.get(null);
        AdsView.showInterstitial(Robolectric.buildActivity(Activity.class).setup().get());
        assertNotSame(first, interstitial.get(null));
    }
}

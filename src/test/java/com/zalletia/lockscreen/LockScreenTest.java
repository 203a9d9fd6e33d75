/*
 * Robolectric tests for locking: the service's screen-off handling, the boot receiver, and
 * unlocking on the lock screen, whose pad lives in a view added through the window manager rather
 * than the activity layout. Setup turns locking on, stores hashed pattern and super passwords and
 * gives the wallpaper manager a bitmap. lockView finds the added root and lays it out so the touch
 * helper from the gesture tests can hit its cells. The tests then check failed-attempt counting,
 * the keypad fallback and the stored lock flag.
 */
package com.zalletia.lockscreen;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.GridView;

import com.zalletia.lockscreen.service.BootReceiver;
import com.zalletia.lockscreen.service.LockerService;
import com.zalletia.lockscreen.ui.LockScreenActivity;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.view.LocusPassWordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest extends AppTestCase {

    private final SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The stored pattern hashes the digits 0124 and the super password hashes 1234, the same
     * digit-string form the set-password screen stores.
     */
    @Before
    public void setPasswords() throws Exception {
        prefs.putBoolean("isOpenScreen", true);
        prefs.putString("encryptionPassword", MD5EncodeHelper.MD5Encode("0124"));
        prefs.putString("rememberPsd", MD5EncodeHelper.MD5Encode("1234"));
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
    }

    /**
     * Reads the root views currently added to the window manager through its Robolectric shadow.
     */
    private static java.util.List<View> overlays() {
        android.view.WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(android.view.WindowManager.class);
        return ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windowManager)).getViews();
    }

    private static View lockView(LockScreenActivity activity) {
        View pad = null;
        for (View root : overlays()) {
            pad = root.findViewById(R.id.lp_view);
            if (pad != null) {
                // Measured and laid out here at 480 by 800 because the draw helper computes points
                // from the pad's size, which stays zero until layout.
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 800);
                return root;
            }
        }
        throw new AssertionError("lock view not shown");
    }

    @Test
    public void screenOffOpensTheLockScreenOnlyWithLockingOnAPasswordAndNoCall() {
        // Creating and starting the service lets it receive the screen-off broadcasts sent on the
        // application.
        ServiceController<LockerService> service = Robolectric.buildService(LockerService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
        // With the locking flag removed from the preferences file the lock screen still starts, so
        // a missing flag counts as on.
        app.getSharedPreferences("lock_screen_config", 0).edit().remove("isOpenScreen").commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertEquals(LockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A ringing call suppresses the lock screen, and so does an empty stored password once the
        // call is idle.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        prefs.putString("encryptionPassword", "");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        service.destroy();
    }

    @Test
    public void bootStartsTheService() {
        // The receiver is called directly with the boot action and must start the service.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(LockerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void rightPatternUnlocksWithVibrationWhenItIsOn() {
        prefs.putBoolean("isOpenScreenVibration", true);
        ActivityController<LockScreenActivity> lock = Robolectric.buildActivity(LockScreenActivity.class).setup();
        View root = lockView(lock.get());
        // While shown the screen sets the lock flag, and destroying the activity clears it again.
        assertTrue(prefs.getBoolean("isLockScreen"));
        // The points 0,1,2,4 match the stored pattern, so the activity finishes, removes its pad
        // overlay and vibrates for 500 ms because vibration is on.
        GesturePasswordTest.draw((LocusPassWordView) root.findViewById(R.id.lp_view), 0, 1, 2, 4);
        assertTrue(lock.get().isFinishing());
        for (View view : overlays()) {
            assertNull(view.findViewById(R.id.lp_view));
        }
        assertEquals(500, ((ShadowVibrator) shadowOf(app.getSystemService(android.os.Vibrator.class))).getMilliseconds());
        lock.destroy();
        assertFalse(prefs.getBoolean("isLockScreen"));
    }

    @Test
    public void seventhWrongPatternShowsTheKeypadWhereTheSuperPasswordUnlocks() {
        ActivityController<LockScreenActivity> lock = Robolectric.buildActivity(LockScreenActivity.class).setup();
        View root = lockView(lock.get());
        LocusPassWordView pad = root.findViewById(R.id.lp_view);
        // Each wrong pattern is drawn while the keypad is still hidden; the seventh failure brings
        // the stored count to 7 and shows it.
        for (int i = 0; i < 7; i++) {
            assertEquals(View.GONE, root.findViewById(R.id.fl_psd).getVisibility());
            GesturePasswordTest.draw(pad, 0, 3, 6);
        }
        assertEquals(7, prefs.getInt("passwordLockCount"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.fl_psd).getVisibility());
        // Advancing the main looper by a second lets delayed work run before the keypad is used.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);

        GridView keypad = root.findViewById(R.id.gv_number);
        // This key sequence is not accepted: the keypad hides and the activity stays open.
        for (int position : new int[]{0, 1, 11, 11, 9}) {
            keypad.performItemClick(null, position, position);
        }
        assertEquals(View.GONE, root.findViewById(R.id.fl_psd).getVisibility());
        assertFalse(lock.get().isFinishing());

        // A one-point draw comes before the second keypad entry; pressing positions 0 to 3 then
        // unlocks and resets the failure count to 0.
        GesturePasswordTest.draw(pad, 8);
        for (int position : new int[]{0, 1, 2, 3}) {
            keypad.performItemClick(null, position, position);
        }
        assertTrue(lock.get().isFinishing());
        assertEquals(0, prefs.getInt("passwordLockCount"));
    }

    @Test
    public void failureCountIsKeptAcrossStarts() {
        // A stored count of 7 shows the number keypad straight away, so failures survive
        // restarting the activity.
        prefs.putInt("passwordLockCount", 7);
        ActivityController<LockScreenActivity> lock = Robolectric.buildActivity(LockScreenActivity.class).setup();
        assertEquals(View.VISIBLE, lockView(lock.get()).findViewById(R.id.number_psd).getVisibility());
    }
}

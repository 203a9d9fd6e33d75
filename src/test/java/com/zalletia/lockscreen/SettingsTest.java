/*
 * Drives the settings screens through Robolectric and checks what they store and start. Each test
 * builds an activity with setup() and acts on its views as a user would. It then reads results
 * back from the preference helper and from the shadows' records of started activities, services,
 * toasts and dialogs. Only the feedback check polls, because that view hides itself only after
 * background work ends.
 */
package com.zalletia.lockscreen;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.zalletia.lockscreen.service.LockerService;
import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.ui.LockSetActivity;
import com.zalletia.lockscreen.ui.PasswordEntryActivity;
import com.zalletia.lockscreen.ui.SetActivity;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestCase {

    /**
     * The activities' choices are read back through this helper, so the assertions depend on the
     * app saving under the same keys, such as rememberPsd and isOpenScreen.
     */
    private final SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();

    /**
     * Taps keypad cells by adapter position, with the position doubling as the item id and no view
     * passed, so the item-click listener has to work from the position alone.
     */
    private static void type(GridView keypad, int... positions) {
        for (int position : positions) {
            keypad.performItemClick(null, position, position);
        }
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(PasswordEntryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A mismatching confirmation only reports an error, and the next four digits are checked
     * against the first entry again rather than starting over.
     */
    @Test
    public void superPasswordTypedTwiceIsStored() {
        PasswordEntryActivity entry = Robolectric.buildActivity(PasswordEntryActivity.class).setup().get();
        GridView keypad = entry.findViewById(R.id.gv_number);
        // Positions 0 to 3 type 1234, as the hash checked at the end shows, and four digits move
        // the title to the confirm prompt.
        type(keypad, 0, 1, 2, 3);
        assertEquals(entry.getString(R.string.confirm_password), text(entry, R.id.tv_title));
        // Position 4 makes the fourth digit differ from the first entry, so the title switches to
        // the mismatch error.
        type(keypad, 0, 1, 2, 4);
        assertEquals(entry.getString(R.string.confirm_password_error), text(entry, R.id.tv_title));
        // A mismatch must keep the screen open so the confirmation can be retried.
        assertFalse(entry.isFinishing());
        // Position 11 deletes the last digit: 1, 2, delete leaves "1" in the first box and the
        // second box empty.
        type(keypad, 0, 1, 11);
        assertEquals("1", text(entry, R.id.rtv_psd_1));
        assertEquals("", text(entry, R.id.rtv_psd_2));
        // Positions 1 to 3 add 2, 3 and 4, completing 1234, which matches the first entry, so the
        // activity finishes and stores the MD5 hash rather than the digits.
        type(keypad, 1, 2, 3);
        assertTrue(entry.isFinishing());
        assertEquals(MD5EncodeHelper.MD5Encode("1234"), prefs.getString("rememberPsd"));
    }

    /**
     * Position 9 is the cancel key: after one digit it closes the screen and nothing is saved, so
     * the preference still reads as an empty string.
     */
    @Test
    public void cancelOnTheKeypadLeavesWithoutStoring() {
        PasswordEntryActivity entry = Robolectric.buildActivity(PasswordEntryActivity.class).setup().get();
        type((GridView) entry.findViewById(R.id.gv_number), 0, 9);
        assertTrue(entry.isFinishing());
        assertEquals("", prefs.getString("rememberPsd"));
    }

    /**
     * Each switch writes its preference as soon as it is toggled, with no save step, and the
     * notification switch also starts the locker service.
     */
    @Test
    public void switchesAreStoredAndTheNotificationSwitchReachesTheService() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        CompoundButton lock = set.findViewById(R.id.sh_open_lock);
        // The lock switch starts checked, so turning it off is a real change that must be stored.
        assertTrue(lock.isChecked());
        lock.setChecked(false);
        ((CompoundButton) set.findViewById(R.id.sh_open_audio)).setChecked(true);
        ((CompoundButton) set.findViewById(R.id.sh_open_vibration)).setChecked(true);
        ((CompoundButton) set.findViewById(R.id.sh_open_lock_notification)).setChecked(true);
        // With true as the default, this passes only if false was actually written, not merely if
        // the key is absent.
        assertFalse(prefs.getBoolean("isOpenScreen", true));
        assertTrue(prefs.getBoolean("isOpenScreenAudio"));
        assertTrue(prefs.getBoolean("isOpenScreenVibration"));
        // Takes the next recorded service start from Robolectric's list; the isStop default of
        // true makes a missing extra fail the check.
        Intent service = shadowOf(set).getNextStartedService();
        assertEquals(LockerService.class.getName(), service.getComponent().getClassName());
        assertFalse(service.getBooleanExtra("isStop", true));
    }

    /**
     * Each settings entry must start its own screen, and the lock setup screen is then run as its
     * own activity. Last, the feedback entry must hide itself once background work ends.
     */
    @Test
    public void entriesOpenTheirScreensAndFeedbackHidesWithoutTheSwitchServer() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set.findViewById(R.id.tv_remember_password));
        // getNextStartedActivity consumes each intent, so every read after a click sees the intent
        // of that click.
        assertEquals(PasswordEntryActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        click(set.findViewById(R.id.tv_rateme));
        // The rate entry opens the store page through a market URI built from the package name.
        assertEquals("market://details?id=com.zalletia.lockscreen", shadowOf(set).getNextStartedActivity().getDataString());
        click(set.findViewById(R.id.tv_init_set));
        Intent lockSet = shadowOf(set).getNextStartedActivity();

        // The lock setup screen is built from the intent the settings screen sent, so any extras
        // it carries reach it.
        LockSetActivity lockSetActivity = Robolectric.buildActivity(LockSetActivity.class, lockSet).setup().get();
        click(lockSetActivity.findViewById(R.id.btn_close_lock));
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(lockSetActivity).getNextStartedActivity().getAction());
        // Set to false first, so reading true afterwards proves that the start button writes the
        // flag.
        prefs.putBoolean("isOpenScreen", false);
        click(lockSetActivity.findViewById(R.id.btn_start_use));
        assertTrue(prefs.getBoolean("isOpenScreen"));
        assertTrue(lockSetActivity.isFinishing());

        View feedback = set.findViewById(R.id.tv_feedback);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // no activity resolves, so the feedback click must end in the toast instead of an
        // exception.
        shadowOf(set.getApplication()).checkActivities(true);
        click(feedback);
        assertEquals("暂时无法评价，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Polls for up to 400 rounds of 50 ms, about 20 seconds, idling the main looper each round
        // so a hide posted from another thread runs; the assertion after it fails if the view is
        // still shown.
        for (int i = 0; i < 400 && feedback.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, feedback.getVisibility());
    }

    /**
     * Home asks for permissions during setup, and a denial of the first one must produce the
     * warning toast.
     */
    @Test
    public void deniedPermissionsReachTheHomeListener() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Taken from Robolectric's record of the last requestPermissions call, so the request code
        // and names are the ones the activity chose.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Called directly because no user answers in the test; the array denies the first
        // permission and grants the second.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("未授予权限，来电时锁屏可能无法正常工作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vivoPhoneIsAskedForTheOverlayPermission() {
        // Build.MANUFACTURER is final, so it is replaced by reflection before the activity is
        // built, letting home take its vivo path during setup.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "vivo");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("悬浮窗权限申请", shadowOf(dialog).getTitle().toString());
        // Pressing the positive button must open the system overlay-permission settings.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).getNextStartedActivity().getAction());
    }
}

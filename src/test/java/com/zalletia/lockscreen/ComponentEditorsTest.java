/*
 * Robolectric tests that drive the component list and its editors as a user does and check where
 * the choices end up. Editors are opened through SetTimeComponentActivity with an "index" extra,
 * used through their views, then taken through pause, stop and destroy with the main looper idled.
 * The assertions look at the home pager, at freshly built LockView classes, at stored
 * SharedPreferencesHelper flags, or at fragments restored from the back stack.
 */
package com.zalletia.lockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.entity.MsgData;
import com.zalletia.lockscreen.entity.PositiveTimeData;
import com.zalletia.lockscreen.fragment.BarCodeFragment;
import com.zalletia.lockscreen.fragment.MessageFragment;
import com.zalletia.lockscreen.fragment.SetLocusPasswordImageFragment;
import com.zalletia.lockscreen.fragment.SetLocusPasswordMessageFragment;
import com.zalletia.lockscreen.fragment.TemperatureFragment;
import com.zalletia.lockscreen.fragment.TimeClockFragment;
import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.ui.SetTimeComponentActivity;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FileHelper;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.lock.LockViewFive;
import com.zalletia.lockscreen.view.lock.LockViewFour;
import com.zalletia.lockscreen.view.lock.LockViewOne;
import com.zalletia.lockscreen.view.lock.LockViewSix;
import com.zalletia.lockscreen.view.lock.LockViewThree;
import com.zalletia.lockscreen.view.lock.LockViewTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComponentEditorsTest extends AppTestCase {

    /**
     * In editor index order, so CHECKS[i] is the flag that turns component i on; 0 is the clock
     * and 5 the bar code, as in SetTimeComponentActivity.
     */
    private static final String[] CHECKS = {"isCheckOne", "isCheckTwo", "isCheckThree", "isCheckFour", "isCheckFive", "isCheckSix"};

    /**
     * The same singleton the app code reads, so flags written here are what home and the lock
     * views see.
     */
    private final SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();

    /** Home shows only component {@code index}; the editor of it is opened as the list opens it. */
    private HomeActivity homeWithOnly(int index) {
        // Exactly one flag ends true: index 2 sets only isCheckThree.
        for (int i = 0; i < CHECKS.length; i++) {
            prefs.putBoolean(CHECKS[i], i == index);
        }
        // Home is built after the flags are written so its pages reflect them at setup.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static ActivityController<SetTimeComponentActivity> openEditor(int index) {
        // "title" needs only a placeholder; "index" picks the editor fragment.
        Intent intent = new Intent().putExtra("title", "t").putExtra("index", index);
        return Robolectric.buildActivity(SetTimeComponentActivity.class, intent).setup();
    }

    /** Presses "use" and leaves the editor the way the user does, so it saves and broadcasts. */
    private static void useAndLeave(ActivityController<SetTimeComponentActivity> editor) {
        click(editor.get().findViewById(R.id.btn_use));
        assertTrue(editor.get().isFinishing());
        // The idle lets anything posted during pause, stop and destroy run before the caller
        // asserts.
        editor.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    private static String typeAndUse(int index, int editTextId, String text) {
        ActivityController<SetTimeComponentActivity> editor = openEditor(index);
        ((EditText) editor.get().findViewById(editTextId)).setText(text);
        useAndLeave(editor);
        // Returned so the caller can compare the same text on both screens.
        return text;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void switchingAComponentInTheListRebuildsTheHomePages() {
        // Home is set up first so it is alive while the list changes and has to update without
        // being rebuilt.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActivityController<TimeComponentActivity> list = Robolectric.buildActivity(TimeComponentActivity.class).setup();
        // After this toggle the pager is expected to hold three pages; the second round turns the
        // third and the first off, leaving one page.
        click(list.get().findViewById(R.id.iv_check_3));
        list.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean("isCheckThree"));
        assertEquals(3, ((android.support.v4.view.ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());

        list = Robolectric.buildActivity(TimeComponentActivity.class).setup();
        click(list.get().findViewById(R.id.iv_check_3));
        click(list.get().findViewById(R.id.iv_check_1));
        list.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((android.support.v4.view.ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());
        // ll_point holds one dot per page, so its child count has to follow the pager.
        assertEquals(1, ((android.view.ViewGroup) home.findViewById(R.id.ll_point)).getChildCount());
    }

    @Test
    public void leavingAnEditorWithoutAButtonKeepsTheDefaultChecksOn() {
        ActivityController<TimeComponentActivity> list = Robolectric.buildActivity(TimeComponentActivity.class).setup();
        click(list.get().findViewById(R.id.rl_component_1));
        // The list is expected to start the editor for a result, with index 0 for the first row.
        Intent editor = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        assertEquals(0, editor.getIntExtra("index", -1));
        // Result code 0 is RESULT_CANCELED, as when the editor is left without a button, and no
        // editor ran in between.
        shadowOf(list.get()).receiveResult(editor, 0, null);
        ImageView check = list.get().findViewById(R.id.iv_check_1);
        // getCreatedFromResId names the drawable resource, so the check must still show
        // ic_check_focus.
        assertEquals(R.drawable.ic_check_focus, shadowOf(check.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void notUsingAComponentTurnsItOffInTheList() {
        ActivityController<TimeComponentActivity> list = Robolectric.buildActivity(TimeComponentActivity.class).setup();
        click(list.get().findViewById(R.id.rl_component_2));
        Intent intent = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        // Built from the exact intent the list sent, so the editor gets the same index.
        ActivityController<SetTimeComponentActivity> editor = Robolectric.buildActivity(SetTimeComponentActivity.class, intent).setup();
        click(editor.get().findViewById(R.id.btn_cancel_display));
        editor.pause().stop().destroy();
        shadowOf(list.get()).receiveResult(intent, 0, null);
        ImageView check = list.get().findViewById(R.id.iv_check_2);
        assertEquals(R.drawable.ic_check_normal, shadowOf(check.getDrawable()).getCreatedFromResId());
        // Passing true as the default means the assertion holds only if false was actually stored.
        assertFalse(prefs.getBoolean("isCheckTwo", true));
    }

    @Test
    public void clockColourAndFontReachHomeAndLockScreen() {
        HomeActivity home = homeWithOnly(0);
        ActivityController<SetTimeComponentActivity> editor = openEditor(0);
        GridView colours = editor.get().findViewById(R.id.gv_color);
        // Position 2 picks COLOR_PLATE_COLOR[2], compared below as red.
        colours.performItemClick(null, 2, 2);
        // One press is expected to move the font to FONT_NAME[1].
        click(editor.get().findViewById(R.id.btn_change_font));
        useAndLeave(editor);

        int red = home.getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[2]);
        TextView time = home.findViewById(R.id.tv_time);
        assertEquals(red, time.getCurrentTextColor());
        // assertSame requires the very Typeface held in FontHelper's cache, not an equal one.
        assertSame(FontHelper.typefaceCache.get(AppFontContact.FONT_NAME[1]), time.getTypeface());
        // The lock view is built after saving, so it must read the stored settings itself.
        TextView lockTime = new LockViewOne(home).findViewById(R.id.tv_time);
        assertEquals(red, lockTime.getCurrentTextColor());
        assertSame(time.getTypeface(), lockTime.getTypeface());
    }

    @Test
    public void glowTabTurnsTheShadowOnWithThePickedColour() {
        HomeActivity home = homeWithOnly(0);
        ActivityController<SetTimeComponentActivity> editor = openEditor(0);
        // The glow tab points the colour grid at the shadow colour, so position 7 below sets the
        // shadow and the shadow flag is expected on.
        click(editor.get().findViewById(R.id.tv_fluorescence));
        ((GridView) editor.get().findViewById(R.id.gv_color)).performItemClick(null, 7, 7);
        useAndLeave(editor);

        assertTrue(prefs.getBoolean("isLockScreenShadow"));
        assertEquals(home.getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[7]),
                ((TextView) home.findViewById(R.id.tv_time)).getShadowColor());
    }

    @Test
    public void batteryTextReachesHomeAndLockScreen() {
        HomeActivity home = homeWithOnly(1);
        // et_msg_1 is the first message field of the battery editor; the same text must appear on
        // home and in LockViewTwo.
        String msg = typeAndUse(1, R.id.et_msg_1, "满电出发");
        assertEquals(msg, text(home.getWindow().getDecorView(), R.id.tv_msg_1));
        assertEquals(msg, text(new LockViewTwo(home), R.id.tv_msg_1));
    }

    @Test
    public void countUpTextReachesHomeAndLockScreen() {
        HomeActivity home = homeWithOnly(2);
        // Editors 2 and 3 share the et_msg and tv_msg ids but feed different lock views,
        // LockViewThree and LockViewFour.
        String msg = typeAndUse(2, R.id.et_msg, "相识已经");
        assertEquals(msg, text(home.getWindow().getDecorView(), R.id.tv_msg));
        assertEquals(msg, text(new LockViewThree(home), R.id.tv_msg));
    }

    @Test
    public void countDownTextReachesHomeAndLockScreen() {
        HomeActivity home = homeWithOnly(3);
        String msg = typeAndUse(3, R.id.et_msg, "离放假还有");
        assertEquals(msg, text(home.getWindow().getDecorView(), R.id.tv_msg));
        assertEquals(msg, text(new LockViewFour(home), R.id.tv_msg));
    }

    @Test
    public void messageTextReachesHomeAndLockScreen() {
        HomeActivity home = homeWithOnly(4);
        // The message editor shows its text in tv_message, a different id from the timers' tv_msg.
        String msg = typeAndUse(4, R.id.et_msg, "早点回家");
        assertEquals(msg, text(home.getWindow().getDecorView(), R.id.tv_message));
        assertEquals(msg, text(new LockViewFive(home), R.id.tv_message));
    }

    @Test
    public void barCodeTextReachesHomeAndLockScreen() {
        HomeActivity home = homeWithOnly(5);
        // Any text, here a date, is shown as typed in tv_bar_code.
        String msg = typeAndUse(5, R.id.et_msg, "2020-02-02");
        assertEquals(msg, text(home.getWindow().getDecorView(), R.id.tv_bar_code));
        assertEquals(msg, text(new LockViewSix(home), R.id.tv_bar_code));
    }

    @Test
    public void dateDialogStoresThePickedDay() {
        ActivityController<SetTimeComponentActivity> editor = openEditor(2);
        // Tapping the timer view itself is expected to open the date dialog.
        click(editor.get().findViewById(R.id.timer_view));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2020, 1, 29);
        // Month 1 set just above is February, since DatePicker months start at 0, so the title
        // must read 29 February 2020.
        assertEquals(TimeHelper.getChineseWeek("20200229"), shadowOf(dialog).getTitle());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Only a pause: the date is expected to be stored without pressing "use".
        editor.pause();
        PositiveTimeData data = new PositiveTimeData();
        // getData reads the stored values into the fresh object.
        data.getData();
        assertEquals("20200229", data.getTime());
    }

    @Test
    public void oneSliderGivesBothUnderlinesTheSameLengthWithTheirOwnParams() {
        ActivityController<SetTimeComponentActivity> editor = openEditor(1);
        // The tips label picks which underline the slider drives.
        click(editor.get().findViewById(R.id.tv_line_1_tips));
        ((SeekBar) editor.get().findViewById(R.id.font_seek_bar)).setProgress(40);
        ViewGroup.LayoutParams line1 = editor.get().findViewById(R.id.tv_line_1).getLayoutParams();
        ViewGroup.LayoutParams line2 = editor.get().findViewById(R.id.tv_line_2).getLayoutParams();
        // Distinct LayoutParams objects, so equal widths mean each line got its own value set.
        assertNotSame(line1, line2);
        assertEquals(line1.width, line2.width);
    }

    /** Updates that reach a fragment whose view is on the back stack show once the view is back. */
    @Test
    public void updatesWaitForTheViewOfAFragmentOnTheBackStack() {
        Application app = RuntimeEnvironment.getApplication();
        // Saving focus images gives the image fragments a file to load besides the default
        // drawables.
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        FileHelper.saveImageFile(AppContact.FILE_DATA_ROOT_PATH, "lockFocus.png", image);
        FileHelper.saveImageFile(AppContact.FILE_DATA_ROOT_PATH, "lockTextFocus.png", image);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = host.getSupportFragmentManager();
        // Each replace goes on the back stack, so only the last plain Fragment keeps a view; the
        // six before it have lost theirs when the broadcasts arrive.
        Fragment[] fragments = {MessageFragment.newInstance(false), BarCodeFragment.newInstance(false),
                TemperatureFragment.newInstance(false), TimeClockFragment.newInstance(false),
                SetLocusPasswordImageFragment.newInstance(), SetLocusPasswordMessageFragment.newInstance(), new Fragment()};
        for (Fragment fragment : fragments) {
            manager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
            manager.executePendingTransactions();
        }
        MsgData msg = new MsgData();
        msg.getData();
        msg.setMsg("back again");
        // Stored before the broadcast so MessageFragment finds "back again" when it reloads.
        msg.saveData();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(host);
        for (String action : new String[]{"update_msg_action", "update_bar_code_action", "update_positive_action", "update_lock_image_action", "update_lock_text__image_action"}) {
            // Local broadcasts use the package prefix plus the action, each with isFocus true.
            broadcasts.sendBroadcast(new Intent("com.zalletia.lockscreen." + action).putExtra("isFocus", true));
        }
        // Battery temperature goes out as a normal application broadcast, not through
        // LocalBroadcastManager.
        app.sendBroadcast(new Intent("com.zalletia.lockscreen.update_battery_temperature_action"));
        // Receivers run now, while none of the six fragments has a view.
        ShadowLooper.idleMainLooper();
        // With null and 0 only the top entry is popped; the loop then stops at one entry, leaving
        // MessageFragment's view restored.
        manager.popBackStackImmediate(null, 0);
        while (manager.getBackStackEntryCount() > 1) {
            manager.popBackStackImmediate();
        }
        // Only the message text is checked; the other pops pass through each fragment's view
        // creation after its update.
        assertEquals("back again", text(fragments[0].getView(), R.id.tv_message));
    }
}

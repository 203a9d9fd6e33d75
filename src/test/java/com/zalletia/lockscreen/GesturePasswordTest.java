/*
 * Robolectric tests that drive the gesture-password setup screens with real touch events and check
 * what they store. The draw helper turns cell indices into DOWN, MOVE and UP events on a
 * LocusPassWordView. The pattern tests feed it twice, then read the stored hash and the home
 * screen. Other tests follow the point-image flows (bundled set picker, text editor, photo chooser
 * with crop and shape editing) to the files under the app data root. The last two check the shape
 * mask's first drawing and the line-style settings kept across activity restarts.
 */
package com.zalletia.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.ui.CropCustomImageActivity;
import com.zalletia.lockscreen.ui.CustomLocusActivity;
import com.zalletia.lockscreen.ui.EditImageActivity;
import com.zalletia.lockscreen.ui.EditTextImageActivity;
import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.ui.OnlineImageChooseActivity;
import com.zalletia.lockscreen.ui.PickedSudokuActivity;
import com.zalletia.lockscreen.ui.SetLocusPasswordActivity;
import com.zalletia.lockscreen.ui.SetLocusPasswordLineActivity;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.view.LocusPassWordView;
import com.zalletia.lockscreen.view.MaskImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes bitmap drawing, PNG compression and decoding produce real pixels and
 * sizes, which the image and mask assertions read back.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class GesturePasswordTest extends AppTestCase {

    /**
     * Obtained through getInstance; the tests seed settings and read back the values the
     * activities wrote through this helper.
     */
    private final SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();

    /** Draws a pattern through the given points (0-8, row by row) with touch events. */
    static void draw(LocusPassWordView pad, int... points) {
        // The 3x3 grid is taken as a square of the view's shorter side centred in it, so side,
        // left and top give each cell's origin; the view must already be laid out, or side is 0
        // and every point lands at 0,0.
        float side = Math.min(pad.getWidth(), pad.getHeight());
        float left = (pad.getWidth() - side) / 2;
        float top = (pad.getHeight() - side) / 2;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // Column is index mod 3 and row is index div 3, aimed at the cell centre: in a 480 by
            // 800 view side is 480 and top is 160, so point 4 lands at x 0+160+80=240, y
            // 160+160+80=400.
            float x = left + side / 3 * (points[i] % 3) + side / 6;
            float y = top + side / 3 * (points[i] / 3) + side / 6;
            // Only the first point presses down and the rest are moves, with an UP added at the
            // last point, so a one-point pattern is a DOWN followed directly by an UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            if (i == points.length - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /**
     * The title text is how the tests tell which step of the set-password flow the screen is on.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void patternDrawnTwiceIsStoredAndShownOnHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SetLocusPasswordActivity set = Robolectric.buildActivity(SetLocusPasswordActivity.class).setup().get();
        LocusPassWordView pad = set.findViewById(R.id.locus_password);
        // The first draw moves the prompt to the second-pattern step; drawing the same five points
        // again moves it to verification.
        draw(pad, 0, 1, 2, 4, 6);
        assertEquals(set.getString(R.string.title_second_password), title(set));
        draw(pad, 0, 1, 2, 4, 6);
        assertEquals(set.getString(R.string.title_verify_password), title(set));
        click(set.findViewById(R.id.btn_use));

        assertTrue(set.isFinishing());
        // The stored value is expected to be the MD5 of the point indices joined as digits, here
        // 0,1,2,4,6 giving the text 01246; the home screen built earlier must already show the
        // pad.
        assertEquals(MD5EncodeHelper.MD5Encode("01246"), prefs.getString("encryptionPassword"));
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.lp_view).getVisibility());
        assertEquals(android.view.View.GONE, home.findViewById(R.id.iv_psd_empty).getVisibility());
    }

    @Test
    public void mismatchedPatternsAreNotStored() {
        SetLocusPasswordActivity set = Robolectric.buildActivity(SetLocusPasswordActivity.class).setup().get();
        LocusPassWordView pad = set.findViewById(R.id.locus_password);
        // Two different three-point patterns put the screen into the error step.
        draw(pad, 0, 3, 6);
        draw(pad, 0, 4, 8);
        assertEquals(set.getString(R.string.title_error_password), title(set));
        // Confirming in the error step is refused with a toast, the screen stays open and the
        // stored password stays the empty string.
        click(set.findViewById(R.id.btn_use));
        assertEquals(set.getString(R.string.password_not_set), ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        assertEquals("", prefs.getString("encryptionPassword"));

        click(set.findViewById(R.id.btn_cancel_display));
        assertEquals(set.getString(R.string.title_first_password), title(set));
    }

    @Test
    public void bundledSetBecomesThePointImages() {
        PickedSudokuActivity picked = Robolectric.buildActivity(PickedSudokuActivity.class).setup().get();
        GridView grid = picked.findViewById(R.id.grid_view);
        // The third cell of the bundled-set grid is expected to open the image chooser with the
        // first bundled asset path.
        click(grid.getChildAt(2).findViewById(R.id.ll_picked_sudoku));
        Intent intent = shadowOf(picked).getNextStartedActivity();
        assertEquals(AppContact.ASSETS_LOCK_PATH_NAME_1, intent.getStringExtra("path"));

        OnlineImageChooseActivity choose = Robolectric.buildActivity(OnlineImageChooseActivity.class, intent).setup().get();
        GridView images = choose.findViewById(R.id.grid_view);
        assertEquals(2, images.getAdapter().getCount());
        // Choosing the second of the two images writes both point images under the data root and
        // moves on to the pattern screen, flagged as not a text image.
        images.performItemClick(null, 1, 1);

        Bitmap normal = android.graphics.BitmapFactory.decodeFile(AppContact.FILE_DATA_ROOT_PATH + "lockNormal.png");
        assertEquals(48, normal.getWidth());
        assertTrue(new File(AppContact.FILE_DATA_ROOT_PATH + "lockFocus.png").exists());
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(SetLocusPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isTextImage", true));
    }

    @Test
    public void typedTextBecomesAPointImage() {
        CustomLocusActivity custom = Robolectric.buildActivity(CustomLocusActivity.class, new Intent().putExtra("index", 0)).setup().get();
        EditText normalText = custom.findViewById(R.id.et_msg_1);
        // Whitespace-only text is rejected: a toast asks for text and no activity is started.
        normalText.setText("  ");
        click(custom.findViewById(R.id.btn_set_1));
        assertEquals(custom.getString(R.string.text_not_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(custom).getNextStartedActivity());

        // A single non-blank character is passed to the text-image editor as the message extra;
        // confirming there writes the text point image and fills the calling screen's preview.
        normalText.setText("爱");
        click(custom.findViewById(R.id.btn_set_1));
        Intent intent = shadowOf(custom).getNextStartedActivity();
        assertEquals("爱", intent.getStringExtra("message"));
        EditTextImageActivity edit = Robolectric.buildActivity(EditTextImageActivity.class, intent).setup().get();
        click(edit.findViewById(R.id.btn_confirm));

        assertTrue(new File(AppContact.FILE_DATA_ROOT_PATH + "lockTextNormal.png").exists());
        ImageView preview = custom.findViewById(R.id.iv_msg_1);
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void pickedPhotoIsCroppedShapedAndSaved() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A 300 by 200 solid blue PNG in the cache directory is what the chooser result will point
        // to.
        Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<CustomLocusActivity> custom = Robolectric.buildActivity(CustomLocusActivity.class, new Intent().putExtra("index", 1)).setup();
        click(custom.get().findViewById(R.id.btn_set_1));
        // Pressing the button starts a chooser for a result; feeding back a file Uri makes the
        // screen start the crop activity for a result.
        Intent chooser = shadowOf(custom.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(custom.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadowOf(custom.get()).getNextStartedActivityForResult().intent;
        ActivityController<CropCustomImageActivity> cropper = Robolectric.buildActivity(CropCustomImageActivity.class, crop).setup();
        // The crop activity sets RESULT_OK during setup and writes a square image of the shorter
        // side: the 300 by 200 source gives 200 by 200.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper.get()).getResultCode());
        Bitmap cropped = android.graphics.BitmapFactory.decodeFile(AppContact.FILE_DATA_ROOT_PATH + "lockNormal.png");
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // Delivering the crop result, with no data, makes the calling screen start the shape
        // editor.
        shadowOf(custom.get()).receiveResult(crop, Activity.RESULT_OK, null);

        Intent edit = shadowOf(custom.get()).getNextStartedActivity();
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, edit).setup().get();
        // Applying a shape and confirming closes the editor and leaves a bitmap in the calling
        // screen's image preview.
        click(editor.findViewById(R.id.btn_shape));
        click(editor.findViewById(R.id.btn_confirm));
        assertTrue(editor.isFinishing());
        ImageView preview = custom.get().findViewById(R.id.iv_img_1);
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void firstDrawOfTheShapeMaskShowsTheCutOut() {
        MaskImageView mask = new MaskImageView(Robolectric.buildActivity(Activity.class).setup().get());
        mask.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        mask.layout(0, 0, 200, 200);
        Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        mask.draw(new Canvas(screen));
        // On the first draw at 200 by 200 the centre pixel is fully transparent while a pixel near
        // the corner is not.
        assertEquals(0, Color.alpha(screen.getPixel(100, 100)));
        assertTrue(Color.alpha(screen.getPixel(2, 2)) > 0);
    }

    @Test
    public void lineStyleIsSavedAndRestoredOnTheSlider() {
        // Preferences are read only after pause, stop and destroy, so the values must be saved by
        // teardown.
        ActivityController<SetLocusPasswordLineActivity> line = Robolectric.buildActivity(SetLocusPasswordLineActivity.class).setup();
        ((SeekBar) line.get().findViewById(R.id.sb_line_width)).setProgress(11);
        ((SeekBar) line.get().findViewById(R.id.sb_line_alpha)).setProgress(128);
        ((GridView) line.get().findViewById(R.id.gv_color)).performItemClick(null, 2, 2);
        line.pause().stop().destroy();
        // Width is stored as slider progress plus one, so progress 11 becomes 12, while alpha 128
        // and colour position 2 are stored unchanged.
        assertEquals(12, prefs.getInt("passwordLineWidth"));
        assertEquals(128, prefs.getInt("passwordLineAlpha"));
        assertEquals(2, prefs.getInt("passwordLineColor"));

        // Reopening shows the stored 12 as progress 11 again, and closing without changes keeps 12
        // rather than adding one more.
        line = Robolectric.buildActivity(SetLocusPasswordLineActivity.class).setup();
        assertEquals(11, ((SeekBar) line.get().findViewById(R.id.sb_line_width)).getProgress());
        line.pause().stop().destroy();
        assertEquals(12, prefs.getInt("passwordLineWidth"));
    }
}

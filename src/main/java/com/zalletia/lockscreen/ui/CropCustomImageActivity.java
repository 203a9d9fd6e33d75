/*
 * Activity with no layout that decodes the image at the Intent's data URI, crops its centered
 * square and hands it to FileHelper to save under the path and name extras, with 400 as both size
 * limits. The result is RESULT_OK after saving, or RESULT_CANCELED when opening or decoding fails.
 */
package com.zalletia.lockscreen.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.zalletia.lockscreen.utils.FileHelper;

import java.io.InputStream;

/**
 * 把选中的图片裁成居中的正方形，以 PNG 存到 path + name，成功返回 RESULT_OK
 */
public class CropCustomImageActivity extends Activity {

    private static final int MAX_SIZE = 400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = null;
        try (InputStream is = getContentResolver().openInputStream(getIntent().getData())) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
        } else {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Example: a 1200 by 800 image gives side 800 and offsets (200, 0), which keeps the
            // middle 800 by 800 square.
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            FileHelper.saveImageFile(getIntent().getStringExtra("path"), getIntent().getStringExtra("name"), square, MAX_SIZE, MAX_SIZE);
            setResult(RESULT_OK);
        }
        finish();
    }
}

/*
 * Turns an image Uri into a readable file path, trying a file Uri first, then the media DATA
 * column, then a copy in the cache directory.
 */
package com.zalletia.lockscreen.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片 Uri 工具
 */
public class BitmapUtil {

    /**
     * 取得 Uri 对应的文件路径；内容提供者不给路径时，先复制到缓存目录
     */
    public static String getPath(Context context, Uri uri) {
        // A file Uri already names a file, so its path is returned without touching the content
        // resolver.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                // A row whose DATA column is null falls through to the copy below; the finally
                // closes the cursor on every path, including the early return.
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        // The name is fixed, so each copy overwrites the previous one and a path returned earlier
        // then shows the newest image.
        File file = new File(context.getCacheDir(), "picked_image");
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = is.read(buffer)) > 0) {
                os.write(buffer, 0, count);
            }
        } catch (Exception e) {
            // If opening or copying throws, the error is only printed and the cache path is still
            // returned, whatever the file then holds.
            e.printStackTrace();
        }
        return file.getPath();
    }
}

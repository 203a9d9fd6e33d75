/*
 * File utilities for copying assets and files, saving bitmaps as PNG, walking directory trees,
 * appending timestamped log lines, and storing WallpaperBeans as JSON. saveWallpaperDatas
 * serializes with Gson and overwrites task.info at the external storage root through
 * writeInfoFileSdcard, while getOfflineWallpaperDatas parses back JSON that readFileToString reads
 * from any file or asset. Most methods catch exceptions, print the stack trace, and report failure
 * only through a false, empty or default return value, or not at all.
 */
package com.zalletia.lockscreen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.entity.WallpaperBeans;
import com.zalletia.lockscreen.log.LogUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

public class FileHelper {

    private static final String TAG = "FileHelper";

    /**
     * Recursively copies an asset folder, where an empty oldPath means the assets root. Entries
     * count as files only if their name contains a dot. newPath must end with "/" because child
     * paths are built by concatenation. Any exception, also in a subfolder, returns false,
     * possibly after a partial copy.
     */
    public static boolean copyAssets(Context context, String oldPath, String newPath) {
        try {
            String fileNames[] = context.getResources().getAssets().list(oldPath);// 获取assets目录下的所有文件及目录名
            File file = new File(newPath);
            // Returns false only if the folder is missing and cannot be created; an existing
            // folder is reused.
            if (!file.exists() && !file.mkdirs()) {
                return false;
            }// 如果文件夹不存在，则创建
            for (String fileName : fileNames) {
                if (fileName.contains(".")) {// 判断是文件还是文件夹
                    File outFile = new File(file, fileName);
                    if (outFile.exists()) {
                        outFile.delete();
                    }
                    InputStream is;
                    // An empty oldPath means the assets root, where names are opened without a
                    // leading slash.
                    if (oldPath.length() != 0) {
                        is = context.getAssets().open(oldPath + "/" + fileName);
                    } else {
                        is = context.getAssets().open(fileName);
                    }
                    try (InputStream input = is; OutputStream fos = new FileOutputStream(outFile)) {
                        byte[] buffer = new byte[1024];
                        int byteCount = 0;
                        while ((byteCount = input.read(buffer)) > 0) {
                            fos.write(buffer, 0, byteCount);
                        }
                    }
                } else {// 如果是文件夹
                    // Example: oldPath "" and newPath "/data/x/" with a folder "fonts" recurse
                    // into ("fonts", "/data/x/fonts/"), and a file "a.ttf" inside it is then
                    // opened as "fonts/a.ttf" and written to /data/x/fonts/a.ttf.
                    if (oldPath.length() == 0) {
                        if (!copyAssets(context, fileName, newPath + fileName + "/")) return false;
                    } else {
                        if (!copyAssets(context, oldPath + "/" + fileName, newPath + fileName + "/")) return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Passes the bitmap's own size, so the scaling step keeps its dimensions.
     */
    public static void saveImageFile(String strPath, String fileName, Bitmap bitmap) {
        saveImageFile(strPath, fileName, bitmap, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * @param strPath  文件夹路径的字符串
     * @param fileName 文件名
     * @param bitmap   待保存的图片
     * @param reqImageWidth  图片需要保存的最大宽
     * @param reqImageHeight 图片需要保存的最大高
     */
    public static void saveImageFile(String strPath, String fileName, Bitmap bitmap, int reqImageWidth, int reqImageHeight) {
        ByteArrayOutputStream baos = null;
        try {
            // Each side is clamped to the bitmap independently, so the image is never upscaled but
            // its aspect ratio can change: a 1080x1920 bitmap with a request of 720x2000 gives
            // 720x1920.
            int toWidth = (reqImageWidth > bitmap.getWidth()) ? bitmap.getWidth() : reqImageWidth;
            int toHeight = (reqImageHeight > bitmap.getHeight()) ? bitmap.getHeight() : reqImageHeight;
            // A requested width or height of 0 or less makes createScaledBitmap throw
            // IllegalArgumentException, which is not caught here and reaches the caller.
            Bitmap bitmapSaving = Bitmap.createScaledBitmap(bitmap, toWidth, toHeight, false);
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bitmapSaving.compress(Bitmap.CompressFormat.PNG, 90, baos);
            byte[] bytes = baos.toByteArray();
            if (bytes != null) {
                File dir = new File(strPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The full path is strPath plus fileName, so strPath must end with a separator,
                // unlike the folder created above.
                File file = new File(strPath + fileName);
                if (checkFileExist(strPath + fileName)) {
                    deleteFile(strPath + fileName);
                }
                // Any IOException from here is only printed, so the caller cannot tell whether the
                // file was written.
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    outputStream.write(bytes);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean checkFileExist(String filePath) {
        Log.d(TAG, "checkFileExist --> filePath = " + filePath);
        File file = new File(filePath);
        boolean isExist = file.exists();
        Log.d(TAG, "checkFileExist --> isExist = " + isExist);
        return isExist;
    }

    /**
     * Returns false both when the file is absent and when deletion fails, so callers cannot tell
     * these cases apart.
     */
    public static boolean deleteFile(String fullName) {
        File f = new File(fullName);
        if (f.exists()) {
            return f.delete();
        } else {
            return false;
        }
    }

    public static void saveLog(String msg) {
        // Messages rejected by StringHelper.notEmpty are dropped without writing anything; every
        // other call adds exactly one line.
        if (StringHelper.notEmpty(msg)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
            String date = sdf.format(System.currentTimeMillis());
            String line = msg + "----time:" + date + "\n";
            writeLogFileSdCard(AppContact.FILE_LOG_ROOT_PATH, line);
        }
    }

    public static void writeLogFileSdCard(String path, String msg) {
        try {
            // Append mode: each call adds to the end, creating the file when its folder exists;
            // getBytes uses the platform default charset.
            try (FileOutputStream outStream = new FileOutputStream(path, true)) {
                outStream.write(msg.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            LogUtil.d(TAG, "copyFile --> oldPath = " + oldPath + " --> newPath = " + newPath);
            int byteRead;
            File oldFile = new File(oldPath);
            // A missing, unreadable or non-regular source returns false before newPath is touched,
            // so an existing target survives in that case.
            if (oldFile.exists() && oldFile.isFile() && oldFile.canRead()) {  // 文件存在时
                deleteFile(newPath);        // 删除新文件
                File newFile = new File(newPath);
                // Missing parent folders of the target are created so the FileOutputStream below
                // can open it.
                if (!newFile.getParentFile().exists()) {
                    newFile.getParentFile().mkdirs();
                }
                try (InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    while ((byteRead = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteRead);
                    }
                }
                // Any exception, including one partway through the copy, is caught below and
                // returns false, which can leave a partial target.
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "copy file error!");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * isContainSrc decides whether folders are listed alongside files; a missing or unreadable
     * path yields an empty list.
     */
    public static ArrayList<File> getDirectoryAllFile(String strPath, boolean isContainSrc) {
        ArrayList<File> filelist = new ArrayList<>();
        refreshFileList(strPath, filelist, isContainSrc);
        return filelist;
    }

    /**
     * Depth-first: each folder, when included, is added right before its contents, and the order
     * within a folder is whatever listFiles returns. Entries are appended, so a reused list keeps
     * its earlier items.
     */
    public static void refreshFileList(String strPath, ArrayList<File> fileList, boolean isContainDirectory) {
        LogUtil.d(TAG, "refreshFileList--> strPath = " + strPath);
        File dir = new File(strPath);
        File[] files = dir.listFiles();
        // listFiles gives null when strPath is not a readable folder, which ends this branch
        // without adding anything.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {  // 判断是文件还是文件夹
                if (isContainDirectory) fileList.add(file);
                LogUtil.d(TAG, "refreshFileList--> files = " + file);
                refreshFileList(file.getAbsolutePath(), fileList, isContainDirectory);  // 获取文件绝对路径
            } else {
                fileList.add(file);
                LogUtil.d(TAG, "refreshFileList--> files = " + file);
            }
        }
    }

    public static void writeInfoFileSdcard(String strPath, String msg) {
        try {
            // Unlike writeLogFileSdCard, this does not append, so each call replaces the whole
            // file.
            try (FileOutputStream outStream = new FileOutputStream(strPath)) {
                outStream.write(msg.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveWallpaperDatas(WallpaperBeans beans) {
        try {
            Gson gson = new Gson();
            String msg = gson.toJson(beans);
            Log.d(TAG, "msg = " + msg);
            String strPath = Environment.getExternalStorageDirectory().getPath() + "/task.info";
            writeInfoFileSdcard(strPath, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" on any exception. The buffer is sized from available(), filled completely and
     * decoded as UTF-8.
     */
    public static String readFileToString(Context context, String path, boolean isAssets) {
        String result = "";
        FileInputStream fileInputStream = null;
        InputStream is = null;
        try {
            int length;
            if (isAssets) {
                is = context.getResources().getAssets().open(path);
                // For an empty file the buffer has length 0, readFully reads nothing, and the
                // result is "".
                length = is.available();
            } else {
                fileInputStream = new FileInputStream(path);
                length = fileInputStream.available();
            }
            byte[] buffer = new byte[length];
            // Only one of the two streams was opened, and this null check picks whichever it was.
            if (fileInputStream != null) {
                new DataInputStream(fileInputStream).readFully(buffer);
            } else {
                new DataInputStream(is).readFully(buffer);
            }
            result = EncodingUtils.getString(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static WallpaperBeans getOfflineWallpaperDatas(Context context, String path, boolean isAssets) {
        // This empty default is returned only when parsing throws; if reading fails,
        // readFileToString yields "", and Gson returns null for empty input, so the caller
        // receives null.
        WallpaperBeans wallpaperBeans = new WallpaperBeans();
        try {
            String msg = readFileToString(context, path, isAssets);
            Log.d(TAG, "msg = " + msg);
            Gson gson = new Gson();
            wallpaperBeans = gson.fromJson(msg, WallpaperBeans.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wallpaperBeans;
    }

}

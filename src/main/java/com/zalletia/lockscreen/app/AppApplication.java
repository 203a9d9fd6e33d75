/*
 * Runs at process start: stores the application Context for getContext, builds the
 * SharedPreferencesHelper singleton, sets the AppContact data and log paths from the files
 * directory, and initialises ImageLoader with defaults unless that is already done.
 */
package com.zalletia.lockscreen.app;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

/**
 * 应用入口：保存全局 Context，初始化配置存储、数据目录和图片加载器
 */
public class AppApplication extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        SharedPreferencesHelper.getInstance().Builder(sContext);
        // Example: a files directory of /x/files gives /x/files/ and the log path
        // /x/files/lock.log; both are null before this runs.
        AppContact.FILE_DATA_ROOT_PATH = getFilesDir().getPath() + "/";
        AppContact.FILE_LOG_ROOT_PATH = AppContact.FILE_DATA_ROOT_PATH + "lock.log";
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(sContext));
        }
    }
}

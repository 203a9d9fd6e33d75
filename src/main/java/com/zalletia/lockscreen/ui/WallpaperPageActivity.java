/*
 * Lists the wallpaper entries read from "info/task.info" in a grid. The grid and its adapter are
 * created first. A background thread then reads the entries through FileHelper and appends them to
 * mListData. It posts message 0, and the main-thread handler passes that list to the adapter.
 * Nothing is posted when the list is empty or null, so the grid stays empty.
 */
package com.zalletia.lockscreen.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.GridView;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.WallpaperGridViewAdapter;
import com.zalletia.lockscreen.base.BaseActionBarActivity;
import com.zalletia.lockscreen.entity.WallpaperBeans;
import com.zalletia.lockscreen.entity.WallpaperData;
import com.zalletia.lockscreen.utils.FileHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Suppresses the lint warning that an anonymous Handler keeps a reference to the activity.
 */
@SuppressLint("HandlerLeak")
public class WallpaperPageActivity extends BaseActionBarActivity {

    private WallpaperBeans mWallpaperBeans;
    private WallpaperGridViewAdapter mWallpaperGridViewAdapter;
    /**
     * Shared by the loading thread, which fills it, and the handler, which hands it to the
     * adapter.
     */
    private ArrayList<WallpaperData> mListData = new ArrayList<>();
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Guards against an empty list so the adapter is only given data that exists.
                    if (mWallpaperGridViewAdapter != null && mListData != null && mListData.size() > 0) {
                        mWallpaperGridViewAdapter.setDataList(mListData);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_page);
        showUpActionBar();
        // Must come before loadData so mWallpaperGridViewAdapter exists when message 0 is handled.
        setUpViews();
        loadData();

    }

    private void setUpViews() {
        GridView view = (GridView) findViewById(R.id.gridView);
        mWallpaperGridViewAdapter = new WallpaperGridViewAdapter(this);
        view.setAdapter(mWallpaperGridViewAdapter);
    }

    private void loadData() {
        new Thread() {
            @Override
            public void run() {
                // Runs on the worker thread because it reads a file. The result is kept in
                // mWallpaperBeans.
                mWallpaperBeans = FileHelper.getOfflineWallpaperDatas(WallpaperPageActivity.this, "info/task.info", true);
                ArrayList<WallpaperData> wallpaper_list = mWallpaperBeans.getWallpaper_list();
                if (wallpaper_list != null && wallpaper_list.size() > 0) {
                    mListData.addAll(wallpaper_list);
                    // The UI update is sent to the main thread, since only that thread may touch
                    // the adapter's views.
                    mHandler.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

/*
 * Shows one wallpaper from the image URL in the "data" extra and sets it as the system wallpaper
 * from the menu. The menu action shows a touch-blocking overlay, and onSave loads the full bitmap
 * on a new thread. That thread then posts message 0 to a handler built on the main thread. The
 * handler calls setWallpaper and, after a success, sends a local broadcast. mWallpaperBitmap is
 * written by the worker and read by the handler. isSuccess stops the bitmap from being loaded a
 * second time, and isDestroy stops posting after onDestroy.
 */
package com.zalletia.lockscreen.ui;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.base.BaseActionBarActivity;
import com.zalletia.lockscreen.entity.WallpaperData;
import com.zalletia.lockscreen.utils.AdsView;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.ToastHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

public class WallpaperDetailActivity extends BaseActionBarActivity {

    /**
     * Read from the intent in onCreate. A missing extra leaves it null, and the next line would
     * then throw.
     */
    private WallpaperData mWallpaperData;
    /**
     * Null until a load finishes, and null again if loadImageSync gives no bitmap.
     */
    private Bitmap mWallpaperBitmap;
    @BindView(R.id.iv_img)
    ImageView mIvImg;

    @BindView(R.id.rl_load)
    RelativeLayout rl_load;
    /**
     * Becomes true only after WallpaperManager.setBitmap returns without an exception. From then
     * on, the menu action only shows a toast.
     */
    private boolean isSuccess = false;

    /**
     * Created during field setup on the main thread, so handleMessage runs there. The view and
     * toast calls inside it therefore never run on the worker.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setWallpaper();
                    // Tells in-process receivers the wallpaper changed, only once it has.
                    if (isSuccess) {
                        LocalBroadcastManager.getInstance(WallpaperDetailActivity.this).sendBroadcast(new Intent("com.zalletia.lockscreen.update_wallpaper_action"));
                    }
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Written on the main thread in onDestroy and read on the worker thread before it posts.
     */
    private boolean isDestroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_detail);
        ButterKnife.bind(this);

        showUpActionBar();

        mWallpaperData = (WallpaperData) getIntent().getSerializableExtra("data");
        // Without a non-empty URL no preview is requested. onSave then does nothing either, so the
        // overlay stays visible.
        if (StringHelper.notEmpty(mWallpaperData.getImage_url())) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.load_anime)        // resource or drawable
                    .showImageForEmptyUri(R.drawable.load_anime)    // resource or drawable
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .build();
            // Loading runs asynchronously. The load_anime drawable shows until it finishes, and
            // also when the URI is empty.
            ImageLoader.getInstance().displayImage(mWallpaperData.getImage_url(), mIvImg, options);
            Log.e("getImage_url()",mWallpaperData.getImage_url());
        }

        // Consume touches so the loading overlay blocks the content beneath it
        rl_load.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallpaper_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_wallpaper) {

            // The first tap shows the overlay and starts loading. Taps after a success just
            // confirm and hide the overlay.
            if(!isSuccess){
                rl_load.setVisibility(View.VISIBLE);
                ToastHelper.showShortToast(this, "正在设置");

                // Returns immediately, and the result arrives later through mHandler message 0.
                onSave();
            }else{

                ToastHelper.showShortToast(this, "设置成功");
                rl_load.setVisibility(View.INVISIBLE);
            }


            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When the bitmap could not be loaded (null), it reports that and hides the overlay, so the
     * action can be tried again.
     */
    private void setWallpaper() {
        try {
            // A null bitmap means the synchronous load gave nothing. That branch shows a failure
            // toast and leaves isSuccess false.
            if (mWallpaperBitmap != null) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                // May throw IOException. In that case isSuccess stays false and the catch block
                // hides the overlay.
                wallpaperManager.setBitmap(mWallpaperBitmap);
                AdsView.showNative(this);
                ToastHelper.showShortToast(this, "设置成功");
                isSuccess = true;
                rl_load.setVisibility(View.INVISIBLE);
            } else {
                ToastHelper.showShortToast(this, "图片加载失败");
                rl_load.setVisibility(View.INVISIBLE);
            }
        } catch (IOException e) {
            // Builds the toast text from the exception's localized message.
            String msg = "设置桌面背景发生异常:" + e.getLocalizedMessage();
            Log.e(TAG, "设置桌面壁纸发生异常！", e);
            ToastHelper.showShortToast(this,msg);
            e.printStackTrace();
            // Each branch hides the overlay, so the screen becomes usable again whatever the
            // outcome.
            rl_load.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Each call starts its own thread. Only the isSuccess check in onOptionsItemSelected limits
     * repeat calls.
     */
    private void onSave() {
        if (StringHelper.notEmpty(mWallpaperData.getImage_url())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Blocks until the image is decoded, which is why it runs off the main thread.
                    mWallpaperBitmap = ImageLoader.getInstance().loadImageSync(mWallpaperData.getImage_url());
                    // If the activity was destroyed while loading, the result is dropped and no
                    // wallpaper is set.
                    if (!isDestroy) {
                        mHandler.sendEmptyMessage(0);
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy() so a worker finishing during teardown sees it.
        isDestroy = true;
        super.onDestroy();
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

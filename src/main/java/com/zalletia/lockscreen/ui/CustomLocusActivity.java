/*
 * Hosts the custom gesture-dot editor: an index extra of 0, or no extra at all, shows the text
 * fragment, and any other value shows the image fragment.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import com.zalletia.lockscreen.fragment.SetLocusPasswordImageFragment;
import com.zalletia.lockscreen.fragment.SetLocusPasswordMessageFragment;

import com.zalletia.lockscreen.base.BaseActionBarActivity;

/**
 * 自定义手势点：index 0 为文字，1 为本地图片
 */
public class CustomLocusActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The choice is made once in onCreate and shown through showFragment, which also adds the
        // back arrow.
        Fragment fragment = getIntent().getIntExtra("index", 0) == 0
                ? SetLocusPasswordMessageFragment.newInstance() : SetLocusPasswordImageFragment.newInstance();
        showFragment(fragment);
    }
}

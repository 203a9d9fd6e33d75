/*
 * Opens the built-in gesture image chooser by showing OnlineImageChooseFragment built from the
 * caller's "path" extra, which is null when the extra is absent.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import com.zalletia.lockscreen.fragment.OnlineImageChooseFragment;

import com.zalletia.lockscreen.base.BaseActionBarActivity;

/**
 * 内置手势图片选择
 */
public class OnlineImageChooseActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(OnlineImageChooseFragment.newInstance(getIntent().getStringExtra("path")));
    }
}

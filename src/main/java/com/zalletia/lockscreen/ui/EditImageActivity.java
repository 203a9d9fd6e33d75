/*
 * Hosts EditImageFragment for the image URI in the data extra, passing the isFocus extra, which
 * defaults to false when absent.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import android.net.Uri;
import com.zalletia.lockscreen.fragment.EditImageFragment;

import com.zalletia.lockscreen.base.BaseActionBarActivity;

/**
 * 编辑图片手势点的形状
 */
public class EditImageActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(EditImageFragment.newInstance((Uri) getIntent().getParcelableExtra("data"), getIntent().getBooleanExtra("isFocus", false)));
    }
}

/*
 * Hosts gesture password setup; the caller's "isTextImage" extra, false when missing, goes to
 * SetLocusPasswordFragment to choose text points or image points.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import com.zalletia.lockscreen.fragment.SetLocusPasswordFragment;

import com.zalletia.lockscreen.base.BaseActionBarActivity;

/**
 * 设置手势密码
 */
public class SetLocusPasswordActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(SetLocusPasswordFragment.newInstance(getIntent().getBooleanExtra("isTextImage", false)));
    }
}

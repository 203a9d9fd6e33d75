/*
 * Hosts the gesture line settings screen by showing a new SetLocusPasswordLineFragment once the
 * base activity's onCreate has run.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import com.zalletia.lockscreen.fragment.SetLocusPasswordLineFragment;

import com.zalletia.lockscreen.base.BaseActionBarActivity;

/**
 * 手势线条设置
 */
public class SetLocusPasswordLineActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(SetLocusPasswordLineFragment.newInstance());
    }
}

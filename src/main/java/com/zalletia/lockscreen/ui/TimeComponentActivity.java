/*
 * Hosts the list of lock screen components: the base activity sets up first, then a new
 * TimeComponentFragment is shown through showFragment.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import com.zalletia.lockscreen.fragment.TimeComponentFragment;

import com.zalletia.lockscreen.base.BaseActionBarActivity;

/**
 * 锁屏组件列表
 */
public class TimeComponentActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(TimeComponentFragment.newInstance());
    }
}

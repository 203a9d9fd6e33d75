/*
 * Hosts LockSetFragment, the screen for turning off the system lock and switching to this one,
 * with a back arrow.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import com.zalletia.lockscreen.fragment.LockSetFragment;

import com.zalletia.lockscreen.base.BaseActionBarActivity;

/**
 * 关闭系统锁屏并开始使用
 */
public class LockSetActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(LockSetFragment.newInstance());
    }
}

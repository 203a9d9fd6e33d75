/*
 * Hosts the settings screen: after the base activity's onCreate, a new SetFragment is shown
 * through showFragment, which does the rest.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import com.zalletia.lockscreen.fragment.SetFragment;

import com.zalletia.lockscreen.base.BaseActionBarActivity;

/**
 * 设置
 */
public class SetActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(SetFragment.newInstance());
    }
}

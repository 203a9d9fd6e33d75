/*
 * Opens the editor for one lock screen component, choosing the fragment from the intent's "index"
 * extra and handing it to showFragment, so the screen holds exactly one editor.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalletia.lockscreen.base.BaseActionBarActivity;
import com.zalletia.lockscreen.fragment.BarCodeChangeFragment;
import com.zalletia.lockscreen.fragment.BatteryTemperatureChangeFragment;
import com.zalletia.lockscreen.fragment.LockScreenTimeFragment;
import com.zalletia.lockscreen.fragment.MsgChangeFragment;
import com.zalletia.lockscreen.fragment.NegativeTimeFragment;
import com.zalletia.lockscreen.fragment.PositiveTimeFragment;

/**
 * 编辑一个锁屏组件，index 0-5 对应六个组件
 */
public class SetTimeComponentActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment;
        // A missing extra reads as 0, and 0 or any value outside 1-5, such as 7 or -1, falls to
        // the default branch and opens the clock editor LockScreenTimeFragment.
        switch (getIntent().getIntExtra("index", 0)) {
            case 1:
                fragment = BatteryTemperatureChangeFragment.newInstance();
                break;
            case 2:
                fragment = PositiveTimeFragment.newInstance();
                break;
            case 3:
                fragment = NegativeTimeFragment.newInstance();
                break;
            case 4:
                fragment = MsgChangeFragment.newInstance();
                break;
            case 5:
                fragment = BarCodeChangeFragment.newInstance();
                break;
            default:
                fragment = LockScreenTimeFragment.newInstance();
                break;
        }
        showFragment(fragment);
    }
}

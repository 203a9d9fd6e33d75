/*
 * Hosts the gesture style picker: onCreate lets BaseActionBarActivity set up, then shows a new
 * PickedSudokuFragment through showFragment.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import com.zalletia.lockscreen.fragment.PickedSudokuFragment;

import com.zalletia.lockscreen.base.BaseActionBarActivity;

/**
 * 手势样式选择
 */
public class PickedSudokuActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(PickedSudokuFragment.newInstance());
    }
}

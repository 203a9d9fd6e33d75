/*
 * Hosts EditTextImageFragment with the message extra, which may be null, and the isFocus extra,
 * which defaults to false when absent.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import com.zalletia.lockscreen.fragment.EditTextImageFragment;

import com.zalletia.lockscreen.base.BaseActionBarActivity;

/**
 * 编辑文字手势点
 */
public class EditTextImageActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(EditTextImageFragment.newInstance(getIntent().getStringExtra("message"), getIntent().getBooleanExtra("isFocus", false)));
    }
}

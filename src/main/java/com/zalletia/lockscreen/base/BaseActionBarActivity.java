/*
 * Base activity that uses an optional "title" extra as the window title and can host one fragment
 * in a container layout, with a back arrow that finishes the activity.
 */
package com.zalletia.lockscreen.base;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import com.zalletia.lockscreen.R;

/**
 * 带系统 ActionBar 的页面基类
 */
public class BaseActionBarActivity extends FragmentActivity {

    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
    }

    /**
     * 显示返回箭头，点击关闭页面
     */
    protected void showUpActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 以带返回箭头的容器页面显示 fragment
     */
    protected void showFragment(Fragment fragment) {
        // Sets a new content view on each call, and replace() leaves only this fragment in
        // fl_container; the commit runs asynchronously.
        setContentView(R.layout.activity_container);
        showUpActionBar();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

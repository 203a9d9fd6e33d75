/*
 * Fragment base that gives subclasses a log tag and the shared preferences helper.
 */
package com.zalletia.lockscreen.base;

import android.support.v4.app.Fragment;

import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Fetched once, when the fragment object is constructed.
     */
    protected SharedPreferencesHelper mSharedPreferencesHelper = SharedPreferencesHelper.getInstance();
}

/*
 * Setup screen with two buttons: one opens the system security settings so the user can turn off
 * the system lock, and the other records isOpenScreen as true and closes the hosting activity.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.base.BaseFragment;

/**
 * 提示关闭系统锁屏，并开启本应用锁屏
 */
public class LockSetFragment extends BaseFragment {

    Unbinder unbinder;

    public static LockSetFragment newInstance() {
        return new LockSetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_set, container, false);
        // Binds the button click handlers; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_close_lock)
    void onCloseLock() {
        startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }

    @OnClick(R.id.btn_start_use)
    void onStartUse() {
        mSharedPreferencesHelper.putBoolean("isOpenScreen", true);
        // Finishes the whole host activity, not just this fragment, which ends the setup flow.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

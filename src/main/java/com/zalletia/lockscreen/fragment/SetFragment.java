/*
 * Settings screen: four switches mirror boolean keys in shared preferences, and text rows share
 * the app, open app-store pages or start the password and lock-setup activities. Switch states are
 * read from preferences before their listeners attach, and each later toggle writes its key. The
 * notification switch also starts LockerService and tells it whether to stop. The Unbinder is kept
 * from onCreateView and released in onDestroyView.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.service.LockerService;
import com.zalletia.lockscreen.ui.LockSetActivity;
import com.zalletia.lockscreen.ui.PasswordEntryActivity;
import com.zalletia.lockscreen.utils.AdsView;

import org.jraf.android.backport.switchwidget.Switch;

public class SetFragment extends BaseFragment {

    @BindView(R.id.sh_open_lock)
    Switch mShOpenLock;
    @BindView(R.id.sh_open_lock_notification)
    Switch mShOpenLockNotification;
    /**
     * Kept from bind so onDestroyView can clear the bound fields and click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;
    @BindView(R.id.sh_open_audio)
    Switch mShOpenAudio;
    @BindView(R.id.sh_open_vibration)
    Switch mShOpenVibration;

    public static SetFragment newInstance() {
        return new SetFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "-->onCreate");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "-->onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "-->onCreateView");
        // Inflated with a null parent, so layout parameters on the root element of fragment_set
        // are not applied.
        View view = inflater.inflate(R.layout.fragment_set, null, false);
        unbinder = ButterKnife.bind(this, view);
        AdsView.showMyads(tv_feedback);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "-->onViewCreated");
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Order matters: setting the switches before their listeners exist keeps the initial
        // setChecked calls from writing preferences or starting the service.
        updateSwitchStatus();
        setUpSwitchListener();
    }

    private void setUpSwitchListener() {
        mShOpenLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSharedPreferencesHelper.putBoolean("isOpenScreen", isChecked);
            }
        });
        mShOpenLockNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSharedPreferencesHelper.putBoolean("isOpenScreenNotification", isChecked);
                Intent intent = new Intent(getActivity(), LockerService.class);
                // The extra carries the inverse of the switch, so turning it off sends isStop
                // true.
                intent.putExtra("isStop", !isChecked);
                // From Android O a background app may not start a plain service, so
                // startForegroundService is used, and the service must then call startForeground
                // in time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().startForegroundService(intent);
                } else {
                    getActivity().startService(intent);
                }
            }
        });

        mShOpenAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSharedPreferencesHelper.putBoolean("isOpenScreenAudio", isChecked);

            }
        });

        mShOpenVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSharedPreferencesHelper.putBoolean("isOpenScreenVibration", isChecked);
            }
        });
    }

    private void updateSwitchStatus() {
        // Defaults: the lock screen is on unless stored otherwise, while notification, audio and
        // vibration are off.
        mShOpenLock.setChecked(mSharedPreferencesHelper.getBoolean("isOpenScreen", true));
        mShOpenLockNotification.setChecked(mSharedPreferencesHelper.getBoolean("isOpenScreenNotification", false));
        mShOpenAudio.setChecked(mSharedPreferencesHelper.getBoolean("isOpenScreenAudio", false));
        mShOpenVibration.setChecked(mSharedPreferencesHelper.getBoolean("isOpenScreenVibration", false));
    }


    @OnClick(R.id.tv_check_update)
    void onCheckUpdate() {

        try {
            // Builds a share text naming the app from R.string.app_name and hands it to
            // Browser.sendString; any failure is only logged.
            String content = "发现了一款不错的应用，分享给你呀！打开手机应用商店搜索" + getResources().getString(R.string.app_name) + "下载安装即可";
            Browser.sendString(getActivity(), content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @OnClick(R.id.tv_rateme)
    void onTellPhone() {
        try {
            // A market: URI for this app's own package; when no app handles it, startActivity
            // throws and the catch shows a toast instead.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            //无应用市场
            Toast.makeText(getActivity(), "暂时无法评价，请稍后再试", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.tv_feedback)
    void onFeedBack() {
        // Same pattern as onTellPhone, but for a fixed package id rather than this app's own.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String appId = "com.jevis.browser";
        intent.setData(Uri.parse("market://details?id=" + appId));
        try {
            startActivity(intent);
        } catch (Exception e) {
            //无应用市场
            Toast.makeText(getActivity(), "暂时无法评价，请稍后再试", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.tv_remember_password)
    void onRememberPassword() {
        startActivity(new Intent(getActivity(), PasswordEntryActivity.class));
    }

    @OnClick(R.id.tv_init_set)
    void onInitSet(){
        startActivity(new Intent(getActivity(), LockSetActivity.class));
    }

    @Override
    public void onDestroyView() {
        // unbind runs after super and clears the bound switch and text fields; calling it a second
        // time would throw.
        Log.d(TAG, "-->onDestroyView");
        super.onDestroyView();
        unbinder.unbind();
    }
}

/*
 * Shows the saved bar code text on the lock screen and opens TimeComponentActivity when tapped, if
 * tapping is enabled. Each updateDisplayInfo call reloads BarCodeData from storage and styles both
 * text views of the BarCodeView from it. A local broadcast receiver, registered in onCreate and
 * removed in onDestroy, calls updateDisplayInfo whenever the bar code editor signals a change. The
 * click flag is read from arguments in onCreate, before onCreateView uses it.
 */
package com.zalletia.lockscreen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.BarCodeData;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.view.BarCodeView;

public class BarCodeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.bar_code_view)
    BarCodeView mBarCodeView;
    Unbinder unbinder;

    /**
     * Reloaded on every update, so it always mirrors the last saved settings rather than holding
     * its own edits.
     */
    private BarCodeData mBarCodeData = new BarCodeData();
    /**
     * Defaults to true, so a fragment made by the no-argument newInstance is clickable.
     */
    private boolean isClickEnable = true;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it outlives the view between
     * onDestroyView and onDestroy. Without a view it skips the update; onViewCreated reloads.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || mBarCodeView == null) {
                return;
            }
            // Bar Code Action
            if ("com.zalletia.lockscreen.update_bar_code_action".equals(intent.getAction())) {
                updateDisplayInfo();
            }
        }
    };

    public static BarCodeFragment newInstance() {
        return new BarCodeFragment();
    }

    /**
     * Pass false to show the bar code without opening the editor on tap, for example in a preview.
     */
    public static BarCodeFragment newInstance(boolean isClickEnable) {
        BarCodeFragment barCodeFragment = new BarCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isClickEnable", isClickEnable);
        barCodeFragment.setArguments(bundle);
        return barCodeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing key also gives true, matching the field default.
            this.isClickEnable = getArguments().getBoolean("isClickEnable", true);
        }
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("com.zalletia.lockscreen.update_bar_code_action"));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_bar_code, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // The listener goes on the whole root view, so a tap anywhere on the fragment opens the
        // editor.
        if (isClickEnable) {
            mView.setOnClickListener(this);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateDisplayInfo();
    }

    /**
     * Reads storage each time so the view picks up what the editor saved before broadcasting.
     */
    private void updateDisplayInfo() {
        // Get Stored Data
        mBarCodeData.getData();
        // Both views show the same message; the birthday view gets the base size and the bar code
        // view three times it, e.g. 10 and 30.
        mBarCodeView.getTvBarCode().setText(mBarCodeData.getMsg());
        mBarCodeView.getTvBirthday().setText(mBarCodeData.getMsg());
        // Set Font Size
        FontHelper.setFontSize(mBarCodeData.getFontSize(), mBarCodeView.getTvBirthday());
        FontHelper.setFontSize(mBarCodeData.getFontSize() * 3, mBarCodeView.getTvBarCode());
        // Set Font Style
        if (mBarCodeData.isShadow()) {
            // Set Font Color
            FontHelper.setFontColor(getResources()
                            .getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]),
                    mBarCodeView.getTvBirthday());
            FontHelper.setFontColor(getResources()
                            .getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]),
                    mBarCodeView.getTvBarCode());
            // Set Shadow
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources()
                            .getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]),
                    mBarCodeView.getTvBirthday());
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources()
                            .getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]),
                    mBarCodeView.getTvBarCode());
        } else {
            // Set Font Color
            FontHelper.setFontColor(true, getResources()
                            .getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]),
                    mBarCodeView.getTvBirthday());
            FontHelper.setFontColor(true, getResources()
                            .getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]),
                    mBarCodeView.getTvBarCode());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind mBarCodeView is null, which is what makes the receiver skip updates until
        // the view is recreated.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), TimeComponentActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Must match the registration in onCreate on the same LocalBroadcastManager, or the
        // receiver stays registered after the fragment is gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}

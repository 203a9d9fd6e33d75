/*
 * Shows the saved lock-screen message in a TextView, styled with the saved font size, color and
 * optional shadow, and can open TimeComponentActivity on a tap. A local broadcast receiver is
 * registered in onCreate and unregistered in onDestroy, so it lasts the whole life of the fragment
 * while the view may be created and destroyed several times. Each redraw goes through
 * updateDisplayInfo, which reloads MsgData from storage first. The click listener is attached in
 * onCreateView only when the isClickEnable argument allows it.
 */
package com.zalletia.lockscreen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.MsgData;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;

public class MessageFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_message) TextView mTvMessage;

    Unbinder unbinder;

    /**
     * Refilled by getData on every redraw, so it reflects whatever values were last saved rather
     * than what was loaded at creation.
     */
    private MsgData mMsgData = new MsgData();

    /**
     * The default of true covers the no-argument newInstance and any arguments Bundle that lacks
     * the key.
     */
    private boolean isClickEnable = true;

    /**
     * Reloads and redraws the message when the update action is broadcast locally.
     * MsgChangeFragment sends this action from its onDestroy. Without a view (after
     * onDestroyView) it waits for onViewCreated, which reloads.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && mTvMessage != null) {
                if ("com.zalletia.lockscreen.update_msg_action".equals(intent.getAction())) {
                    updateDisplayInfo();
                }
            }
        }
    };

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    /**
     * Passing false gives a display-only fragment: onCreate reads the flag, and onCreateView then
     * attaches no click listener to the root view.
     */
    public static MessageFragment newInstance(boolean isClickEnable) {
        MessageFragment messageFragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putBoolean("isClickEnable", isClickEnable);
        messageFragment.setArguments(args);
        return messageFragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isClickEnable = getArguments().getBoolean("isClickEnable", true);
        }
        IntentFilter intentFilter = new IntentFilter("com.zalletia.lockscreen.update_msg_action");
        // Registered against the fragment's lifetime rather than its view, so a broadcast that
        // arrives while no view exists is skipped by the receiver's null check on mTvMessage.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, intentFilter);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (isClickEnable) rootView.setOnClickListener(this);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateDisplayInfo();
    }


    private void updateDisplayInfo() {
        // The reload comes first because the stored values may have changed since the last draw,
        // for example after the editor fragment saved in its onPause.
        mMsgData.getData();
        mTvMessage.setText(mMsgData.getMsg());
        FontHelper.setFontSize(mMsgData.getFontSize(), mTvMessage);
        // Color indices from MsgData address COLOR_PLATE_COLOR directly, so an index outside that
        // array would throw. With shadow on, the two-argument color setter is used and a shadow of
        // the stored radius and color is added; otherwise the overload taking true is used and no
        // shadow is set.
        if (mMsgData.isShadow()) {
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]), mTvMessage);
            FontHelper.setFontShadow(mMsgData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getShadowColor()]), mTvMessage);
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]), mTvMessage);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so mTvMessage stays null until the next
        // onCreateView, and the receiver relies on that to skip redraws.
        unbinder.unbind();
    }

    @Override public void onClick(View v) {
        startActivity(new Intent(getActivity(), TimeComponentActivity.class));
    }

    @Override public void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}

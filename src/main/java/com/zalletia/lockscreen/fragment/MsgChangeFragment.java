/*
 * Edits the lock-screen message: an EditText for the text, a seek bar for font size and a
 * ColorPlateView for text color, shadow color and shadow radius, all held in one MsgData loaded
 * when the view is set up. Each change is written into MsgData and previewed at once on the
 * EditText through updateDisplayInfo. The data is saved in onPause, and onDestroy broadcasts the
 * update action so MessageFragment reloads. Because onPause runs before onDestroy, the saved
 * values are in place when that broadcast arrives.
 */
package com.zalletia.lockscreen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.MsgData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;

public class MsgChangeFragment extends BaseFragment implements ColorPlateListener {

    /**
     * The single place edited values live; the listeners write into it and updateDisplayInfo reads
     * it back.
     */
    private MsgData mMsgData = new MsgData();

    @BindView(R.id.et_msg) EditText mEtMsg;
    @BindView(R.id.color_plate_view) ColorPlateView mColorPlateView;
    @BindView(R.id.font_seek_bar) SeekBar mFontSeekBar;
    @BindView(R.id.btn_change_font) Button mBtnChangeFont;
    Unbinder unbinder;

    public static MsgChangeFragment newInstance() {
        return new MsgChangeFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_msg_change, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mMsgData.getData();
        // The change-font button is hidden here, and its click handler has an empty body.
        mBtnChangeFont.setVisibility(View.GONE);
        // The listener is attached before setProgress below, so restoring the stored size may call
        // it once with that same value, which only writes the value back unchanged.
        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mMsgData.setFontSize(progress);
                FontHelper.setFontSize(mMsgData.getFontSize(), mEtMsg);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mFontSeekBar.setProgress(mMsgData.getFontSize());
        // The plate is primed with every stored value so its selection matches the loaded message
        // before it starts reporting changes to this fragment.
        mColorPlateView.setShadowRadius(mMsgData.getShadowRadius());
        mColorPlateView.setShadow(mMsgData.isShadow());
        mColorPlateView.setShadowIndex(mMsgData.getShadowColor());
        mColorPlateView.setSelectIndex(mMsgData.getColor());
        mColorPlateView.setColorPlateListener(this);
        mEtMsg.setText(mMsgData.getMsg());

        updateDisplayInfo();
    }


    /**
     * Previews the current MsgData on the EditText, with color indices addressing
     * COLOR_PLATE_COLOR directly. It does not reload from storage, so unsaved edits stay visible.
     */
    private void updateDisplayInfo() {
        FontHelper.setFontSize(mMsgData.getFontSize(), mEtMsg);
        if (mMsgData.isShadow()) {
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]), mEtMsg);
            FontHelper.setFontShadow(mMsgData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getShadowColor()]), mEtMsg);
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]), mEtMsg);
        }
    }

    /**
     * Picking a plain text color switches shadow off, while either shadow setting switches it on,
     * so the last kind of pick decides which branch updateDisplayInfo takes.
     */
    @Override public void updateColor(int color) {
        mMsgData.setShadow(false);
        mMsgData.setColor(color);
        updateDisplayInfo();
    }

    @Override public void updateShadowColor(int color) {
        mMsgData.setShadow(true);
        mMsgData.setShadowColor(color);
        updateDisplayInfo();
    }

    @Override public void updateShadowRadius(float radius) {
        mMsgData.setShadow(true);
        mMsgData.setShadowRadius(radius);
        updateDisplayInfo();
    }

    @OnClick(R.id.btn_cancel_display) void onCancelDisplay() {
        // The two buttons differ only in the isCheckFive value stored. Both set RESULT_CANCELED
        // and finish, and onPause still saves the edits either way.
        mSharedPreferencesHelper.putBoolean("isCheckFive", false);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_use) void onUseDisplay() {
        mSharedPreferencesHelper.putBoolean("isCheckFive", true);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_change_font) void onChangeFont() {
    }

    @Override public void onPause() {
        super.onPause();
        // When the field is reported empty the previous message is kept, so clearing the text and
        // leaving does not store an empty message.
        if (!StringHelper.isEditTextEmpty(mEtMsg)) mMsgData.setMsg(StringHelper.getEditTextContent(mEtMsg));
        if (mMsgData != null) mMsgData.saveData();
    }

    @Override public void onDestroy() {
        // Sent before super. MessageFragment reacts by reloading MsgData, which this fragment
        // already saved in onPause.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.zalletia.lockscreen.update_msg_action"));
        super.onDestroy();
    }
}

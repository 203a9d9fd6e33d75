/*
 * Lets the user edit the text and look of the bar code display, and persists those settings in a
 * BarCodeData. setUpViewComponent first loads the stored data and then seeds the font seek bar,
 * color plate and text fields from it. Seek bar moves and color plate callbacks change
 * mBarCodeData, and updateDisplayInfo reapplies size, color and shadow to both text views. onPause
 * copies the typed message in and saves it. onDestroy, which runs after onPause, broadcasts the
 * update action so that listeners such as BarCodeFragment reload the saved values.
 */
package com.zalletia.lockscreen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.BarCodeData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;

/**
 * Registered on the color plate as its listener, so the plate's color, shadow color and shadow
 * radius picks arrive through updateColor, updateShadowColor and updateShadowRadius.
 */
public class BarCodeChangeFragment extends BaseFragment implements ColorPlateListener {

    @BindView(R.id.tv_bar_code)
    TextView mTvBarCode;
    @BindView(R.id.et_msg)
    EditText mEtMsg;
    @BindView(R.id.color_plate_view)
    ColorPlateView mColorPlateView;
    @BindView(R.id.font_seek_bar)
    SeekBar mFontSeekBar;
    @BindView(R.id.btn_change_font)
    Button mBtnChangeFont;

    /**
     * Holds the edited settings for the whole life of the fragment; they are filled from storage
     * in setUpViewComponent and written back in onPause.
     */
    private BarCodeData mBarCodeData = new BarCodeData();

    public static BarCodeChangeFragment newInstance() {
        return new BarCodeChangeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields here, so no field may be used before this point;
        // the returned Unbinder is not kept.
        View mView = inflater.inflate(R.layout.fragment_bar_code_change, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Get Stored Data
        mBarCodeData.getData();
        // The font-change button in this layout stays hidden for the bar code editor.
        mBtnChangeFont.setVisibility(View.GONE);
        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Set Font Size
                mBarCodeData.setFontSize(progress);
                FontHelper.setFontSize(mBarCodeData.getFontSize(), mEtMsg);
                // The bar code text is drawn at three times the message size, e.g. progress 12
                // gives 12 on the edit text and 36 on the bar code.
                FontHelper.setFontSize(mBarCodeData.getFontSize() * 3, mTvBarCode);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The listener is attached first, so if this progress differs from the current one the
        // change goes through onProgressChanged; updateDisplayInfo below applies the size either
        // way.
        mFontSeekBar.setProgress(mBarCodeData.getFontSize());
        // Set Color Plate View
        mColorPlateView.setShadowRadius(mBarCodeData.getShadowRadius());
        mColorPlateView.setShadow(mBarCodeData.isShadow());
        mColorPlateView.setShadowIndex(mBarCodeData.getShadowColor());
        mColorPlateView.setSelectIndex(mBarCodeData.getColor());
        mColorPlateView.setColorPlateListener(this);
        // Set Edit Text
        mEtMsg.setText(mBarCodeData.getMsg());
        mTvBarCode.setText(mBarCodeData.getMsg());
        // The bar code look comes from this custom font asset applied to the preview text view.
        FontHelper.setTypeface("tiaoxingma.ttf", mTvBarCode);
        // Update
        updateDisplayInfo();
    }

    /**
     * Reapplies every saved style to the edit text and the bar code preview; callers change
     * mBarCodeData first and then call this.
     */
    private void updateDisplayInfo() {
        // Set Font Size
        FontHelper.setFontSize(mBarCodeData.getFontSize(), mEtMsg);
        FontHelper.setFontSize(mBarCodeData.getFontSize() * 3, mTvBarCode);
        // Set Font Style
        if (mBarCodeData.isShadow()) {
            // Set Font Color
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mEtMsg);
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mTvBarCode);
            // Set Shadow
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mEtMsg);
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mTvBarCode);
        } else {
            // Set Font Color
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mEtMsg);
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mTvBarCode);
        }

    }

    @Override
    public void updateColor(int color) {
        // Picking a plain color turns shadow mode off, so the style is either plain color or color
        // with shadow.
        mBarCodeData.setShadow(false);
        mBarCodeData.setColor(color);
        updateDisplayInfo();
    }

    @Override
    public void updateShadowColor(int color) {
        // Choosing a shadow color or radius switches shadow mode on, so the shadow branch of
        // updateDisplayInfo is used.
        mBarCodeData.setShadow(true);
        mBarCodeData.setShadowColor(color);
        updateDisplayInfo();
    }

    @Override
    public void updateShadowRadius(float radius) {
        mBarCodeData.setShadow(true);
        mBarCodeData.setShadowRadius(radius);
        updateDisplayInfo();
    }

    @OnClick(R.id.btn_cancel_display)
    void onCancelDisplay() {
        // The "isCheckSix" flag records whether this display was chosen; cancel clears it and use
        // sets it, and both finish the activity.
        mSharedPreferencesHelper.putBoolean("isCheckSix", false);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_use)
    void onUseDisplay() {
        mSharedPreferencesHelper.putBoolean("isCheckSix", true);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // An empty field leaves the previous message in place, so clearing the text never saves an
        // empty message.
        if (!StringHelper.isEditTextEmpty(mEtMsg)) {
            mBarCodeData.setMsg(StringHelper.getEditTextContent(mEtMsg));
        }
        // Save Data
        if (mBarCodeData != null) {
            mBarCodeData.saveData();
        }
    }

    @Override
    public void onDestroy() {
        // Sent after onPause has saved, so receivers that call getData see the new settings.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.zalletia.lockscreen.update_bar_code_action"));
        super.onDestroy();
    }
}

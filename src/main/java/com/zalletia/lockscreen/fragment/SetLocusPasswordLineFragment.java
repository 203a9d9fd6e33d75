/*
 * Lets the user tune the pattern-lock line and previews each change live on a LocusPassWordView.
 * onCreateView inflates and binds the layout, then onViewCreated calls setUpViewComponent. That
 * method loads width, alpha and colour index from preferences, sets up the two seek bars and the
 * colour plate, and wires their callbacks to the preview. The three values live in fields while
 * the screen is open. onDestroy writes them back and then sends a local broadcast, so other
 * components can pick up the new line style.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.LocusPassWordView;

public class SetLocusPasswordLineFragment extends BaseFragment {

    @BindView(R.id.sb_line_width)
    SeekBar mSbLineWidth;
    @BindView(R.id.sb_line_alpha)
    SeekBar mSbLineAlpha;
    @BindView(R.id.color_plate_view)
    ColorPlateView mColorPlateView;
    @BindView(R.id.locus_password)
    LocusPassWordView mLocusPassword;

    /**
     * Current line settings; they follow the controls and are persisted only in onDestroy.
     */
    private int mLineWidth;
    private int mLineAlpha;
    /**
     * An index into AppColorContact.COLOR_PLATE_COLOR, not a colour value; the index itself is
     * what gets stored.
     */
    private int mColorIndex;

    public static SetLocusPasswordLineFragment newInstance() {
        return new SetLocusPasswordLineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_locus_line, container,
                false);
        // 绑定view
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化view
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Used on first run, when no value is saved: width 8, alpha 255 and colour index 13.
        mLineWidth = SharedPreferencesHelper.getInstance().getInt("passwordLineWidth", 8);
        mLineAlpha = SharedPreferencesHelper.getInstance().getInt("passwordLineAlpha", 255);
        mColorIndex = SharedPreferencesHelper.getInstance().getInt("passwordLineColor", 13);

        // Progress is the width minus one: a stored width of 8 gives progress 7, and dragging back
        // to 7 yields width 8 again, so progress 0 still means a width of 1.
        mSbLineWidth.setProgress(mLineWidth - 1);
        // The listener is attached after setProgress, so restoring the saved value does not reach
        // the preview through this callback.
        mSbLineWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mLineWidth = progress + 1;
                mLocusPassword.setLineWidth(mLineWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Unlike width, alpha maps to progress with no offset.
        mSbLineAlpha.setProgress(mLineAlpha);
        mSbLineAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mLineAlpha = progress;
                mLocusPassword.setLineAlpha(mLineAlpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The plate's tab row is hidden because only the line colour is edited here; the shadow
        // callbacks below do nothing.
        mColorPlateView.getLlPlateTab().setVisibility(View.GONE);
        mLocusPassword.setLineSetView(true);
        mColorPlateView.setColorPlateListener(new ColorPlateListener() {
            @Override
            public void updateColor(int color) {
                // The index is kept for saving, and the actual colour is looked up from resources.
                // That lookup needs the fragment to be attached.
                mColorIndex = color;
                mLocusPassword.setLineColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[color]));
            }

            @Override
            public void updateShadowColor(int color) {

            }

            @Override
            public void updateShadowRadius(float radius) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // 记录配置
        mSharedPreferencesHelper.putInt("passwordLineWidth", mLineWidth);
        mSharedPreferencesHelper.putInt("passwordLineAlpha", mLineAlpha);
        mSharedPreferencesHelper.putInt("passwordLineColor", mColorIndex);

        // 发送广播
        Intent intent = new Intent("com.zalletia.lockscreen.update_lock_screen_line_action");
        // getActivity must still return the activity here, which is why super.onDestroy is called
        // only afterwards.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        super.onDestroy();
    }
}

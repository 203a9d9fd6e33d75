/*
 * Lets the user set a lock pattern by drawing it twice and choose the pattern's size with a seek
 * bar. Each completed drawing fills the first slot and then the second. updateTitle compares the
 * two drawings, shows the current step, and on a match locks the view and raises a success flag.
 * The confirm button saves only while that flag is set: it stores an MD5 hash of the pattern and
 * the chosen scale, announces both by local broadcast and closes the activity. The reset button
 * clears the drawings and the flag.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.ui.SetLocusPasswordLineActivity;
import com.zalletia.lockscreen.utils.AdsView;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.ToastHelper;
import com.zalletia.lockscreen.view.LocusPassWordView;

public class SetLocusPasswordFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.locus_password)
    LocusPassWordView mLocusPassword;
    @BindView(R.id.sb_locus)
    SeekBar mSbLocus;
    @BindView(R.id.btn_cancel_display)
    Button mBtnCancelDisplay;
    @BindView(R.id.btn_use)
    Button mBtnUse;

    /**
     * Both drawings start as null and become "" after reset; each counts as drawn once
     * StringHelper.isEmpty reports it non-empty.
     */
    private String mFirstPassword;
    private String mSecondPassword;
    /**
     * Chooses which scale preference key is read and written; it is also passed to the pattern
     * view and sent with both broadcasts.
     */
    private boolean isTextImage;
    /**
     * Derived from the seek bar as progress / 200 + 0.5, so progress 0 gives 0.5 and progress 100
     * gives 1.0.
     */
    private float mScale;
    /**
     * Set only when both drawings match; onConfirmPassword refuses to save while it is false.
     */
    private boolean isChangePasswordSuccess = false;

    /**
     * The flag travels in the arguments bundle, which the fragment keeps when Android recreates
     * it.
     */
    public static SetLocusPasswordFragment newInstance(boolean isTextImage) {
        SetLocusPasswordFragment fragment = new SetLocusPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTextImage", isTextImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments and keeps isTextImage false.
        if (getArguments() != null) {
            isTextImage = getArguments().getBoolean("isTextImage");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_set_locus, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mBtnCancelDisplay.setText(R.string.reset);
        mBtnUse.setText(R.string.confirm);

        mTvTitle.setText(R.string.title_first_password);

        mLocusPassword.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {
            @Override
            public void onComplete(String password) {
                // Any drawing after the first replaces the second. After a mismatch, the next
                // drawing is therefore compared against the same first pattern again.
                if (StringHelper.isEmpty(mFirstPassword)) {
                    mFirstPassword = password;
                } else {
                    mSecondPassword = password;
                }
                // The view is cleared after every drawing so the next attempt starts from a blank
                // grid.
                mLocusPassword.clearPassword();
                updateTitle();
            }
        });

        if (isTextImage) {
            mScale = mSharedPreferencesHelper.getFloat("passwordTextImageScale", 1.0f);
        } else {
            mScale = mSharedPreferencesHelper.getFloat("passwordImageScale", 1.0f);
        }
        mLocusPassword.setTextImage(isTextImage);
        mLocusPassword.setScale(mScale);
        // Inverse of the listener's formula: scale 1.0 gives (1.0 - 0.5) * 200 = 100. The int cast
        // truncates, so 0.8037 gives 60.74, which becomes 60.
        int progress = (int) ((mScale - 0.5F) * 200.0F);
        mSbLocus.setProgress(progress);
        mSbLocus.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The new size is shown at once but written to preferences only when the user
                // confirms.
                mScale = (progress / 200.0F + 0.5F);
                mLocusPassword.setScale(mScale);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Walks the steps in order: no first drawing, then no second drawing, then a match or a
     * mismatch. On a mismatch both drawings are kept, so the user only redraws the second.
     */
    private void updateTitle() {
        if (StringHelper.isEmpty(mFirstPassword)) {
            mTvTitle.setText(R.string.title_first_password);
        } else {
            if (StringHelper.isEmpty(mSecondPassword)) {
                mTvTitle.setText(R.string.title_second_password);
            } else {
                if (mFirstPassword.equals(mSecondPassword)) {
                    mTvTitle.setText(R.string.title_verify_password);
                    // Touch stays off after a match until onResetPassword or onConfirmPassword
                    // turns it back on.
                    mLocusPassword.disableTouch();
                    isChangePasswordSuccess = true;

                    // This flag is written as soon as the drawings match, before the confirm
                    // button is pressed.
                    mSharedPreferencesHelper.putBoolean("isOpenScreen", true);
                    ToastHelper.showShortToast(getActivity(), R.string.title_verify_password);
                    AdsView.showNative(getActivity());
                } else {
                    mTvTitle.setText(R.string.title_error_password);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_line)
    void onCustomLine() {
        startActivity(new Intent(getActivity(), SetLocusPasswordLineActivity.class));
    }

    @OnClick(R.id.btn_cancel_display)
    void onResetPassword() {
        mLocusPassword.enableTouch();
        mFirstPassword = "";
        mSecondPassword = "";
        mTvTitle.setText(R.string.title_first_password);

        isChangePasswordSuccess = false;
    }

    @OnClick(R.id.btn_use)
    void onConfirmPassword() {
        if (isChangePasswordSuccess) {
            mLocusPassword.enableTouch();
            // Only the MD5 hash of the first drawing is stored; it equals the second, because the
            // success flag is set only on a match.
            mSharedPreferencesHelper.putString("encryptionPassword", MD5EncodeHelper.MD5Encode(mFirstPassword));
            if (isTextImage) {
                mSharedPreferencesHelper.putFloat("passwordTextImageScale", mScale);
            } else {
                mSharedPreferencesHelper.putFloat("passwordImageScale", mScale);
            }
            // Records whether the text-image mode was used, next to the scale saved under the
            // matching key.
            mSharedPreferencesHelper.putBoolean("isPasswordMsg", isTextImage);

            // Both broadcasts carry the mode flag and reach only receivers registered with
            // LocalBroadcastManager in this app's process.
            Intent updateIntent = new Intent("com.zalletia.lockscreen.update_lock_screen_image_action");
            updateIntent.putExtra("isTextImage", isTextImage);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(updateIntent);

            Intent updateScaleIntent = new Intent("com.zalletia.lockscreen.update_lock_screen_image_scale_action");
            updateScaleIntent.putExtra("isTextImage", isTextImage);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(updateScaleIntent);
            // Finishing the activity after saving also removes this fragment with it.
            getActivity().finish();
        } else {
            ToastHelper.showShortToast(getActivity(), R.string.password_not_set);
        }
    }
}

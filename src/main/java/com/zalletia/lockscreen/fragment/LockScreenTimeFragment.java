/*
 * Edits how the lock-screen clock looks: font, size, color and shadow. When the view is created it
 * loads the saved LockScreenData and pushes it into the ClockTimeView, the seek bar and the color
 * plate. After that, the seek bar, the font button and the plate callbacks each change
 * mLockScreenData and redraw only the part they affect. The data is saved on every pause, and on
 * destroy a local broadcast announces the change. The two closing buttons store a preference flag
 * and finish the activity.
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
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.LockScreenData;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.view.ClockTimeView;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;

public class LockScreenTimeFragment extends BaseFragment implements ColorPlateListener {

  @BindView(R.id.clock_time_view)
  ClockTimeView mClockTimeView;
  @BindView(R.id.color_plate_view)
  ColorPlateView mColorPlateView;
  Unbinder unbinder;
  @BindView(R.id.font_seek_bar)
  SeekBar mFontSeekBar;

  /**
   * Index into AppFontContact.FONT_NAME for the current font. onChangeFont keeps it in step with
   * mLockScreenData.
   */
  private int mFontNameIndex;
  /**
   * Holds every displayed style value; each update method reads from it rather than from the
   * views.
   */
  private LockScreenData mLockScreenData = new LockScreenData();

  public static LockScreenTimeFragment newInstance() {
    return new LockScreenTimeFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_lock_screen_time, container, false);
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setUpViewComponent();
  }

  private void setUpViewComponent(){
    // Must run before the update calls below, since each of them reads from mLockScreenData.
    mLockScreenData.getData();

    updateFont();
    updateFontSize();
    // The progress is set before the seek bar listener is attached, so this call does not write
    // the size back or redraw a second time.
    updateSeekBar();
    updateTextDisplay();

    mFontNameIndex = mLockScreenData.getFontName();
    mColorPlateView.setSelectIndex(mLockScreenData.getColor());
    mColorPlateView.setShadowIndex(mLockScreenData.getShadowColor());
    mColorPlateView.setShadowRadius(mLockScreenData.getShadowRadius());
    mColorPlateView.setShadow(mLockScreenData.isShadow());
    // The listener is attached only after the plate's selection and shadow state are set from the
    // stored data.
    mColorPlateView.setColorPlateListener(this);

    mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is stored directly as the font size, so the seek bar's range is the font size
        // range.
        mLockScreenData.setFontSize(progress);
        updateFontSize();
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Saving on every pause, not only on exit, keeps edits if the process is killed in the
    // background.
    if (mLockScreenData != null) {
      mLockScreenData.saveData();
    }
  }

  @Override
  public void onDestroy() {
    // The activity is still attached here, because onDetach comes after onDestroy, so it can serve
    // as the broadcast context.
    Intent intent = new Intent("com.zalletia.lockscreen.update_lock_screen_action");
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    super.onDestroy();
  }

  @OnClick(R.id.btn_change_font)
  void onChangeFont(){
    // Steps to the next font and wraps around: with three fonts, index 2 becomes 3, which equals
    // the length and resets to 0.
    mFontNameIndex++;
    if (mFontNameIndex == AppFontContact.FONT_NAME.length) {
      mFontNameIndex = 0;
    }
    mLockScreenData.setFontName(mFontNameIndex);
    updateFont();
  }

  @OnClick(R.id.btn_cancel_display)
  void onCancelDisplay(){
    // Both buttons finish with the same result code and differ only in the isCheckOne flag they
    // store.
    mSharedPreferencesHelper.putBoolean("isCheckOne", false);
    getActivity().setResult(Activity.RESULT_CANCELED);
    getActivity().finish();
  }

  @OnClick(R.id.btn_use)
  void onUseDisplay(){
    mSharedPreferencesHelper.putBoolean("isCheckOne", true);
    getActivity().setResult(Activity.RESULT_CANCELED);
    getActivity().finish();
  }

  /**
   * 更新字型
   */
  private void updateFont() {

    // The index check skips a stored font index past the end of FONT_NAME instead of indexing out
    // of bounds.
    if (mClockTimeView != null
        && mLockScreenData.getFontName() < AppFontContact.FONT_NAME.length) {
      FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvDate());
      FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvTime());
    }
  }

  /**
   * 更新字型大小
   */
  private void updateFontSize() {

    if (mClockTimeView != null) {
      FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvDate());
      FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvTime());
    }
  }

  /**
   * 更新SeekBar
  */
  private void updateSeekBar() {

    if (mFontSeekBar != null) {
      mFontSeekBar.setProgress(mLockScreenData.getFontSize());
    }
  }

  /**
   * 更新顯示
   */
  private void updateTextDisplay() {

    if (mClockTimeView != null) {

      // With a shadow, the color is applied with false and a shadow of the stored radius and color
      // is added. Without one, the color is applied with true and no shadow call is made.
      if (mLockScreenData.isShadow()) {
        FontHelper.setFontColor(false, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvDate());
        FontHelper.setFontColor(false, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvTime());
        FontHelper.setFontShadow(mLockScreenData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getShadowColor()]), mClockTimeView.getTvDate());
        FontHelper.setFontShadow(mLockScreenData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getShadowColor()]), mClockTimeView.getTvTime());

      } else {
        FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvDate());
        FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvTime());

      }
    }
  }

  /**
   * A plain color clears the shadow flag and each shadow callback sets it, so the latest choice on
   * the plate decides which branch updateTextDisplay takes.
   */
  @Override
  public void updateColor(int color) {
    LogUtil.d(TAG, "updateColor --> color = " + color);
    mLockScreenData.setShadow(false);
    mLockScreenData.setColor(color);
    updateTextDisplay();
  }

  @Override
  public void updateShadowColor(int color) {
    LogUtil.d(TAG, "updateShadowColor --> color = " + color);
    mLockScreenData.setShadow(true);
    mLockScreenData.setShadowColor(color);
    updateTextDisplay();
  }

  @Override
  public void updateShadowRadius(float radius) {
    LogUtil.d(TAG, "updateShadowRadius --> radius = " + radius);
    mLockScreenData.setShadow(true);
    mLockScreenData.setShadowRadius(radius);
    updateTextDisplay();
  }
}

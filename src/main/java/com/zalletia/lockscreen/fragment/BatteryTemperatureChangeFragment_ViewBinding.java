/*
 * Binds the views and button handlers of BatteryTemperatureChangeFragment in the ButterKnife
 * style. The constructor fills two edit texts, the line, battery and temperature text views with
 * their tips labels, the color plate and the font seek bar, then routes the cancel, use and
 * change-font buttons to onCancelDisplay, onUseDisplay and onChangeFont. unbind nulls every field
 * and removes the button listeners, and may run only once.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ColorPlateView;

public class BatteryTemperatureChangeFragment_ViewBinding implements Unbinder {
  private BatteryTemperatureChangeFragment target;

  /**
   * Button views are held only so unbind can detach their click listeners.
   */
  private View viewBtnCancelDisplay;

  private View viewBtnUse;

  private View viewBtnChangeFont;

  /**
   * Must run on the UI thread after the layout is inflated; any id below that is missing makes the
   * constructor throw, so the layout must contain all of them.
   */
  @UiThread
  public BatteryTemperatureChangeFragment_ViewBinding(final BatteryTemperatureChangeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtMsg1 = Utils.findRequiredViewAsType(source, R.id.et_msg_1, "field 'mEtMsg1'", EditText.class);
    target.mEtMsg2 = Utils.findRequiredViewAsType(source, R.id.et_msg_2, "field 'mEtMsg2'", EditText.class);
    target.mTvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'mTvLine1'", TextView.class);
    target.mTvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'mTvLine2'", TextView.class);
    target.mTvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'mTvElectricity'", TextView.class);
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    // Each tips label is bound as its own field next to the view it describes, so the fragment can
    // style or show them separately.
    target.mTvMsg1Tips = Utils.findRequiredViewAsType(source, R.id.tv_msg_1_tips, "field 'mTvMsg1Tips'", TextView.class);
    target.mTvMsg2Tips = Utils.findRequiredViewAsType(source, R.id.tv_msg_2_tips, "field 'mTvMsg2Tips'", TextView.class);
    target.mTvLine1Tips = Utils.findRequiredViewAsType(source, R.id.tv_line_1_tips, "field 'mTvLine1Tips'", TextView.class);
    target.mTvLine2Tips = Utils.findRequiredViewAsType(source, R.id.tv_line_2_tips, "field 'mTvLine2Tips'", TextView.class);
    target.mTvBatteryTips = Utils.findRequiredViewAsType(source, R.id.tv_battery_tips, "field 'mTvBatteryTips'", TextView.class);
    target.mTvTemperatureTips = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tips, "field 'mTvTemperatureTips'", TextView.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "method 'onCancelDisplay'");
    viewBtnCancelDisplay = view;
    // Debounced listeners ignore further clicks until they reset, so repeated fast taps call each
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDisplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use, "method 'onUseDisplay'");
    viewBtnUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseDisplay();
      }
    });
    // Unlike the bar code binding, this layout's change-font button gets a click handler, so the
    // fragment must define onChangeFont.
    view = Utils.findRequiredView(source, R.id.btn_change_font, "method 'onChangeFont'");
    viewBtnChangeFont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFont();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target and nulling it first makes a repeated unbind throw "Bindings already
    // cleared." without changing the fragment.
    BatteryTemperatureChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the fragment does not keep views alive after its
    // view is destroyed.
    target.mEtMsg1 = null;
    target.mEtMsg2 = null;
    target.mTvLine1 = null;
    target.mTvLine2 = null;
    target.mTvElectricity = null;
    target.mTvTemperature = null;
    target.mTvMsg1Tips = null;
    target.mTvMsg2Tips = null;
    target.mTvLine1Tips = null;
    target.mTvLine2Tips = null;
    target.mTvBatteryTips = null;
    target.mTvTemperatureTips = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the fragment.
    viewBtnCancelDisplay.setOnClickListener(null);
    viewBtnCancelDisplay = null;
    viewBtnUse.setOnClickListener(null);
    viewBtnUse = null;
    viewBtnChangeFont.setOnClickListener(null);
    viewBtnChangeFont = null;
  }
}

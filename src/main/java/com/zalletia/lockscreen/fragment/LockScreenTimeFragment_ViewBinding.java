/*
 * Binds a LockScreenTimeFragment to its layout. The constructor fills the clock, color plate and
 * seek bar fields and sends clicks on the change-font, cancel and use buttons to onChangeFont,
 * onCancelDisplay and onUseDisplay. The button views are held in fields so that unbind can remove
 * their listeners. The fragment calls unbind from onDestroyView, after which its three bound
 * fields are null.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ClockTimeView;
import com.zalletia.lockscreen.view.ColorPlateView;

public class LockScreenTimeFragment_ViewBinding implements Unbinder {
  private LockScreenTimeFragment target;

  private View view2131755223;

  private View view2131755476;

  private View view2131755477;

  @UiThread
  public LockScreenTimeFragment_ViewBinding(final LockScreenTimeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, with the quoted field name in the message.
    target.mClockTimeView = Utils.findRequiredViewAsType(source, R.id.clock_time_view, "field 'mClockTimeView'", ClockTimeView.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_change_font, "method 'onChangeFont'");
    view2131755223 = view;
    // The debouncing listener drops a repeat click that arrives while the previous one is still
    // being handled, so one tap on change font advances the font by one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFont();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "method 'onCancelDisplay'");
    view2131755476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDisplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use, "method 'onUseDisplay'");
    view2131755477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseDisplay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenTimeFragment target = this.target;
    // target is nulled before anything else, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClockTimeView = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;

    // Removing the listeners drops the fragment reference they capture, so the buttons no longer
    // keep it alive.
    view2131755223.setOnClickListener(null);
    view2131755223 = null;
    view2131755476.setOnClickListener(null);
    view2131755476 = null;
    view2131755477.setOnClickListener(null);
    view2131755477 = null;
  }
}

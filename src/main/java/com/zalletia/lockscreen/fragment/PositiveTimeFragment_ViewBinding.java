/*
 * Binds PositiveTimeFragment's five view fields and three click handlers to views found under a
 * given root, and unbind undoes both.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.TimerView;

public class PositiveTimeFragment_ViewBinding implements Unbinder {
  private PositiveTimeFragment target;

  /**
   * The three button views are kept so unbind can detach their listeners.
   */
  private View view2131230765;

  private View view2131230777;

  private View view2131230766;

  @UiThread
  public PositiveTimeFragment_ViewBinding(final PositiveTimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change surfaces here rather than later.
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    target.mTimerView = Utils.findRequiredViewAsType(source, R.id.timer_view, "field 'mTimerView'", TimerView.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    target.mFontSeekBar2 = Utils.findRequiredViewAsType(source, R.id.font_seek_bar_2, "field 'mFontSeekBar2'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "method 'onCancelDisplay'");
    view2131230765 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDisplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use, "method 'onUseDisplay'");
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseDisplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_font, "method 'onChangeFont'");
    view2131230766 = view;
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
    PositiveTimeFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references into the destroyed view hierarchy; code that reads them
    // afterwards must check for null, as the date dialog does for mTimerView.
    target.mEtMsg = null;
    target.mTimerView = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;
    target.mFontSeekBar2 = null;

    // Listeners are removed before the references are dropped.
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
  }
}

/*
 * Binds an inflated layout into a NegativeTimeFragment: it fills five view fields and routes three
 * buttons to the fragment's cancel, use and change-font handlers. The constructor looks up each
 * view by id with ButterKnife's required lookups, which fail at bind time if a view is missing or
 * has the wrong type. The three button views are kept in fields so that unbind can detach their
 * listeners. unbind then clears both the fragment's fields and these references, and it may run
 * only once per binding.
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

public class NegativeTimeFragment_ViewBinding implements Unbinder {
  private NegativeTimeFragment target;

  /**
   * Each button view is held here only so unbind can remove its click listener and drop the
   * reference.
   */
  private View view7f090052;

  private View view7f090050;

  private View view7f090051;

  @UiThread
  public NegativeTimeFragment_ViewBinding(final NegativeTimeFragment target, View source) {
    this.target = target;

    View view;
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    target.mTimerView = Utils.findRequiredViewAsType(source, R.id.timer_view, "field 'mTimerView'", TimerView.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    target.mFontSeekBar2 = Utils.findRequiredViewAsType(source, R.id.font_seek_bar_2, "field 'mFontSeekBar2'", SeekBar.class);
    // The single local view is reused for each button, and each result is copied into its own
    // field right away.
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "method 'onCancelDisplay'");
    view7f090052 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap calls
    // onCancelDisplay once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDisplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use, "method 'onUseDisplay'");
    view7f090050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseDisplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_font, "method 'onChangeFont'");
    view7f090051 = view;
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
    NegativeTimeFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMsg = null;
    target.mTimerView = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;
    target.mFontSeekBar2 = null;

    // Listeners are removed before the references are dropped, so the views no longer keep the
    // fragment reachable through the anonymous listeners.
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
  }
}

/*
 * Binds the views and click handlers of BarCodeChangeFragment from its inflated layout, as
 * ButterKnife does. The constructor writes each view into the fragment's fields and wires the
 * cancel and use buttons to onCancelDisplay and onUseDisplay. unbind reverses all of it and may
 * run only once per binding.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ColorPlateView;

public class BarCodeChangeFragment_ViewBinding implements Unbinder {
  private BarCodeChangeFragment target;

  private View viewBtnCancelDisplay;

  private View viewBtnUse;

  /**
   * Each findRequired call throws if the id is missing from the layout, so the layout must hold
   * every listed view.
   */
  @UiThread
  public BarCodeChangeFragment_ViewBinding(final BarCodeChangeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'mTvBarCode'", TextView.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    target.mBtnChangeFont = Utils.findRequiredViewAsType(source, R.id.btn_change_font, "field 'mBtnChangeFont'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "method 'onCancelDisplay'");
    viewBtnCancelDisplay = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it resets, so a fast double
    // tap runs the handler once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call fails with an
    // IllegalStateException instead of touching the fragment again.
    BarCodeChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBarCode = null;
    target.mEtMsg = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;
    target.mBtnChangeFont = null;

    // Button views are kept in fields only so their listeners can be removed here, dropping the
    // listeners' hold on the fragment.
    viewBtnCancelDisplay.setOnClickListener(null);
    viewBtnCancelDisplay = null;
    viewBtnUse.setOnClickListener(null);
    viewBtnUse = null;
  }
}

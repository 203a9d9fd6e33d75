/*
 * Binds BarCodeFragment's single BarCodeView field from the inflated layout and clears it again in
 * unbind; a second unbind throws.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.BarCodeView;

public class BarCodeFragment_ViewBinding implements Unbinder {
  private BarCodeFragment target;

  @UiThread
  public BarCodeFragment_ViewBinding(BarCodeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no bar_code_view of this type.
    target.mBarCodeView = Utils.findRequiredViewAsType(source, R.id.bar_code_view, "field 'mBarCodeView'", BarCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarCodeView = null;
  }
}

/*
 * Attaches and detaches LockViewSix's BarCodeView. The constructor finds bar_code_view in the
 * source, fails if it is missing or of another type, and stores it in mBarCodeView.
 */
package com.zalletia.lockscreen.view.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.BarCodeView;

public class LockViewSix_ViewBinding implements Unbinder {
  private LockViewSix target;

  @UiThread
  public LockViewSix_ViewBinding(LockViewSix target) {
    // The target is also the view tree searched.
    this(target, target);
  }

  @UiThread
  public LockViewSix_ViewBinding(LockViewSix target, View source) {
    this.target = target;

    target.mBarCodeView = Utils.findRequiredViewAsType(source, R.id.bar_code_view, "field 'mBarCodeView'", BarCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockViewSix target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarCodeView = null;
  }
}

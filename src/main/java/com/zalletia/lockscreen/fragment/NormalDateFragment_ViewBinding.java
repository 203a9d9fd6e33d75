/*
 * Binds the single clock view of a NormalDateFragment from its inflated layout and clears it again
 * on unbind; the lookup fails at bind time if the id is missing or the view is not a
 * ClockTimeView.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ClockTimeView;

public class NormalDateFragment_ViewBinding implements Unbinder {
  private NormalDateFragment target;

  @UiThread
  public NormalDateFragment_ViewBinding(NormalDateFragment target, View source) {
    this.target = target;

    target.mClockTimeView = Utils.findRequiredViewAsType(source, R.id.normal_clock_time_view, "field 'mClockTimeView'", ClockTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalDateFragment target = this.target;
    // Once this call has set target to null, a second unbind throws instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClockTimeView = null;
  }
}

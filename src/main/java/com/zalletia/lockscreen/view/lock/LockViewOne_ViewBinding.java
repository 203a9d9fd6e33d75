/*
 * Attaches and detaches LockViewOne's ClockTimeView. The constructor finds normal_clock_time_view
 * in the source, fails if it is missing or of another type, and stores it in mClockTimeView.
 */
package com.zalletia.lockscreen.view.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ClockTimeView;

public class LockViewOne_ViewBinding implements Unbinder {
  private LockViewOne target;

  @UiThread
  public LockViewOne_ViewBinding(LockViewOne target) {
    // The target is also the view tree searched.
    this(target, target);
  }

  @UiThread
  public LockViewOne_ViewBinding(LockViewOne target, View source) {
    this.target = target;

    target.mClockTimeView = Utils.findRequiredViewAsType(source, R.id.normal_clock_time_view, "field 'mClockTimeView'", ClockTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockViewOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves mClockTimeView null, which the null checks in LockViewOne then treat as nothing to
    // style.
    target.mClockTimeView = null;
  }
}

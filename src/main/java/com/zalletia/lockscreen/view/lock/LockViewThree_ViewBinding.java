/*
 * Attaches and detaches LockViewThree's NormalDayView. The constructor finds clock_time_view in
 * the source, fails if it is missing or of another type, and stores it in mNormalDayView.
 */
package com.zalletia.lockscreen.view.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.NormalDayView;

public class LockViewThree_ViewBinding implements Unbinder {
  private LockViewThree target;

  @UiThread
  public LockViewThree_ViewBinding(LockViewThree target) {
    // The target is also the view tree searched.
    this(target, target);
  }

  @UiThread
  public LockViewThree_ViewBinding(LockViewThree target, View source) {
    this.target = target;

    target.mNormalDayView = Utils.findRequiredViewAsType(source, R.id.clock_time_view, "field 'mNormalDayView'", NormalDayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockViewThree target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalDayView = null;
  }
}

/*
 * Binds the time and date text views under a source view into the fields of a ClockTimeView, and
 * nulls them again on unbind.
 */
package com.zalletia.lockscreen.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class ClockTimeView_ViewBinding implements Unbinder {
  private ClockTimeView target;

  @UiThread
  public ClockTimeView_ViewBinding(ClockTimeView target) {
    // With one argument the view itself is the source searched for both ids.
    this(target, target);
  }

  @UiThread
  public ClockTimeView_ViewBinding(ClockTimeView target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockTimeView target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvDate = null;
  }
}

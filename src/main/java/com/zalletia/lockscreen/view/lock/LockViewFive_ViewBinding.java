/*
 * Attaches and detaches LockViewFive's message view. The constructor looks up tv_message in the
 * source view, fails if it is absent or not a TextView, and stores it in mTvMessage.
 */
package com.zalletia.lockscreen.view.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class LockViewFive_ViewBinding implements Unbinder {
  private LockViewFive target;

  @UiThread
  public LockViewFive_ViewBinding(LockViewFive target) {
    // The target itself serves as the view tree to search.
    this(target, target);
  }

  @UiThread
  public LockViewFive_ViewBinding(LockViewFive target, View source) {
    this.target = target;

    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockViewFive target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
  }
}

/*
 * Attaches click listeners to LockSetFragment's layout: the close-lock button calls onCloseLock
 * and the start-use button calls onStartUse. No fields of the fragment are filled. The two button
 * views are kept only so that unbind can detach their listeners, and unbind throws if it runs
 * twice.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class LockSetFragment_ViewBinding implements Unbinder {
  private LockSetFragment target;

  private View view2131755221;

  private View view2131755222;

  @UiThread
  public LockSetFragment_ViewBinding(final LockSetFragment target, View source) {
    this.target = target;

    View view;
    // Throws if btn_close_lock is absent from source, naming onCloseLock in the message.
    view = Utils.findRequiredView(source, R.id.btn_close_lock, "method 'onCloseLock'");
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_use, "method 'onStartUse'");
    view2131755222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartUse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a second unbind fails at the check above.
    target = null;

    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755222.setOnClickListener(null);
    view2131755222 = null;
  }
}

/*
 * Binds the NormalDayView of a NormalDayFragment from its layout and sets the field back to null
 * on unbind; the lookup fails at bind time if the id is missing or the view has another type, and
 * a second unbind throws.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.NormalDayView;

public class NormalDayFragment_ViewBinding implements Unbinder {
  private NormalDayFragment target;

  @UiThread
  public NormalDayFragment_ViewBinding(NormalDayFragment target, View source) {
    this.target = target;

    target.mNormalDayView = Utils.findRequiredViewAsType(source, R.id.normal_day_view, "field 'mNormalDayView'", NormalDayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalDayView = null;
  }
}

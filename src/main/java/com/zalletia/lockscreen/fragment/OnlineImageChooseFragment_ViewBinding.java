/*
 * Binds the GridView of an OnlineImageChooseFragment from its inflated layout and clears the field
 * on unbind; the required lookup fails at bind time if the id is missing or the view is not a
 * GridView, and unbind may run only once.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class OnlineImageChooseFragment_ViewBinding implements Unbinder {
  private OnlineImageChooseFragment target;

  @UiThread
  public OnlineImageChooseFragment_ViewBinding(OnlineImageChooseFragment target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineImageChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}

/*
 * Binds the GridView of a PickedSudokuFragment from its layout and nulls the field on unbind; the
 * lookup fails at bind time if the id is missing or the view is not a GridView, and a second
 * unbind throws.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class PickedSudokuFragment_ViewBinding implements Unbinder {
  private PickedSudokuFragment target;

  @UiThread
  public PickedSudokuFragment_ViewBinding(PickedSudokuFragment target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickedSudokuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}

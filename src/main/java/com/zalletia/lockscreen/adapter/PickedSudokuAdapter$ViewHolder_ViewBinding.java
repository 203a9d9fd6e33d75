/*
 * Fills PickedSudokuAdapter.ViewHolder's image, new-badge, name and container fields through
 * ButterKnife. The constructor looks up each of the four required views by id in the row view.
 * unbind clears all four references once and throws if called again.
 */
package com.zalletia.lockscreen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class PickedSudokuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickedSudokuAdapter.ViewHolder target;

  @UiThread
  public PickedSudokuAdapter$ViewHolder_ViewBinding(PickedSudokuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlPickedSudoku = Utils.findRequiredViewAsType(source, R.id.ll_picked_sudoku, "field 'mLlPickedSudoku'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickedSudokuAdapter.ViewHolder target = this.target;
    // Clearing target below makes a repeated unbind reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mIvNew = null;
    target.mTvName = null;
    target.mLlPickedSudoku = null;
  }
}

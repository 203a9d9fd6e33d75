/*
 * Fills MoreColorPlateAdapter.ViewHolder's colour text view and cover image through ButterKnife.
 * The constructor looks up both required views by id in the row view. unbind clears both
 * references once, and a second call throws.
 */
package com.zalletia.lockscreen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class MoreColorPlateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreColorPlateAdapter.ViewHolder target;

  @UiThread
  public MoreColorPlateAdapter$ViewHolder_ViewBinding(MoreColorPlateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreColorPlateAdapter.ViewHolder target = this.target;
    // Clearing target below makes a repeated unbind reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvColor = null;
    target.mIvCover = null;
  }
}

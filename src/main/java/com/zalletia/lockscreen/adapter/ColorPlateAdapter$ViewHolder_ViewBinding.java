/*
 * Fills ColorPlateAdapter.ViewHolder's image field through ButterKnife. The constructor looks up
 * the required image view by id in the row view and assigns it. unbind clears that reference once,
 * and a second call throws.
 */
package com.zalletia.lockscreen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class ColorPlateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorPlateAdapter.ViewHolder target;

  @UiThread
  public ColorPlateAdapter$ViewHolder_ViewBinding(ColorPlateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorPlateAdapter.ViewHolder target = this.target;
    // Clearing target below makes a repeated unbind reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}

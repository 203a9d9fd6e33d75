/*
 * Fills OnlineImageAdapter.ViewHolder's picture field through ButterKnife. The constructor looks
 * up the required image view by id in the row view. unbind clears that reference once, and a
 * second call throws.
 */
package com.zalletia.lockscreen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class OnlineImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineImageAdapter.ViewHolder target;

  @UiThread
  public OnlineImageAdapter$ViewHolder_ViewBinding(OnlineImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineImageAdapter.ViewHolder target = this.target;
    // Clearing target below makes a repeated unbind reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
  }
}

/*
 * Binds the wallpaper grid view into its activity's mGridView. Bindings are cleared once through
 * unbind().
 */
package com.zalletia.lockscreen.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class WallpaperChooseActivity_ViewBinding implements Unbinder {
  private WallpaperChooseActivity target;

  @UiThread
  public WallpaperChooseActivity_ViewBinding(WallpaperChooseActivity target) {
    // Looks the grid up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallpaperChooseActivity_ViewBinding(WallpaperChooseActivity target, View source) {
    this.target = target;

    // Throws if R.id.gridView is missing or is not a GridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperChooseActivity target = this.target;
    // Once target is null, any later unbind() throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}

/*
 * Binds a HomeActivity's views and click handlers by looking up views by id under a root view and
 * writing them into the activity's fields. The one-argument constructor uses the window's decor
 * view as that root. The three clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later; two of them route to the same onLocusPassword handler.
 * unbind clears everything and may be called only once, because a second call throws.
 */
package com.zalletia.lockscreen.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.LocusPassWordView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View timeEmptyClickView;
  private View psdEmptyClickView;
  private View locusPasswordClickView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Delegating to the two-argument form lets an activity bind straight from its whole window
    // hierarchy without passing a root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.mLlPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'mLlPoint'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLpView = Utils.findRequiredViewAsType(source, R.id.lp_view, "field 'mLpView'", LocusPassWordView.class);
    View view;
    // This single lookup serves both a field and a click handler, so the description names both
    // and any lookup failure message points at each use.
    view = Utils.findRequiredView(source, R.id.iv_time_empty, "field 'mIvTimeEmpty' and method 'onSelectTimeComponent'");
    target.mIvTimeEmpty = Utils.castView(view, R.id.iv_time_empty, "field 'mIvTimeEmpty'", ImageView.class);
    timeEmptyClickView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not open the time
    // component twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTimeComponent();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psd_empty, "field 'mIvPsdEmpty' and method 'onLocusPassword'");
    target.mIvPsdEmpty = Utils.castView(view, R.id.iv_psd_empty, "field 'mIvPsdEmpty'", ImageView.class);
    psdEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocusPassword();
      }
    });
    target.mLlWallpaper = Utils.findRequiredViewAsType(source, R.id.ll_wallpaper, "field 'mLlWallpaper'", LinearLayout.class);
    // This view gets no field on the target, only a click handler, so locusPasswordClickView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_locus_password, "method 'onLocusPassword'");
    locusPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocusPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing target right after this check is what makes a repeated unbind fail here instead of
    // touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPoint = null;
    target.mViewPager = null;
    target.mLpView = null;
    target.mIvTimeEmpty = null;
    target.mIvPsdEmpty = null;
    target.mLlWallpaper = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    timeEmptyClickView.setOnClickListener(null);
    timeEmptyClickView = null;
    psdEmptyClickView.setOnClickListener(null);
    psdEmptyClickView = null;
    locusPasswordClickView.setOnClickListener(null);
    locusPasswordClickView = null;
  }
}

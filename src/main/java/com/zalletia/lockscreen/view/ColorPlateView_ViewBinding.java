/*
 * Binds the six view fields of a ColorPlateView by id. It also attaches click listeners that call
 * the view's three annotated handlers. The three clickable views are kept in fields so unbind can
 * detach their listeners after clearing the target's references.
 */
package com.zalletia.lockscreen.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class ColorPlateView_ViewBinding implements Unbinder {
  private ColorPlateView target;

  private View tvColorView;
  private View tvFluorescenceView;
  private View ivMoreColorView;

  @UiThread
  public ColorPlateView_ViewBinding(ColorPlateView target) {
    this(target, target);
  }

  @UiThread
  public ColorPlateView_ViewBinding(final ColorPlateView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the message names both the field and the
    // handler. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_color, "field 'mTvColor' and method 'onCheckColor'");
    target.mTvColor = Utils.castView(view, R.id.tv_color, "field 'mTvColor'", TextView.class);
    tvColorView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fluorescence, "field 'mTvFluorescence' and method 'onCheckFluorescence'");
    target.mTvFluorescence = Utils.castView(view, R.id.tv_fluorescence, "field 'mTvFluorescence'", TextView.class);
    tvFluorescenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckFluorescence();
      }
    });
    target.mGvColor = Utils.findRequiredViewAsType(source, R.id.gv_color, "field 'mGvColor'", FullyExpandedGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_color, "field 'mIvMoreColor' and method 'onMoreColor'");
    target.mIvMoreColor = Utils.castView(view, R.id.iv_more_color, "field 'mIvMoreColor'", ImageView.class);
    ivMoreColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreColor();
      }
    });
    target.mPlateSeekBar = Utils.findRequiredViewAsType(source, R.id.plate_seek_bar, "field 'mPlateSeekBar'", SeekBar.class);
    target.mLlPlateTab = Utils.findRequiredViewAsType(source, R.id.ll_plate_tab, "field 'mLlPlateTab'", LinearLayout.class);
  }

  /**
   * unbind is single-use. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ColorPlateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvColor = null;
    target.mTvFluorescence = null;
    target.mGvColor = null;
    target.mIvMoreColor = null;
    target.mPlateSeekBar = null;
    target.mLlPlateTab = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture
    // target.
    tvColorView.setOnClickListener(null);
    tvColorView = null;
    tvFluorescenceView.setOnClickListener(null);
    tvFluorescenceView = null;
    ivMoreColorView.setOnClickListener(null);
    ivMoreColorView = null;
  }
}

/*
 * Connects a SetLocusPasswordFragment to its layout. It stores the title text, the pattern view
 * and the seek bar in the fragment's fields. It then gives the reset, confirm and line buttons
 * listeners that call onResetPassword, onConfirmPassword and onCustomLine. The reset and confirm
 * buttons are also stored on the fragment. unbind nulls those fields and removes all three
 * listeners; it may run only once.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.LocusPassWordView;

public class SetLocusPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there uses this to reject a second call.
   */
  private SetLocusPasswordFragment target;

  /**
   * These three fields keep the clickable views only so unbind can remove their listeners.
   */
  private View view2131230765;

  private View view2131230777;

  private View view2131230771;

  @UiThread
  public SetLocusPasswordFragment_ViewBinding(final SetLocusPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view found under locus_password must be a LocusPassWordView, or the lookup fails and
    // names the field in its error.
    target.mLocusPassword = Utils.findRequiredViewAsType(source, R.id.locus_password, "field 'mLocusPassword'", LocusPassWordView.class);
    target.mSbLocus = Utils.findRequiredViewAsType(source, R.id.sb_locus, "field 'mSbLocus'", SeekBar.class);
    // The reset button is looked up once, then used both as the fragment's field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "field 'mBtnCancelDisplay' and method 'onResetPassword'");
    target.mBtnCancelDisplay = Utils.castView(view, R.id.btn_cancel_display, "field 'mBtnCancelDisplay'", Button.class);
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use, "field 'mBtnUse' and method 'onConfirmPassword'");
    target.mBtnUse = Utils.castView(view, R.id.btn_use, "field 'mBtnUse'", Button.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPassword();
      }
    });
    // btn_line needs no field on the fragment, so it is kept only here.
    view = Utils.findRequiredView(source, R.id.btn_line, "method 'onCustomLine'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomLine();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLocusPasswordFragment target = this.target;
    // A repeated unbind throws instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLocusPassword = null;
    target.mSbLocus = null;
    target.mBtnCancelDisplay = null;
    target.mBtnUse = null;

    // Each listener captures the fragment, so removing it lets the fragment be freed even while
    // the views live on.
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}

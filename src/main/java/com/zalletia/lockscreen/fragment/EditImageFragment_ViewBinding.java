/*
 * Wires an EditImageFragment to its layout. The constructor stores the SVG image view in the
 * fragment and routes the confirm and shape buttons to onViewConfirm and onViewShape. unbind
 * undoes this once: it drops the fragment reference, clears the field and detaches both listeners.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.meg7.widget.SvgImageView;

public class EditImageFragment_ViewBinding implements Unbinder {
  private EditImageFragment target;

  private View view2131755225;

  private View view2131755226;

  @UiThread
  public EditImageFragment_ViewBinding(final EditImageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if svg_image is missing from source or is not an SvgImageView.
    target.mSvgImage = Utils.findRequiredViewAsType(source, R.id.svg_image, "field 'mSvgImage'", SvgImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewConfirm'");
    view2131755225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shape, "method 'onViewShape'");
    view2131755226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShape();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditImageFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvgImage = null;

    // Removing the listeners frees the fragment that they capture.
    view2131755225.setOnClickListener(null);
    view2131755225 = null;
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
  }
}

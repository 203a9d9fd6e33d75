/*
 * Connects an EditTextImageFragment to its layout. The constructor fills the fragment's text view,
 * color plate and seek bar fields. It then attaches click listeners that call onViewConfirm,
 * onViewColor and onViewSize, and keeps each button in its own field so that unbind can later
 * detach it. unbind reverses all of this and may run only once per binding.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.TextImageView;

public class EditTextImageFragment_ViewBinding implements Unbinder {
  private EditTextImageFragment target;

  private View view2131755225;

  private View view2131755478;

  private View view2131755479;

  @UiThread
  public EditTextImageFragment_ViewBinding(final EditTextImageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // contain all three views.
    target.mSvgImage = Utils.findRequiredViewAsType(source, R.id.svg_image, "field 'mSvgImage'", TextImageView.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewConfirm'");
    view2131755225 = view;
    // The debouncing listener drops a repeat click that arrives while the previous one is still
    // being handled, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewConfirm();
      }
    });
    // btn_color calls onViewColor. The quoted name only labels the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_color, "method 'onViewColor'");
    view2131755478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_size, "method 'onViewSize'");
    view2131755479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSize();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextImageFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment, such as after onDestroyView, finds
    // null.
    target.mSvgImage = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;

    view2131755225.setOnClickListener(null);
    view2131755225 = null;
    view2131755478.setOnClickListener(null);
    view2131755478 = null;
    view2131755479.setOnClickListener(null);
    view2131755479 = null;
  }
}

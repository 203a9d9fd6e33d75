/*
 * Binds MsgChangeFragment's annotated fields to views under a root view and routes three button
 * clicks to its handler methods, then undoes all of this in unbind. The constructor looks up each
 * view by id, and the quoted field or method description is what gets reported if a view is
 * missing. Each view that gets a click listener is kept in a field so unbind can detach the
 * listener. unbind may run only once, because it clears the target first and a second call throws.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.ColorPlateView;

public class MsgChangeFragment_ViewBinding implements Unbinder {
  private MsgChangeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose for the other buttons.
   */
  private View view2131230766;

  private View view2131230765;

  private View view2131230777;

  @UiThread
  public MsgChangeFragment_ViewBinding(final MsgChangeFragment target, View source) {
    this.target = target;

    View view;
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    target.mColorPlateView = Utils.findRequiredViewAsType(source, R.id.color_plate_view, "field 'mColorPlateView'", ColorPlateView.class);
    target.mFontSeekBar = Utils.findRequiredViewAsType(source, R.id.font_seek_bar, "field 'mFontSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_change_font, "field 'mBtnChangeFont' and method 'onChangeFont'");
    target.mBtnChangeFont = Utils.castView(view, R.id.btn_change_font, "field 'mBtnChangeFont'", Button.class);
    view2131230766 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFont();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_display, "method 'onCancelDisplay'");
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDisplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use, "method 'onUseDisplay'");
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseDisplay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgChangeFragment target = this.target;
    // Clearing target before the fields are nulled is what makes any later unbind throw instead of
    // touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMsg = null;
    target.mColorPlateView = null;
    target.mFontSeekBar = null;
    target.mBtnChangeFont = null;

    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}

/*
 * Connects a SetLocusPasswordMessageFragment to its layout. It looks up two EditTexts and two
 * ImageViews into the fragment's fields. It then gives five views debounced click listeners: one
 * calls onConfirm, ll_msg_1 and btn_set_1 call onChangeNormalMsg, and ll_msg_2 and btn_set_2 call
 * onChangeFocusMsg. The fragment keeps this object as its Unbinder and calls unbind at the end of
 * onDestroyView. That order matters because unbind sets the text and image fields to null.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class SetLocusPasswordMessageFragment_ViewBinding implements Unbinder {
  private SetLocusPasswordMessageFragment target;

  /**
   * These fields hold the clickable views only so that unbind can clear their listeners.
   */
  private View btnConfirmView;

  private View llMsg1View;

  private View btnSet1View;

  private View llMsg2View;

  private View btnSet2View;

  @UiThread
  public SetLocusPasswordMessageFragment_ViewBinding(final SetLocusPasswordMessageFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, so the layout must
    // contain all four views.
    target.mIvMsg1 = Utils.findRequiredViewAsType(source, R.id.iv_msg_1, "field 'mIvMsg1'", ImageView.class);
    target.mEtMsg1 = Utils.findRequiredViewAsType(source, R.id.et_msg_1, "field 'mEtMsg1'", EditText.class);
    target.mIvMsg2 = Utils.findRequiredViewAsType(source, R.id.iv_msg_2, "field 'mIvMsg2'", ImageView.class);
    target.mEtMsg2 = Utils.findRequiredViewAsType(source, R.id.et_msg_2, "field 'mEtMsg2'", EditText.class);
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled, which keeps a double tap from starting the activity twice.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // The row and its button share one handler, so each message has two tap targets that do the
    // same thing.
    view = Utils.findRequiredView(source, R.id.ll_msg_1, "method 'onChangeNormalMsg'");
    llMsg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNormalMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_1, "method 'onChangeNormalMsg'");
    btnSet1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNormalMsg();
      }
    });
    // The focus message has the same two-target wiring as the normal one.
    view = Utils.findRequiredView(source, R.id.ll_msg_2, "method 'onChangeFocusMsg'");
    llMsg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFocusMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_2, "method 'onChangeFocusMsg'");
    btnSet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFocusMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLocusPasswordMessageFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMsg1 = null;
    target.mEtMsg1 = null;
    target.mIvMsg2 = null;
    target.mEtMsg2 = null;

    // Removing each listener lets the views stop holding the fragment through the anonymous
    // listeners.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llMsg1View.setOnClickListener(null);
    llMsg1View = null;
    btnSet1View.setOnClickListener(null);
    btnSet1View = null;
    llMsg2View.setOnClickListener(null);
    llMsg2View = null;
    btnSet2View.setOnClickListener(null);
    btnSet2View = null;
  }
}

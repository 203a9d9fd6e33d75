/*
 * Connects a SetLocusPasswordImageFragment to its inflated layout. The constructor stores two
 * image views in the fragment's fields. It also attaches debounced click listeners to five views:
 * one calls onConfirm, two call onChangeNormalImg and two call onChangeFocusImg. The clickable
 * views are kept in fields so that unbind can detach them again. unbind is meant to run once after
 * construction, and a second call throws.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class SetLocusPasswordImageFragment_ViewBinding implements Unbinder {
  private SetLocusPasswordImageFragment target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners.
   */
  private View btnConfirmView;

  private View llImg1View;

  private View btnSet1View;

  private View llImg2View;

  private View btnSet2View;

  @UiThread
  public SetLocusPasswordImageFragment_ViewBinding(final SetLocusPasswordImageFragment target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws, quoting the given description, if the id is
    // missing from the layout or the view has the wrong type.
    target.mIvImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'mIvImg1'", ImageView.class);
    target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'mIvImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // The ll_img_1 row and the btn_set_1 button share onChangeNormalImg, so tapping either one
    // does the same thing.
    view = Utils.findRequiredView(source, R.id.ll_img_1, "method 'onChangeNormalImg'");
    llImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNormalImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_1, "method 'onChangeNormalImg'");
    btnSet1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNormalImg();
      }
    });
    // The same pairing holds for the second image: both ll_img_2 and btn_set_2 route to
    // onChangeFocusImg.
    view = Utils.findRequiredView(source, R.id.ll_img_2, "method 'onChangeFocusImg'");
    llImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFocusImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_2, "method 'onChangeFocusImg'");
    btnSet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFocusImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then nulled, so a repeated unbind hits the check and
    // throws instead of clearing fields twice.
    SetLocusPasswordImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg1 = null;
    target.mIvImg2 = null;

    // Removing each listener drops the anonymous listener that holds the fragment, so the views
    // stop referencing it after unbinding.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llImg1View.setOnClickListener(null);
    llImg1View = null;
    btnSet1View.setOnClickListener(null);
    btnSet1View = null;
    llImg2View.setOnClickListener(null);
    llImg2View = null;
    btnSet2View.setOnClickListener(null);
    btnSet2View = null;
  }
}

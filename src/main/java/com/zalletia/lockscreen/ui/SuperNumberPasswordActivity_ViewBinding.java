/*
 * Binds the password screen's views into its activity: a title text, four password-digit text
 * views and the number grid. The constructor that takes only the activity looks the views up in
 * that activity's window decor view. The constructor that also takes a view looks them up there.
 * unbind() nulls the same six fields and can run only once.
 */
package com.zalletia.lockscreen.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class SuperNumberPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null value here means the bindings were already
   * cleared.
   */
  private SuperNumberPasswordActivity target;

  @UiThread
  public SuperNumberPasswordActivity_ViewBinding(SuperNumberPasswordActivity target) {
    // Using the decor view covers the whole window, so every id set with setContentView can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperNumberPasswordActivity_ViewBinding(SuperNumberPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type. The string
    // names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRtvPsd1 = Utils.findRequiredViewAsType(source, R.id.rtv_psd_1, "field 'mRtvPsd1'", TextView.class);
    target.mRtvPsd2 = Utils.findRequiredViewAsType(source, R.id.rtv_psd_2, "field 'mRtvPsd2'", TextView.class);
    target.mRtvPsd3 = Utils.findRequiredViewAsType(source, R.id.rtv_psd_3, "field 'mRtvPsd3'", TextView.class);
    target.mRtvPsd4 = Utils.findRequiredViewAsType(source, R.id.rtv_psd_4, "field 'mRtvPsd4'", TextView.class);
    target.mGvNumber = Utils.findRequiredViewAsType(source, R.id.gv_number, "field 'mGvNumber'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperNumberPasswordActivity target = this.target;
    // A second unbind() call throws here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding never holds the activity after unbind().
    this.target = null;

    target.mTvTitle = null;
    target.mRtvPsd1 = null;
    target.mRtvPsd2 = null;
    target.mRtvPsd3 = null;
    target.mRtvPsd4 = null;
    target.mGvNumber = null;
  }
}

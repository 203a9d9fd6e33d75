/*
 * Connects a SetFragment to the views of its layout. Four switches and a feedback text view are
 * looked up by id and stored in the fragment's fields. Five clickable views get listeners that
 * call the fragment's handler methods. Each clickable view is also kept in a field here so that
 * unbind can later detach its listener. unbind may be called only once; after it, the fragment's
 * bound view fields are null.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

import org.jraf.android.backport.switchwidget.Switch;

public class SetFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks a binding that has already been cleared.
   */
  private SetFragment target;

  /**
   * Each of these view fields keeps one clickable view so unbind can take its listener off; only
   * tv_feedback is also stored on the fragment.
   */
  private View view2131231029;

  private View view2131231025;

  private View view2131231051;

  private View view2131231052;

  private View view2131231031;

  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception, and the description string names
    // the field in that error.
    target.mShOpenLock = Utils.findRequiredViewAsType(source, R.id.sh_open_lock, "field 'mShOpenLock'", Switch.class);
    target.mShOpenLockNotification = Utils.findRequiredViewAsType(source, R.id.sh_open_lock_notification, "field 'mShOpenLockNotification'", Switch.class);
    target.mShOpenAudio = Utils.findRequiredViewAsType(source, R.id.sh_open_audio, "field 'mShOpenAudio'", Switch.class);
    target.mShOpenVibration = Utils.findRequiredViewAsType(source, R.id.sh_open_vibration, "field 'mShOpenVibration'", Switch.class);
    // The same view is both a field and a click target, so it is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'onFeedBack'");
    target.tv_feedback = Utils.castView(view, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    view2131231029 = view;
    // The listener captures the final target parameter, so the fragment stays reachable from the
    // view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBack();
      }
    });
    // This view and the three after it only need a click handler, so they are stored here but
    // never on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onCheckUpdate'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rateme, "method 'onTellPhone'");
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTellPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remember_password, "method 'onRememberPassword'");
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRememberPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_init_set, "method 'onInitSet'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInitSet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a later call always hits the check
    // above.
    this.target = null;

    target.mShOpenLock = null;
    target.mShOpenLockNotification = null;
    target.mShOpenAudio = null;
    target.mShOpenVibration = null;
    target.tv_feedback = null;

    // Removing each listener drops the view's hold on the anonymous class and, through its
    // captured target, on the fragment.
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
  }
}

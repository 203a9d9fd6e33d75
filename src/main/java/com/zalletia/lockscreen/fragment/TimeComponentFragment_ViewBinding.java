/*
 * Binds the views of a TimeComponentFragment from an inflated layout root and wires their click
 * handlers, then undoes all of it in unbind. The constructor fills twelve view fields on the
 * fragment: six display views and six check icons. It also attaches click listeners to the six
 * check icons and to six component rows, and each listener calls back into the fragment. This
 * binding keeps its own reference to every clicked view so that unbind can detach the listeners
 * after the fragment's fields are cleared. unbind may run only once per binding.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.BarCodeView;
import com.zalletia.lockscreen.view.ClockTimeView;
import com.zalletia.lockscreen.view.NormalDayView;
import com.zalletia.lockscreen.view.TemperatureView;

/**
 * Butter Knife binding for one fragment instance; the constructor does all lookups at once, and
 * unbind releases them in the same grouping.
 */
public class TimeComponentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private TimeComponentFragment target;

  /**
   * The check-icon views are kept here as well as on the fragment, because unbind nulls the
   * fragment's fields before it removes these listeners.
   */
  private View viewIvCheck1;

  private View viewIvCheck2;

  private View viewIvCheck3;

  private View viewIvCheck4;

  private View viewIvCheck5;

  private View viewIvCheck6;

  /**
   * The component rows are not stored on the fragment at all, so these fields are the only handle
   * unbind has to remove their click listeners.
   */
  private View viewRlComponent1;

  private View viewRlComponent2;

  private View viewRlComponent3;

  private View viewRlComponent4;

  private View viewRlComponent5;

  private View viewRlComponent6;

  /**
   * Must run on the UI thread with the inflated layout root as source; each required lookup throws
   * if an id is absent or has the wrong view type, and the quoted description names the field or
   * method in that error.
   */
  @UiThread
  public TimeComponentFragment_ViewBinding(final TimeComponentFragment target, View source) {
    this.target = target;

    View view;
    target.mClockTimeView = Utils.findRequiredViewAsType(source, R.id.normal_clock_time_view, "field 'mClockTimeView'", ClockTimeView.class);
    // The view is looked up once and then cast, because the same instance serves both as the
    // fragment field and as the click source stored below.
    view = Utils.findRequiredView(source, R.id.iv_check_1, "field 'mIvCheck1' and method 'onCheckOne'");
    target.mIvCheck1 = Utils.castView(view, R.id.iv_check_1, "field 'mIvCheck1'", ImageView.class);
    viewIvCheck1 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onCheckOne only
    // once; the anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckOne();
      }
    });
    target.mTemperatureView = Utils.findRequiredViewAsType(source, R.id.temperature_view, "field 'mTemperatureView'", TemperatureView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_2, "field 'mIvCheck2' and method 'onCheckTwo'");
    target.mIvCheck2 = Utils.castView(view, R.id.iv_check_2, "field 'mIvCheck2'", ImageView.class);
    viewIvCheck2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckTwo();
      }
    });
    target.mNormalDayView = Utils.findRequiredViewAsType(source, R.id.normal_day_view, "field 'mNormalDayView'", NormalDayView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_3, "field 'mIvCheck3' and method 'onCheckThree'");
    target.mIvCheck3 = Utils.castView(view, R.id.iv_check_3, "field 'mIvCheck3'", ImageView.class);
    viewIvCheck3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckThree();
      }
    });
    target.mNormalDayViewDown = Utils.findRequiredViewAsType(source, R.id.normal_day_view_down, "field 'mNormalDayViewDown'", NormalDayView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_4, "field 'mIvCheck4' and method 'onCheckFour'");
    target.mIvCheck4 = Utils.castView(view, R.id.iv_check_4, "field 'mIvCheck4'", ImageView.class);
    viewIvCheck4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckFour();
      }
    });
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_5, "field 'mIvCheck5' and method 'onCheckFive'");
    target.mIvCheck5 = Utils.castView(view, R.id.iv_check_5, "field 'mIvCheck5'", ImageView.class);
    viewIvCheck5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckFive();
      }
    });
    target.mBarCodeView = Utils.findRequiredViewAsType(source, R.id.bar_code_view, "field 'mBarCodeView'", BarCodeView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_6, "field 'mIvCheck6' and method 'onCheckSix'");
    target.mIvCheck6 = Utils.castView(view, R.id.iv_check_6, "field 'mIvCheck6'", ImageView.class);
    viewIvCheck6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckSix();
      }
    });
    // Only a click handler is bound for the component rows, so the description names the method
    // alone and the view is not cast to a type.
    view = Utils.findRequiredView(source, R.id.rl_component_1, "method 'onSetComponentOne'");
    viewRlComponent1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetComponentOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_component_2, "method 'onSetComponentTwo'");
    viewRlComponent2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetComponentTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_component_3, "method 'onSetComponentThree'");
    viewRlComponent3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetComponentThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_component_4, "method 'onSetComponentFour'");
    viewRlComponent4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetComponentFour();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_component_5, "method 'onSetComponentFive'");
    viewRlComponent5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetComponentFive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_component_6, "method 'onSetComponentSix'");
    viewRlComponent6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetComponentSix();
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this one; calling it a second time throws because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimeComponentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other work, so a repeated call reaches the exception above
    // instead of touching already-nulled view fields.
    this.target = null;

    // The fragment's view fields are nulled so that the fragment holds no views after its layout
    // is torn down.
    target.mClockTimeView = null;
    target.mIvCheck1 = null;
    target.mTemperatureView = null;
    target.mIvCheck2 = null;
    target.mNormalDayView = null;
    target.mIvCheck3 = null;
    target.mNormalDayViewDown = null;
    target.mIvCheck4 = null;
    target.mTvMessage = null;
    target.mIvCheck5 = null;
    target.mBarCodeView = null;
    target.mIvCheck6 = null;

    // Each listener is removed before its reference is dropped, because the view would otherwise
    // keep the listener, and through it the fragment, alive.
    viewIvCheck1.setOnClickListener(null);
    viewIvCheck1 = null;
    viewIvCheck2.setOnClickListener(null);
    viewIvCheck2 = null;
    viewIvCheck3.setOnClickListener(null);
    viewIvCheck3 = null;
    viewIvCheck4.setOnClickListener(null);
    viewIvCheck4 = null;
    viewIvCheck5.setOnClickListener(null);
    viewIvCheck5 = null;
    viewIvCheck6.setOnClickListener(null);
    viewIvCheck6 = null;
    viewRlComponent1.setOnClickListener(null);
    viewRlComponent1 = null;
    viewRlComponent2.setOnClickListener(null);
    viewRlComponent2 = null;
    viewRlComponent3.setOnClickListener(null);
    viewRlComponent3 = null;
    viewRlComponent4.setOnClickListener(null);
    viewRlComponent4 = null;
    viewRlComponent5.setOnClickListener(null);
    viewRlComponent5 = null;
    viewRlComponent6.setOnClickListener(null);
    viewRlComponent6 = null;
  }
}

/*
 * Keeps the fragment only between construction and unbind. Because the view is looked up as
 * required, a layout without clock_time_view of type NormalDayView makes the constructor throw.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.NormalDayView;

/**
 * Binds TimeClockFragment.mNormalDayView from the inflated layout and clears it on unbind.
 */
public class TimeClockFragment_ViewBinding implements Unbinder {
    private TimeClockFragment target;

    @UiThread
    public TimeClockFragment_ViewBinding(TimeClockFragment target, View source) {
        this.target = target;

        target.mNormalDayView = Utils.findRequiredViewAsType(source, R.id.clock_time_view, "field 'mNormalDayView'", NormalDayView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeClockFragment target = this.target;
        // Clearing target first makes a repeated unbind fail at once with this exception instead
        // of nulling the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNormalDayView = null;
    }
}

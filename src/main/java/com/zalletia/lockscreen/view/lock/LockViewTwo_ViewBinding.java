/*
 * Connects LockViewTwo to its layout: the constructor finds temperature_view in the source view
 * and stores it in the target's field, and unbind clears that field so the view drops its
 * reference.
 */
package com.zalletia.lockscreen.view.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.TemperatureView;

public class LockViewTwo_ViewBinding implements Unbinder {
    private LockViewTwo target;

    @UiThread
    public LockViewTwo_ViewBinding(LockViewTwo target) {
        this(target, target);
    }

    @UiThread
    public LockViewTwo_ViewBinding(LockViewTwo target, View source) {
        this.target = target;

        target.mTemperatureView = Utils.findRequiredViewAsType(source, R.id.temperature_view, "field 'mTemperatureView'", TemperatureView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LockViewTwo target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTemperatureView = null;
    }
}

/*
 * ButterKnife binding for TemperatureFragment: the constructor looks up the required
 * TemperatureView by id and stores it on the fragment, and unbind nulls that field and drops the
 * fragment reference.
 */
package com.zalletia.lockscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.view.TemperatureView;

public class TemperatureFragment_ViewBinding implements Unbinder {
    private TemperatureFragment target;

    @UiThread
    public TemperatureFragment_ViewBinding(TemperatureFragment target, View source) {
        this.target = target;

        target.mTemperatureView = Utils.findRequiredViewAsType(source, R.id.temperature_view, "field 'mTemperatureView'", TemperatureView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemperatureFragment target = this.target;
        // A second unbind throws instead of repeating, because the first call cleared the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTemperatureView = null;
    }
}

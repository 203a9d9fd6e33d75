/*
 * Fills the six bound fields of a NumberPasswordView: the title, the four PIN boxes and the number
 * grid, each looked up by ID in the source view and cast to its declared type. unbind later sets
 * all six back to null and detaches the target. Both steps have to cover the same set of fields,
 * otherwise a view reference would be left behind after unbinding.
 */
package com.zalletia.lockscreen.view.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class NumberPasswordView_ViewBinding implements Unbinder {
    private NumberPasswordView target;

    @UiThread
    public NumberPasswordView_ViewBinding(NumberPasswordView target) {
        // The single-argument form uses the pad itself as the view to search, which suits a view
        // that inflates its own layout.
        this(target, target);
    }

    @UiThread
    public NumberPasswordView_ViewBinding(NumberPasswordView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has a different type, and
        // the field description string is included in that error message.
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
        NumberPasswordView target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRtvPsd1 = null;
        target.mRtvPsd2 = null;
        target.mRtvPsd3 = null;
        target.mRtvPsd4 = null;
        target.mGvNumber = null;
    }
}

/*
 * Fills NormalDayView's two child-view fields by id when constructed and clears them on unbind;
 * ButterKnife.bind(target, source) reaches the two-argument constructor.
 */
package com.zalletia.lockscreen.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.lockscreen.R;

public class NormalDayView_ViewBinding implements Unbinder {
	private NormalDayView target;

	@UiThread
	public NormalDayView_ViewBinding(NormalDayView target) {
		// With one argument the target itself is the root searched for the ids.
		this(target, target);
	}

	@UiThread
	public NormalDayView_ViewBinding(NormalDayView target, View source) {
		this.target = target;

		target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
		target.mTimerView = Utils.findRequiredViewAsType(source, R.id.timer_view, "field 'mTimerView'", TimerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NormalDayView target = this.target;
		// A second unbind throws, because target is nulled on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvMsg = null;
		target.mTimerView = null;
	}
}

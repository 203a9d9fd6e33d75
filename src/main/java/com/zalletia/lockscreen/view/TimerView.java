/*
 * Shows elapsed or remaining time as days and hh:mm:ss. setTime restarts a tick that redraws now
 * and then every second; stopTime and detaching from the window end it.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Date;

/**
 * 计时文字：正计时显示从某天起已过的时间，倒计时显示距某天还剩的时间，每秒刷新
 */
public class TimerView extends TextView {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private boolean isDown;
    private Date mTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            updateText();
            postDelayed(this, 1000);
        }
    };

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDown(boolean isDown) {
        this.isDown = isDown;
        updateText();
    }

    public void setTime(Date time) {
        mTime = time;
        // Removing the old tick first keeps two loops from running at once.
        stopTime();
        mTick.run();
    }

    public void stopTime() {
        removeCallbacks(mTick);
    }

    private void updateText() {
        if (mTime == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Clamped at 0, so a passed countdown target shows "0天 00:00:00"; a diff of 90061000 ms
        // shows "1天 01:01:01".
        long diff = Math.max(0, isDown ? mTime.getTime() - now : now - mTime.getTime());
        long seconds = diff % DAY / 1000;
        setText(String.format("%d天 %02d:%02d:%02d", diff / DAY, seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTime();
    }
}

package com.zalletia.lockscreen.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.utils.TimeHelper;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时钟
 */
public class ClockTimeView extends FrameLayout {

    /**
     * Refresh period in ms: 10 * 1000 = 10 s. The shown minute can lag up to 10 s behind the
     * clock.
     */
    private static final long TIME_OUT = 10 * 1000;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    private boolean isRun;
    /**
     * The latest worker; an older one still asleep when startTime runs again ends on waking.
     */
    private volatile Thread mWorker;
    private static final int TIME_MSG = 1;
    /**
     * Built on the thread that creates the view, so messages from the worker thread are handled,
     * and touch the TextViews, on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIME_MSG) {
                updateTimeDisplay();
            } else {
                super.handleMessage(msg);
            }
        }
    };

    public ClockTimeView(Context context) {
        this(context, null);
    }

    public ClockTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_clock_time_view, this, true);
        ButterKnife.bind(this, view);
    }

    public TextView getTvTime() {
        return mTvTime;
    }

    public TextView getTvDate() {
        return mTvDate;
    }

    /**
     * Each call starts a new worker thread. It posts one update at once and then one every
     * TIME_OUT. The loop ends when stopTime clears isRun or a newer worker replaces it, which is
     * noticed only after the current sleep.
     */
    public void startTime() {
        isRun = false;
        mWorker = new Thread() {
            @Override
            public void run() {
                isRun = true;
                while (isRun && mWorker == this) {
                    try {
                        if (handler != null) {
                            handler.sendEmptyMessage(TIME_MSG);
                        }
                        sleep(TIME_OUT);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mWorker.start();
    }

    public void stopTime() {
        isRun = false;
        // Removing queued messages keeps an already posted update from running after detach.
        if (handler != null)
            handler.removeMessages(TIME_MSG);
    }

    /**
     * 刷新时间展示
     */
    private void updateTimeDisplay() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so dayOfWeek is 0..6, with Sunday at index 0 of
        // WEEKS_HK.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek < 0) {
            dayOfWeek = 0;
        }
        String weekDay = TimeHelper.WEEKS_HK[dayOfWeek];

        int month = cal.get(Calendar.MONTH);
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        // Two-digit padding, e.g. month 3, day 7 and 9:05 give "03-07" and "09:05". Calendar.MONTH
        // is 0-based, hence month + 1 below.
        DecimalFormat df = new DecimalFormat("00");
        String curDay = df.format(dayOfMonth);
        String curMonth = df.format(month + 1);
        String curHour = df.format(hourOfDay);
        String curMinute = df.format(minute);


        if (mTvTime != null)
            mTvTime.setText(String.format("%1$s:%2$2s", curHour, curMinute));
        if (mTvDate != null)
            mTvDate.setText(String.format("%1$s-%2$s %3$s", curMonth, curDay, weekDay));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTime();
    }
}

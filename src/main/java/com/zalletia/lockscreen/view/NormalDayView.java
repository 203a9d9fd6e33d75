/*
 * Compound view that inflates a layout holding a message text view and a TimerView, and forwards
 * text, colour and font settings to them.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.utils.FontHelper;

public class NormalDayView extends FrameLayout{

    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.timer_view)
    TimerView mTimerView;

    public NormalDayView(Context context) {
        this(context, null);
    }

    public NormalDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.include_normal_day_view, null, false);
        // Binding searches the inflated tree rather than this view, because the inflated root is
        // only added on the next line; a setter called before binding would hit a null field.
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * The getters hand out the bound children so callers can adjust them beyond the setters
     * offered here.
     */
    public TextView getTvMsg() {
        return mTvMsg;
    }

    public TimerView getTimerView() {
        return mTimerView;
    }

    public void setTimer(String text){
        mTimerView.setText(text);
    }

    public void setTimer(Spannable spannable){
        mTimerView.setText(spannable);
    }

    /**
     * timerColor is a colour resource id resolved through the context's resources, not a raw
     * colour; setMsgColor expects the same.
     */
    public void setTimerColor(int timerColor){
        mTimerView.setTextColor(getContext().getResources().getColor(timerColor));
    }

    public void setTimerFont(String fontPath){
        FontHelper.setTypeface(fontPath, mTimerView);
    }

    public void setMsg(String text){
        mTvMsg.setText(text);
    }

    public void setMsg(Spannable spannable){
        mTvMsg.setText(spannable);
    }

    public void setMsgColor(int msgColor){
        mTvMsg.setTextColor(getContext().getResources().getColor(msgColor));
    }

    public void setMsgFont(String fontPath){
        FontHelper.setTypeface(fontPath, mTvMsg);
    }

}

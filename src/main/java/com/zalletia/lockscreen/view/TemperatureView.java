/*
 * Builds the battery and temperature block by inflating include_temperature_view into itself and
 * keeping its six text views. Callers style the labels and lines through the getters and set the
 * two values with setElectricity and setTemperature, which only change text.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalletia.lockscreen.R;

/**
 * 电量温度组件：两行文字、两条线、电量和温度
 */
public class TemperatureView extends FrameLayout {

    private TextView mTvMsg1;
    private TextView mTvLine1;
    private TextView mTvElectricity;
    private TextView mTvMsg2;
    private TextView mTvLine2;
    private TextView mTvTemperature;

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes this FrameLayout the parent, so findViewById below searches the
        // inflated children; an id missing from the layout leaves its field null.
        LayoutInflater.from(context).inflate(R.layout.include_temperature_view, this, true);
        mTvMsg1 = (TextView) findViewById(R.id.tv_msg_1);
        mTvLine1 = (TextView) findViewById(R.id.tv_line_1);
        mTvElectricity = (TextView) findViewById(R.id.tv_electricity);
        mTvMsg2 = (TextView) findViewById(R.id.tv_msg_2);
        mTvLine2 = (TextView) findViewById(R.id.tv_line_2);
        mTvTemperature = (TextView) findViewById(R.id.tv_temperature);
    }

    public TextView getTvMsg1() {
        return mTvMsg1;
    }

    public TextView getTvLine1() {
        return mTvLine1;
    }

    public TextView getTvElectricity() {
        return mTvElectricity;
    }

    public TextView getTvMsg2() {
        return mTvMsg2;
    }

    public TextView getTvLine2() {
        return mTvLine2;
    }

    public TextView getTvTemperature() {
        return mTvTemperature;
    }

    public void setElectricity(String electricity) {
        mTvElectricity.setText(electricity);
    }

    public void setTemperature(String temperature) {
        mTvTemperature.setText(temperature);
    }
}

/*
 * Compound view that inflates a layout holding a time text view and a date text view, and exposes
 * setters for their text, colour and font that callers use to fill it.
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

public class NormalDateView extends FrameLayout{

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    public NormalDateView(Context context) {
        this(context, null);
    }

    public NormalDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated without a parent and then added, so the root's XML layout parameters are
        // dropped and addView gives it FrameLayout's default of match_parent both ways; binding
        // must run before any setter, as until then both fields are null.
        View view = layoutInflater.inflate(R.layout.include_normal_date_view, null, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public TextView getTvTime() {
        return mTvTime;
    }

    public TextView getTvDate() {
        return mTvDate;
    }

    public void setTime(String text){
        mTvTime.setText(text);
    }

    public void setTime(Spannable spannable){
        mTvTime.setText(spannable);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the context's
     * resources; setDateColor expects the same.
     */
    public void setTimeColor(int timeColor){
        mTvTime.setTextColor(getContext().getResources().getColor(timeColor));
    }

    public void setTimeFont(String fontPath){
        FontHelper.setTypeface(fontPath, mTvTime);
    }

    public void setDate(String text){
        mTvDate.setText(text);
    }

    public void setDate(Spannable spannable){
        mTvDate.setText(spannable);
    }

    public void setDateColor(int dateColor){
        mTvDate.setTextColor(getContext().getResources().getColor(dateColor));
    }

    public void setDateFont(String fontPath){
        FontHelper.setTypeface(fontPath, mTvDate);
    }

}

/*
 * Frame layout that inflates a bar-code layout into itself and binds its two text views through
 * ButterKnife. It applies a bar-code font to one of them and fills both with a fixed date string.
 * Callers replace that text through the getters.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.utils.FontHelper;

/**
 * 条形码控件
 */
public class BarCodeView extends FrameLayout {
    @BindView(R.id.tv_bar_code)
    TextView mTvBarCode;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    /**
     * Font asset name handed to FontHelper for the bar-code text.
     */
    private static final String BAR_CODE_FONT_NAME = "tiaoxingma.ttf";

    public BarCodeView(Context context) {
        this(context, null);
    }

    public BarCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_bar_code_view, this, true);
        // Binding must follow inflation because it looks the views up by id, and the font call
        // below needs mTvBarCode already bound.
        ButterKnife.bind(this, view);
        FontHelper.setTypeface(BAR_CODE_FONT_NAME, mTvBarCode);
        mTvBarCode.setText("1983-12-12");
        mTvBirthday.setText("1983-12-12");
    }

    public TextView getTvBarCode() {
        return mTvBarCode;
    }

    public TextView getTvBirthday() {
        return mTvBirthday;
    }
}
